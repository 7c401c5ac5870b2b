/*
 * Shows TeamInfo.Info entries as rows, each with a title and a background colour that cycles every
 * seven positions. refresh and setDatas replace the list and redraw all rows. A tap reports the
 * position to the optional OnItemClickListener and then, if the entry has a mealId, opens
 * MealDetailsActivity for that meal with the entry's name. refushType stores a new isEdit flag and
 * redraws all rows.
 */
package com.ellavik.neiquan.spirit.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.activity.MealDetailsActivity;
import com.ellavik.neiquan.spirit.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.spirit.info.TeamInfo;

import java.util.ArrayList;
import java.util.List;

public class MealListAdapter extends BaseRecycleViewAdapter {
    private Context context;
    private String type;
    private boolean isEdit;
    private List<TeamInfo.Info> itemInfos = new ArrayList<>();

    public MealListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores type and isEdit along with the context. The one-argument constructor leaves type null
     * and isEdit false.
     */
    public MealListAdapter(Context context, String type, boolean isEdit) {
        this.context = context;
        this.type = type;
        this.isEdit = isEdit;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_meal_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder holder1 = (ViewHolder) holder;
        // The listener is called first. MealDetailsActivity opens only when mealId is non-empty,
        // so a row without one only notifies the listener.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickListener!=null){
                    onItemClickListener.onItemClick1(position);
                }
                if(!TextUtils.isEmpty(itemInfos.get(position).mealId)){
                    MealDetailsActivity.startIntent(context,itemInfos.get(position).mealId,itemInfos.get(position).name);
                }
            }
        });
        // The title falls back in order: name, then title, then courseName. An entry with an empty
        // name and title but a courseName of Yoga shows Yoga, and if all three are empty the text
        // view is not written.
        if (itemInfos != null && itemInfos.size() > 0) {
            if(!TextUtils.isEmpty(itemInfos.get(position).name)){
                holder1.mTvTitle.setText(itemInfos.get(position).name);
            }else if(!TextUtils.isEmpty(itemInfos.get(position).title)){
                holder1.mTvTitle.setText(itemInfos.get(position).title);
            }else if(!TextUtils.isEmpty(itemInfos.get(position).courseName)){
                holder1.mTvTitle.setText(itemInfos.get(position).courseName);
            }
        }

        // The background is chosen by position for 0 through 6, and positions 2 and 6 share the
        // same drawable. Positions 7 and above repeat the same cycle of seven.
        int colorPos = position % 7;
        // Example: position 9 gives 9 % 7 = 2, so that row uses the cheng drawable, the same as
        // positions 2 and 6.
        if(colorPos==0){
            holder1.llContent.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_14_blue));
        }else if(colorPos==1){
            holder1.llContent.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_14_zi));
        }else if(colorPos==2){
            holder1.llContent.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_14_cheng));
        }else if(colorPos==3){
            holder1.llContent.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_14_red));
        }else if(colorPos==4){
            holder1.llContent.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_14_lv));
        }else if(colorPos==5){
            holder1.llContent.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_14_hui));
        }else if(colorPos==6){
            holder1.llContent.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_14_cheng));
        }
    }


    @Override
    public int getItemCount() {
        // The list starts empty, and because size is called without a check, refresh and setDatas
        // must not pass null.
        return itemInfos.size();
    }

    public OnItemClickListener onItemClickListener;


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class ViewClikListener implements View.OnClickListener {
        /**
         * Forwards a click to the stored listener with the position and view type fixed at
         * construction. The listener must be non-null, because onClick calls it without a check.
         */
        OnItemViewClickListener onItemViewClickListener;
        int position;
        int viewtype;

        public ViewClikListener(OnItemViewClickListener onItemViewClickListener, int position, int viewtype) {
            this.onItemViewClickListener = onItemViewClickListener;
            this.position = position;
            this.viewtype = viewtype;
        }

        @Override
        public void onClick(View v) {
            onItemViewClickListener.onViewClick(position, viewtype);
        }
    }

    public interface OnItemClickListener {
        void onItemClick1(int position);
    }

    public void refresh(List<TeamInfo.Info> datas) {
        this.itemInfos = datas;
        notifyDataSetChanged();
    }

    @Override
    public void setDatas(List datas) {
        // The raw List becomes the item list, so its elements must be TeamInfo.Info or binding
        // fails with ClassCastException.
        super.setDatas(datas);
        this.itemInfos = datas;
        notifyDataSetChanged();
    }

    /**
     * Changes only isEdit and redraws every row, and the data list stays the same.
     */
    public void refushType(boolean isEdit) {
        this.isEdit = isEdit;
        notifyDataSetChanged();
    }


    public OnItemViewClickListener onItemViewClickListener;

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewType);
    }

    /**
     * ButterKnife.bind fills the three fields from the item_meal_list row through
     * MealListAdapter$ViewHolder_ViewBinding.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.ll_content1)
        RelativeLayout llContent;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
