/*
 * Lays out KPI cells, each with a title and a value, sized to split the screen width. Binding
 * reads one TeamListInfo.ResponseInfoBean per position. A kpiType of "1" colors the title and
 * makes it report the position to the OnItemClickListener. The first and last cells get their own
 * rounded backgrounds.
 */
package com.ellavik.neiquan.spirit.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.spirit.info.TeamListInfo;
import com.ellavik.neiquan.spirit.util.LogUtil;
import com.ellavik.neiquan.spirit.util.ScreenUtil;
import com.ellavik.neiquan.spirit.util.Util;

import java.util.List;

public class TSRDailyCheckingStringListAdapter extends BaseRecycleViewAdapter {

    /**
     * Held by reference and replaced by refresh. It must not be null, since getItemCount and every
     * bind read it directly.
     */
    private List<TeamListInfo.ResponseInfoBean> saleItemInfos;
    public OnItemClickListener onItemClickListener;
    private Context context;

    public TSRDailyCheckingStringListAdapter(Context context, List<TeamListInfo.ResponseInfoBean> saleItemInfos) {
        super();
        this.context = context;
        this.saleItemInfos = saleItemInfos;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_dailycheckingstring, parent, false);
        return new ViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {

        ((ViewHolder) holder).groupTitle.setText(saleItemInfos.get(position).title);


        // An empty or null name shows "0".
        if (!TextUtils.isEmpty(saleItemInfos.get(position).name)) {
            ((ViewHolder) holder).tvContent.setText(saleItemInfos.get(position).name);
        } else {
            ((ViewHolder) holder).tvContent.setText("0");
        }


        // Only a kpiType of exactly "1" is clickable. Other rows reset the color and clear the
        // listener, because holders are reused across positions.
        if (!TextUtils.isEmpty(saleItemInfos.get(position).kpiType) && saleItemInfos.get(position).kpiType.equals("1")) {
            ((ViewHolder) holder).groupTitle.setTextColor(context.getResources().getColor(R.color.colorffafac));
            ((ViewHolder) holder).groupTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position);
                    }
                }
            });
        } else {
            ((ViewHolder) holder).groupTitle.setTextColor(context.getResources().getColor(R.color.table_top_texkcolor));
            ((ViewHolder) holder).groupTitle.setOnClickListener(null);
        }

        // A title over 8 characters fixes the cell at a quarter of the screen width minus 20 dp; a
        // shorter title splits that width evenly across all items. For example, with a 1080 px
        // screen and dip2px giving 60, a long title gets 255 px and a short one among 3 items gets
        // 340 px. Binding only runs when the list has items, so the division never sees zero.
        if (!TextUtils.isEmpty(saleItemInfos.get(position).title) && saleItemInfos.get(position).title.length() > 8) {
            ViewGroup.LayoutParams l = ((ViewHolder) holder).itemView.getLayoutParams();
            l.width = (ScreenUtil.getScreenWidth(context) - Util.dip2px(context, 20)) / 4;
            ((ViewHolder) holder).itemView.setLayoutParams(l);
            LogUtil.i("length===" + l.width);
        } else {
            ViewGroup.LayoutParams l = ((ViewHolder) holder).itemView.getLayoutParams();
            l.width = (ScreenUtil.getScreenWidth(context) - Util.dip2px(context, 20)) / saleItemInfos.size();
            ((ViewHolder) holder).itemView.setLayoutParams(l);
        }


        ((ViewHolder) holder).groupTitle.setBackground(((ViewHolder) holder).defaultBackground);
        // The default background was restored just above, so a recycled holder loses any rounded
        // end. With a single item, position 0 is also the last position, so bg_circle_lift_10 is
        // the one that stays.
        if (position == 0) {//第一个
            ((ViewHolder) holder).groupTitle.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_right_10));
        }

        if (position == saleItemInfos.size() - 1) {//最后一个
            ((ViewHolder) holder).groupTitle.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_lift_10));
        }
    }

    @Override
    public int getItemCount() {
        return saleItemInfos.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;

    }


    public interface OnItemClickListener {
        /**
         * 点击事件
         */
        public void onItemClick(int position);
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView groupTitle;
        public TextView tvContent;
        /**
         * The title's background from the layout, captured before any bind changes it, and used to
         * reset cells that are neither first nor last.
         */
        public Drawable defaultBackground;

        public ViewHolder(View view) {
            super(view);
            groupTitle = (TextView) view.findViewById(R.id.tv_title);
            tvContent = (TextView) view.findViewById(R.id.tv_content);
            defaultBackground = groupTitle.getBackground();
        }
    }

    /**
     * Replaces the list reference and redraws all cells.
     */
    public void refresh(List<TeamListInfo.ResponseInfoBean> mDatas) {
        this.saleItemInfos = mDatas;
        notifyDataSetChanged();
    }
}
