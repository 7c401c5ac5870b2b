/*
 * Shows the report as rows that each hold a horizontal nested list. Every bind builds a new
 * TeamDataReportPositionAdapter with the row's position, gives it that row's strings, and
 * registers this adapter as its click listener. Clicks from any nested list come back through
 * onItemClick to the listener set with setOnItemClickListener. Row 0 always shows its nested list,
 * and later rows show it only when isvib is true.
 */
package com.ellavik.neiquan.spirit.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.info.ClassInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 团队报表适配器
 */
public class TeamDataReportGroupAdapter extends RecyclerView.Adapter implements TeamDataReportPositionAdapter.OnItemClickListener {

    private Context context;
    private boolean isOpen = false;
    private int size = 0;
    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    public interface OnItemViewClickListener {
        void onViewClick(int pos, int viewtype);
    }

    private List<ClassInfo.Info> itemInfos = new ArrayList<>();
    public OnItemClickListener onItemClickListener;
    public OnItemViewClickListener onItemViewClickListener;
    /**
     * Holds only the nested adapter from the latest bind, while each row's RecyclerView keeps its
     * own.
     */
    private TeamDataReportPositionAdapter performanceItemReportAdapter;

    public TeamDataReportGroupAdapter(Context context, boolean isOpen) {
        this.context = context;
        this.isOpen = isOpen;
    }

    /**
     * The two-argument constructor leaves size at 0.
     */
    public TeamDataReportGroupAdapter(Context context, boolean isOpen, int size) {
        this.context = context;
        this.isOpen = isOpen;
        this.size = size;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_performance_report, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (itemInfos != null && itemInfos.size() > 0) {
            // A new layout manager is built for each bind and reports vertical scrolling as off.
            final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context) {
                @Override
                public boolean canScrollVertically() {
                    //禁止滑动
                    return false;
                }
            };
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            ((ViewHolder) holder).recyclerView.setLayoutManager(linearLayoutManager);
            // The position check keeps row 0's nested list visible even when its isvib is false.
            if (!itemInfos.get(position).isvib && position > 0) {
                ((ViewHolder) holder).recyclerView.setVisibility(View.GONE);
            } else {
                ((ViewHolder) holder).recyclerView.setVisibility(View.VISIBLE);
            }
            performanceItemReportAdapter = new TeamDataReportPositionAdapter(context, position);
            ((ViewHolder) holder).recyclerView.setAdapter(performanceItemReportAdapter);
            // The nested adapter gets this row's strings list, passed on as is.
            performanceItemReportAdapter.setDatas(itemInfos.get(position).strings);
            performanceItemReportAdapter.setOnItemClickListener(this);
        } else {
            Log.d("tag", "item==null");
        }
    }


    @Override
    public int getItemCount() {
        return itemInfos.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerView;

        ViewHolder(View view) {
            super(view);
            // Looked up with findViewById, so a layout without R.id.recyclerView leaves the field
            // null and onBindViewHolder then fails on it.
            recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        }
    }

    /*创建一个ViewClikListener,并重写onClick()方法，实现在触发onClick()方法的时候，回调onViewClick（）方法*/

    class ViewClikListener implements View.OnClickListener {
        OnItemViewClickListener onItemViewClickListener;
        int position;
        int viewtype;

        /*创建一个有参的构造函数，*/
        public ViewClikListener(OnItemViewClickListener onItemViewClickListener, int position, int viewType) {
            this.onItemViewClickListener = onItemViewClickListener;
            this.position = position;
            this.viewtype = viewType;
        }

        @Override
        public void onClick(View view) {
            // No null check, so the listener passed to the constructor must be non-null.
            onItemViewClickListener.onViewClick(position, viewtype);
        }
    }

    // 设置点击监听
    public void setOnItemClickListener(TeamDataReportGroupAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemViewClickListener(TeamDataReportGroupAdapter.OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    public void refresh(List<ClassInfo.Info> products) {
        this.itemInfos = products;
        notifyDataSetChanged();
    }


    /**
     * Clears the stored list in place, which also empties the list that was passed to refresh or
     * setDatas.
     */
    public void clear() {
        this.itemInfos.clear();
        notifyDataSetChanged();
    }

    public void setDatas(List products) {
        // Stores the raw list, whose elements must be ClassInfo.Info for onBindViewHolder to read
        // them.
        this.itemInfos = products;
        notifyDataSetChanged();
    }


    @Override
    public void onItemClick(int pos) {
        // Forwards nested clicks without a null check, so setOnItemClickListener must be called
        // before any nested row is clicked.
        onItemClickListener.onItemClick(pos);
    }
}
