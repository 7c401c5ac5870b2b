/*
 * Shows a numbered list of TeamListInfo.ResponseInfoBean titles and opens a detail screen for the
 * one that is tapped. onBindViewHolder writes each row's number and title and sets a click
 * handler. That handler first starts DesActivity_ through startIntent with the item's dataId,
 * title and type, then notifies the optional OnItemClickListener. The list passed to the
 * constructor is kept as given and is read again on every bind and click.
 */
package com.ellavik.neiquan.spirit.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.activity.DesActivity_;
import com.ellavik.neiquan.spirit.info.TeamListInfo;
import com.ellavik.neiquan.spirit.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class MealDetailsTwoAdapter extends RecyclerView.Adapter {
    private List<TeamListInfo.ResponseInfoBean> saleListInfoList = new ArrayList<>();
    private Context context;

    /**
     * These are the extra keys under which startIntent passes the item's data to the detail
     * activity.
     */
    private static  final String INTENT_TO_DES_DATA_ID = "intent_to_des_dataid";

    private static  final String DES_NAME = "des_name";

    private static  final String DES_TYPE = "des_type";

    private static  final String DES_CAN_SHARE ="des_can_share";


    /**
     * getItemCount calls size on this list, so the list passed here must not be null.
     */
    public MealDetailsTwoAdapter(Context context, List<TeamListInfo.ResponseInfoBean> saleListInfoList) {
        this.context=context;
        this.saleListInfoList=saleListInfoList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_mealdetails_two, parent, false));

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((ViewHolder)holder).tv.setText((position+1)+"   "+saleListInfoList.get(position).title);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity starts before the listener runs, and the share flag is always false
                // for these rows.
                startIntent(context,false,saleListInfoList.get(position).dataId,saleListInfoList.get(position).title,saleListInfoList.get(position).type);
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return saleListInfoList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder  implements View.OnClickListener {
        private TextView tv,tvTime;
        public ViewHolder(View view) {
            super(view);
            tv=(TextView)view.findViewById(R.id.item_mealdetails_tv);
            tvTime=(TextView) view.findViewById(R.id.item_mealdetails_iv);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }

    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }


    /**
     * The extras carry the id, the title, the type, the share flag and the string isStudy set to
     * true. context must be an Activity, because the cast before startActivity throws
     * ClassCastException otherwise.
     */
    public void startIntent(Context context, boolean canShare, String desDataId, String desTitle, String desType) {
        Intent intent;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            intent = new Intent(context, DesActivity_.class);
        } else {
            intent = new Intent(context, DesActivity_.class);
        }
        intent.putExtra(INTENT_TO_DES_DATA_ID, desDataId);
        intent.putExtra(DES_NAME, desTitle);
        intent.putExtra(DES_TYPE, desType);
        intent.putExtra(DES_CAN_SHARE, canShare);
        intent.putExtra("isStudy", "true");

        ((Activity) context).startActivity(intent);
    }

}
