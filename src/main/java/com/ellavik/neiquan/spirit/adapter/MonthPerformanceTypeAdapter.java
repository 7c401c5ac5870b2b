/*
 * Shows a list of TeamListInfo.ResponseInfoBean entries as text rows, drawing checked entries in
 * black bold and the rest in grey regular type. The adapter starts without a list; refresh(list)
 * supplies one and redraws. Taps are forwarded with their view and position to the listener set
 * through setOnItemClickListener.
 */
package com.ellavik.neiquan.spirit.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.info.TeamListInfo;
import com.ellavik.neiquan.spirit.listener.OnItemClickListener;

import java.util.List;

public class MonthPerformanceTypeAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<TeamListInfo.ResponseInfoBean> saleItemInfos;
    private OnItemClickListener mOnItemClickListener;
    private String id;
    private String cusId;
    private String Sort;
    private String studyType;
    private boolean isNor = false;

    public MonthPerformanceTypeAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_monthperformance_type, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        final TeamListInfo.ResponseInfoBean saleItemInfo = saleItemInfos.get(position);
        if (saleItemInfo != null) {
            holder.groupName.setText(saleItemInfo.title);
            // Both branches set colour and typeface, so a recycled row never keeps the bold style
            // of the row it showed before.
            if (saleItemInfo.isCheck) {
                holder.groupName.setTextColor(context.getResources().getColor(R.color.black));
                holder.groupName.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                holder.groupName.setTextColor(context.getResources().getColor(R.color.text_hui));
                holder.groupName.setTypeface(Typeface.DEFAULT);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is the one captured at bind time; with no listener set, taps
                    // are ignored.
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v,position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // saleItemInfos is null until refresh(list) runs, so that call has to come before the
        // adapter is asked for its count.
        return saleItemInfos.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        public TextView groupName;
        public TextView time;
        public TextView count;

        public ViewHolder(View itemView) {
            super(itemView);
            groupName = itemView.findViewById(R.id.tv_item);

        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickLitener) {
        this.mOnItemClickListener = onItemClickLitener;
    }

    /**
     * Keeps the passed list itself; after entries are changed in place, the no-argument refresh
     * redraws them.
     */
    public void refresh(List<TeamListInfo.ResponseInfoBean> saleItemInfos) {
        this.saleItemInfos = saleItemInfos;
        notifyDataSetChanged();
    }

    public void refresh() {
        notifyDataSetChanged();
    }
}
