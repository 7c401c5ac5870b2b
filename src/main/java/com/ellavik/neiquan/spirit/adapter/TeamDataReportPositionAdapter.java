/*
 * Lays out one row of text cells from a list of strings, with the cells sized to share the screen
 * width. The int passed to the constructor decides whether the row is the header (0) or a data
 * row, and it is also the value that a click on any cell reports. refresh() and setDatas() replace
 * the list and redraw, and onBindViewHolder then sizes and styles each cell by its position, the
 * list length and that row value. In the header row the first cell swaps its text for a search
 * panel showing the same string, and the outer cells get rounded backgrounds. Data rows alternate
 * their background colour by whether the row value is even.
 */
package com.ellavik.neiquan.spirit.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.spirit.util.LogUtil;
import com.ellavik.neiquan.spirit.util.ScreenUtil;
import com.ellavik.neiquan.spirit.util.Util;

import java.util.ArrayList;
import java.util.List;

public class TeamDataReportPositionAdapter extends BaseRecycleViewAdapter {
    private Context context;
    /**
     * Starts empty so getItemCount works before any data arrives; refresh and setDatas replace the
     * reference rather than filling this list.
     */
    private List<String> itemInfos = new ArrayList<>();
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;
    private boolean leveType = false;
    private String type;
    /**
     * Row value from the constructor: 0 selects header styling and the search panel on the first
     * cell, and any other value styles a data row.
     */
    private int size = 0;


    public TeamDataReportPositionAdapter(Context context, int size) {
        this.context = context;
        this.size = size;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dailycheckingstring, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Reports the row value, not the cell position, so every cell in one row gives
                    // the listener the same argument.
                    onItemClickListener.onItemClick(size);
                }
            }
        });
        if (itemInfos != null && itemInfos.size() > 0) {
            // Only the first cell of the header row shows the search panel, with the string in
            // tvName; mContent1 is hidden there but still receives the same text below.
            if (position == 0&&size==0){
                viewHolder.rlSearchTeam.setVisibility(View.VISIBLE);
                viewHolder.mContent1.setVisibility(View.GONE);
                viewHolder.tvName.setText(itemInfos.get(position));
            } else {
                viewHolder.rlSearchTeam.setVisibility(View.GONE);
                viewHolder.mContent1.setVisibility(View.VISIBLE);
            }
            // With more than eight strings each cell gets one eighth of the screen width less
            // 20dp, so the row runs past the screen; e.g. a 1080px screen, with 20dp converting to
            // 60px, gives (1080 - 60) / 8 = 127px per cell.
            if (itemInfos.size() > 8) {
                ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
                int w = (ScreenUtil.getScreenWidth(context) - Util.dip2px(context, 20.0F)) / 8;
                layoutParams.width = w;
                // Setting the params back is what applies the new width to the recycled cell view.
                holder.itemView.setLayoutParams(layoutParams);
                LogUtil.i("length===" + w);
            } else {
                // With eight or fewer strings the first cell is fixed at 60dp and the rest split
                // the remaining width evenly, e.g. five strings share it four ways; a one-string
                // list only has position 0, so the division by size - 1 is never reached with
                // zero.
                if (position == 0) {
                    ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
                    layoutParams.width = Util.dip2px(context, 60.0F);
                    holder.itemView.setLayoutParams(layoutParams);
                } else {
                    ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
                    int w = (ScreenUtil.getScreenWidth(context) - Util.dip2px(context, 62.0F)) / (itemInfos.size() - 1);
                    layoutParams.width = w;
                    holder.itemView.setLayoutParams(layoutParams);
                }
            }

            // The title view is hidden in every cell, leaving mContent1 or the search panel as the
            // only visible text.
            viewHolder.mTvName.setVisibility(View.GONE);
            viewHolder.mContent1.setText(itemInfos.get(position))
            ;
            // Header row: the first cell gets one rounded drawable, the last cell another and the
            // middle cells a flat colour; a one-string header matches position 0 first, so it gets
            // the first-cell drawable.
            if (size == 0) {
                if (position == 0) {
                    viewHolder.mContent1.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_right_10));
                } else if (position == itemInfos.size() - 1) {
                    viewHolder.mContent1.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_lift_10));
                } else {
                    viewHolder.mContent1.setBackgroundColor(context.getResources().getColor(R.color.new_title_lift));
                }
                viewHolder.mContent1.setTextColor(context.getResources().getColor(R.color.table_top_texkcolor));
            } else {
                viewHolder.mContent1.setTextColor(context.getResources().getColor(R.color.black));
                // Data rows are striped by the parity of the row value, so rows 1, 2, 3 get white,
                // layout_bg and white.
                if (size % 2 == 0) {
                    viewHolder.mContent1.setBackgroundColor(context.getResources().getColor(R.color.layout_bg));
                } else {
                    viewHolder.mContent1.setBackgroundColor(context.getResources().getColor(R.color.white));
                }
            }

        } else {
            Log.d("tag", "item==null");
        }

    }

    class ViewClikListener implements View.OnClickListener {
        OnItemViewClickListener onItemViewClickListener;
        int position, viewtype;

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

    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    /**
     * The four views are bound by ButterKnife; the fields are package-private so the binding class
     * in this package can assign and clear them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_search_team)
        RelativeLayout rlSearchTeam;
        @BindView(R.id.tv_title)
        TextView mTvName;
        @BindView(R.id.tv_content)
        TextView mContent1;
        @BindView(R.id.tv_name)
        TextView tvName;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Keeps the given list by reference and redraws every cell, which also recomputes all widths,
     * since they depend on the list length.
     */
    public void refresh(List<String> itemInfos) {
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    /**
     * Receives the row value given to the constructor, despite the parameter name.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewtype);
    }

    /**
     * Hands the list to the base adapter first, then keeps the same reference here, assigned
     * unchecked as a list of strings, and redraws.
     */
    @Override
    public void setDatas(List datas) {
        super.setDatas(datas);
        this.itemInfos = datas;
        notifyDataSetChanged();
    }
}
