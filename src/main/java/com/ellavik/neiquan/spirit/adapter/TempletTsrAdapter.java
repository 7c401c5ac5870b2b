/*
 * Shows SaleItemInfo names as chips whose colours follow each item's selected flag: white text on
 * the bg_circle_color_20_red drawable when selected, and dark text on hot_tv_bg_20_divi otherwise.
 * A click only forwards the row position to the listener and changes no flag itself. The caller
 * must update the flags and call refresh() for the new colours to show.
 */
package com.ellavik.neiquan.spirit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.spirit.info.SaleItemInfo;

import java.util.List;

public class TempletTsrAdapter extends BaseRecycleViewAdapter {
    public OnItemClickListener onItemClickListener;
    private Context context;
    private List<SaleItemInfo> saleItemInfos;

    public TempletTsrAdapter(Context context, List<SaleItemInfo> saleItemInfos) {
        this.context = context;
        this.saleItemInfos = saleItemInfos;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_templet_tsr, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The position is captured at bind time and stays correct because refresh
                    // redraws every row after the list changes.
                    onItemClickListener.onItemClick(position);
                }
            }
        });

        // Both branches set the text colour and the background, so a recycled row never keeps the
        // previous item's style.
        if (saleItemInfos.get(position).isSelected()){
            viewHolder.groupName.setTextColor(context.getResources().getColor(R.color.white));
            viewHolder.groupName.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_20_red));
        }else {
            viewHolder.groupName.setBackground(context.getResources().getDrawable(R.drawable.hot_tv_bg_20_divi));
            viewHolder.groupName.setTextColor(context.getResources().getColor(R.color.dark_black));
        }

        viewHolder.groupName.setText(saleItemInfos.get(position).getName());
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return saleItemInfos == null ? 0 : saleItemInfos.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView groupName;

        public ViewHolder(View itemView) {
            super(itemView);
            groupName = (TextView) itemView.findViewById(R.id.tv_content);
        }
    }


    public interface OnItemClickListener {
        void onItemClick(int position);
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;

    }

    /**
     * Keeps the caller's list by reference and rebinds every row, which re-reads each item's
     * selected flag.
     */
    public void refresh(List<SaleItemInfo> saleItemInfos) {
        this.saleItemInfos = saleItemInfos;
        notifyDataSetChanged();
    }

}
