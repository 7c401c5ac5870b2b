/*
 * Shows a list of strings in a RecyclerView, one row per string, with each string in the row's
 * title TextView. refresh or setDatas replaces the backing list and redraws every row.
 * onBindViewHolder reads the string at the row's index and installs a row click listener that
 * reports the position and string to OnItemClickListener. getItemCount caps the rows at three, so
 * strings past index 2 are never bound.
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

import java.util.ArrayList;
import java.util.List;

public class MessageDetailsCommentStringAdapter extends BaseRecycleViewAdapter {
    /**
     * Starts empty, so getItemCount returns 0 before any data arrives. refresh and setDatas store
     * the caller's list reference in place of this one.
     */
    private List<String> itemInfos = new ArrayList<>();
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;
    private Context context;

    public MessageDetailsCommentStringAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message_details_recomment_string, parent, false);
        return new MessageDetailsCommentStringAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MessageDetailsCommentStringAdapter.ViewHolder vh = (MessageDetailsCommentStringAdapter.ViewHolder) holder;
        // The listener captures the position at bind time but reads the list when clicked, so
        // after a list swap it reports whatever string sits at that index then.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(itemInfos.get(position))) {
                }
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, itemInfos.get(position));
                }
            }
        });
        // A null or empty string skips setText, so a recycled holder keeps the text it showed
        // before.
        if (itemInfos != null) {
            if (!TextUtils.isEmpty(itemInfos.get(position))) {
                vh.mTvTitle.setText(itemInfos.get(position));
            }
        }
    }

    @Override
    public int getItemCount() {
        // Caps the visible rows: with five strings this returns 3 and only indexes 0 to 2 are
        // bound; with two strings it returns 2.
        if (itemInfos.size() > 3) {
            return 3;
        } else {
            return itemInfos.size();
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemViewClickListener(MessageDetailsCommentStringAdapter.OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }


    /**
     * Forwards a click to the given OnItemViewClickListener with the position and view type fixed
     * at construction. The listener must be non-null by the time of the click.
     */
    class ViewClikListener implements View.OnClickListener {
        int position;
        int viewtype;
        MessageDetailsCommentStringAdapter.OnItemViewClickListener onItemViewClickListener;

        public ViewClikListener(MessageDetailsCommentStringAdapter.OnItemViewClickListener onItemViewClickListener, int position, int viewtype) {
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
        void onItemClick(int position, String content);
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
     * Keeps the caller's list itself rather than a copy, then redraws all rows. A null list would
     * make getItemCount throw.
     */
    public void refresh(List<String> itemInfos) {
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    /**
     * Hands the raw list to the base adapter and also keeps it here through an unchecked
     * assignment. An element that is not a String fails only when a row reads it during bind or
     * click.
     */
    @Override
    public void setDatas(List items) {
        super.setDatas(items);
        itemInfos = items;
        notifyDataSetChanged();

    }
}
