/*
 * Lists UserFindInfo.DataProduct items, each as a title and a content line. A tap on the row
 * reports its position to the OnItemClickListener when one is set, and a tap on the content line
 * shows the full content in a toast through ToastUtil. refresh swaps the whole list, and
 * ButterKnife fills the holder's views through CustomerBackGroundAdapter$ViewHolder_ViewBinding.
 */
package com.ellavik.neiquan.spirit.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.info.UserFindInfo;
import com.ellavik.neiquan.spirit.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class CustomerBackGroundAdapter extends RecyclerView.Adapter {
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;
    /**
     * Starts as an empty list, so the count is 0 until refresh supplies data.
     */
    private List<UserFindInfo.DataProduct> itemInfos = new ArrayList<>();
    private Context context;

    public CustomerBackGroundAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_customerbackground, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Replaced on each bind; it reports the position given to this bind and does nothing while
        // no listener is set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });

        if (itemInfos != null) {
            final UserFindInfo.DataProduct item = itemInfos.get(position);
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.tvContent.setText(item.content);
            // Because the content view has its own click listener, a tap on it shows the toast and
            // does not reach the row listener.
            viewHolder.tvContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ToastUtil.showTest(context, item.content);
                }
            });
            viewHolder.tvTitle.setText(item.title);

        } else {
            Log.d("tag", "item==null");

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
     * 点击控件回调
     */
    public interface OnItemViewClickListener {
        public void onViewClick(int position, int viewType);
    }

    /**
     * Forwards a click to onViewClick with the position and view type fixed at construction; the
     * listener passed in must not be null, since onClick calls it without a check.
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
        public void onClick(View view) {
            onItemViewClickListener.onViewClick(position, viewtype);
        }
    }

    public interface OnItemClickListener {
        public void onItemClick(int position);
    }

    /**
     * Keeps the passed list itself; it must not be null, because getItemCount reads its size
     * directly.
     */
    public void refresh(List<UserFindInfo.DataProduct> itemInfos) {
        this.itemInfos = itemInfos;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;

        ViewHolder(View itemView) {
            super(itemView);
            // Fills tvTitle and tvContent by id, so the inflated row must contain both views.
            ButterKnife.bind(this, itemView);
        }
    }
}
