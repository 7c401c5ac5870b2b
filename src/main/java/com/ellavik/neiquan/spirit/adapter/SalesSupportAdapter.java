/*
 * Shows a list of TeamListInfo.ResponseInfoBean rows in a RecyclerView, with two text views per
 * row, and reports row taps to an optional listener. Data arrives through refresh or setDatas.
 * Each of them replaces the list reference and calls notifyDataSetChanged, so getItemCount and
 * onBindViewHolder then read the new list. ViewHolder fills its view fields through ButterKnife
 * when it is constructed.
 */
package com.ellavik.neiquan.spirit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.base.BaseRecycleViewAdapter;
import com.ellavik.neiquan.spirit.info.TeamListInfo;

import java.util.ArrayList;
import java.util.List;

public class SalesSupportAdapter extends BaseRecycleViewAdapter {
    private Context context;
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;
    /**
     * Starts as an empty list, so getItemCount returns 0 before refresh or setDatas has been
     * called.
     */
    private List<TeamListInfo.ResponseInfoBean> itemInfos = new ArrayList<>();

    public SalesSupportAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_salessupport, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The listener is attached again on every bind, so it reports the position this holder was
        // last bound to. A tap does nothing while no OnItemClickListener is set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick1(position);
                }
            }
        });
        if (itemInfos != null) {
            // The content view shows dataTypeName and the title view shows the bean's id, through
            // the holder's mTvTc and mTvName fields.
            viewHolder.mTvTc.setText(itemInfos.get(position).dataTypeName);
            viewHolder.mTvName.setText(itemInfos.get(position).id);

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

    public void refresh(List<TeamListInfo.ResponseInfoBean> itemInfoList) {
        this.itemInfos = itemInfoList;
        notifyDataSetChanged();
    }


    @Override
    public void setDatas(List datas) {
        // Hands the list to the base adapter and also keeps it as itemInfos, which is the list
        // this class reads. The raw List is assigned unchecked, so its elements must be
        // ResponseInfoBean or binding fails with a cast error.
        super.setDatas(datas);
        this.itemInfos = datas;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView mTvName;
        @BindView(R.id.tv_content)
        TextView mTvTc;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Forwards a click to the listener it was built with, passing the position and view type fixed
     * at construction. That listener must be non-null when the click happens.
     */
    class ViewClikListener implements View.OnClickListener {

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

    public interface OnItemViewClickListener {
        void onViewClick(int position, int viewtype);
    }
}
