/*
 * Draws one cell per entry of the list last given to refresh, showing only the entry's nickname;
 * before the first refresh the grid is empty.
 */
package com.ellavik.neiquan.spirit.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.info.TeamListInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the names of the team members not yet checked, one name per cell.
 */
public class TlDailyCheckingLabelAdapter extends RecyclerView.Adapter<TlDailyCheckingLabelAdapter.ViewHolder> {

    /**
     * Starts empty so getItemCount is 0 until the first refresh; the list must stay non-null
     * because getItemCount reads its size.
     */
    private List<TeamListInfo.ResponseInfoBean> itemInfos = new ArrayList<>();

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent without attaching lets the cell layout's size attributes apply while
        // RecyclerView adds the view itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tl_daily_checking_label, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvName.setText(itemInfos.get(position).nickname);
    }

    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    /**
     * Keeps the caller's list and redraws the grid.
     */
    public void refresh(List<TeamListInfo.ResponseInfoBean> itemInfos) {
        // notifyDataSetChanged redraws every cell, since the old and new lists are not compared.
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        ViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
        }
    }
}
