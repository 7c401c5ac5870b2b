/*
 * Lays out a row of cells, each showing a title and a value taken from
 * StringListInfo.ResponseInfoBean items, and reports the tapped position to an optional
 * OnItemClickListener. Every bind restores the title's default background, then gives the first
 * and the last cell their own rounded drawables. It also sets the cell width from the screen width
 * minus 20dp, either a quarter of it for titles longer than 8 characters or an equal share across
 * all items.
 */
package com.ellavik.neiquan.spirit.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.spirit.info.StringListInfo;
import com.ellavik.neiquan.spirit.util.ScreenUtil;
import com.ellavik.neiquan.spirit.util.Util;

import java.util.List;

public class DailyCheckingStringListAdapter extends BaseRecycleViewAdapter {

    private List<StringListInfo.ResponseInfoBean> saleItemInfos;
    private Context context;
    public OnItemClickListener onItemClickListener;

    /**
     * The list must not be null, since getItemCount and every bind read it directly.
     */
    public DailyCheckingStringListAdapter(Context context, List<StringListInfo.ResponseInfoBean> saleItemInfos) {
        this.context = context;
        this.saleItemInfos = saleItemInfos;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_dailycheckingstring, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The listener reports the position given to this bind and does nothing while
        // onItemClickListener is unset.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });

        viewHolder.groupTitle.setText(saleItemInfos.get(position).title);
        // A null or empty name shows "0" instead of an empty value.
        if (!TextUtils.isEmpty(saleItemInfos.get(position).name)) {
            viewHolder.tvContent.setText(saleItemInfos.get(position).name);
        } else {
            viewHolder.tvContent.setText("0");
        }

        // Holders are reused, so the default background is restored first; otherwise a holder once
        // used for the first or last cell would keep its rounded edge elsewhere.
        viewHolder.groupTitle.setBackground(viewHolder.defaultBackground);
        if (position == 0) {
            viewHolder.groupTitle.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_right_10));
        }

        // With a single item both checks match position 0, and this later one wins, so that cell
        // shows bg_circle_lift_10.
        if (position == saleItemInfos.size() - 1) {
            viewHolder.groupTitle.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_lift_10));
        }

        // Long titles take a quarter of the width, otherwise the width is shared by all items
        if (!TextUtils.isEmpty(saleItemInfos.get(position).title) && saleItemInfos.get(position).title.length() > 8) {
            // Example: on a 1080px-wide screen where dip2px returns 60 for 20dp, a long title gets
            // (1080 - 60) / 4 = 255px.
            ViewGroup.LayoutParams pm = viewHolder.itemView.getLayoutParams();
            pm.width = (ScreenUtil.getScreenWidth(context) - Util.dip2px(context, 20)) / 4;
            viewHolder.itemView.setLayoutParams(pm);
        } else {
            ViewGroup.LayoutParams pm = viewHolder.itemView.getLayoutParams();
            // Same example with 5 items: (1080 - 60) / 5 = 204px; size is at least 1 whenever a
            // bind happens, so the division is never by zero.
            pm.width = (ScreenUtil.getScreenWidth(context) - Util.dip2px(context, 20)) / saleItemInfos.size();
            viewHolder.itemView.setLayoutParams(pm);
        }

    }

    @Override
    public int getItemCount() {
        return saleItemInfos.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void refresh(List<StringListInfo.ResponseInfoBean> saleItemInfos) {
        this.saleItemInfos = saleItemInfos;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView groupTitle;
        public TextView tvContent;
        /**
         * Taken from the layout when the holder is created, so onBindViewHolder can undo the
         * rounded backgrounds on reuse.
         */
        public Drawable defaultBackground;

        public ViewHolder(View itemView) {
            super(itemView);
            groupTitle = (TextView) itemView.findViewById(R.id.tv_title);
            defaultBackground = groupTitle.getBackground();
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
        }
    }
}
