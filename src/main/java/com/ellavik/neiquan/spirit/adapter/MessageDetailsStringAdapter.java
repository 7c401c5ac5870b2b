/*
 * Lists TeamInfo.UserTarget entries in a RecyclerView, one row per entry, with each entry's
 * pac_reco_name in the row's title TextView. refresh or setDatas swaps the backing list and
 * redraws every row. onBindViewHolder fills the title and installs a row click listener that
 * reports only the position to OnItemClickListener. Every entry in the list gets a row; there is
 * no cap on the count.
 */
package com.ellavik.neiquan.spirit.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.spirit.info.TeamInfo;

import java.util.ArrayList;
import java.util.List;

public class MessageDetailsStringAdapter extends BaseRecycleViewAdapter {
    /**
     * Starts empty so the adapter shows no rows until data arrives. Later it holds the caller's
     * list reference directly.
     */
    private List<TeamInfo.UserTarget> itemInfos = new ArrayList<>();
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;
    private Context context;

    public MessageDetailsStringAdapter(Context context) {
        this.context = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_details_string, parent, false);
        return new MessageDetailsStringAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MessageDetailsStringAdapter.ViewHolder vh = (MessageDetailsStringAdapter.ViewHolder) holder;
        // The position is fixed when the row is bound. The element is looked up again at click
        // time, so the list must still have an entry at that index.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(itemInfos.get(position).pac_reco_id)) {
                }
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        if (itemInfos != null) {
            // A name that is null or empty leaves the title untouched, so a recycled holder can
            // still show a previous entry's name.
            if (!TextUtils.isEmpty(itemInfos.get(position).pac_reco_name)) {
                vh.mTvTitle.setText(itemInfos.get(position).pac_reco_name);
            }
        }
    }

    @Override
    public int getItemCount() {
        // One row per entry. A null list set through refresh or setDatas would throw here.
        return itemInfos.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }


    /**
     * Calls onViewClick with the position and view type stored at construction. It needs a
     * non-null listener when the click happens.
     */
    class ViewClikListener implements View.OnClickListener {
        int position;
        int viewtype;
        OnItemViewClickListener onItemViewClickListener;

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
        void onItemClick(int position);
    }

    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewType);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.msg_child_title)
        TextView mTvTitle;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Replaces the list reference with no copy and calls notifyDataSetChanged, so every row is
     * rebound from the new list.
     */
    public void refresh(List<TeamInfo.UserTarget> itemInfos) {
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    /**
     * The raw list goes to the base adapter and is also kept here unchecked. An element that is
     * not a TeamInfo.UserTarget fails only when a row reads it.
     */
    @Override
    public void setDatas(List items) {
        super.setDatas(items);
        itemInfos = items;
        notifyDataSetChanged();

    }
}
