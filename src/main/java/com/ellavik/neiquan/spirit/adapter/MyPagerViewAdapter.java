/*
 * Shows exactly two pages, each holding a vertical list driven by a new TaskDailysAdapter. Page 0
 * shows myList and page 1 shows yesList; both lists and the time string come only from the
 * constructor. setCurrentPosition stores an index and then rebinds both pages.
 */
package com.ellavik.neiquan.spirit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.info.TeamListInfo;
import com.ellavik.neiquan.spirit.util.XRecyclerUtil;

import java.util.List;

public class MyPagerViewAdapter extends RecyclerView.Adapter {
    private int currentPosition = 0;
    private Context context;
    private List<TeamListInfo.ResponseInfoBean> myList;

    private List<TeamListInfo.ResponseInfoBean> yesList;
    private String time;

    public MyPagerViewAdapter(List<TeamListInfo.ResponseInfoBean> myList
            , List<TeamListInfo.ResponseInfoBean> yesList
            , Context context, String time) {
        this.myList = myList;
        this.yesList = yesList;
        this.context = context;
        this.time = time;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_viewpager, parent, false);
        // Replaces the inflated params so each page fills its parent in width and height.
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(lp);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // A new list adapter is made on every bind, so a page keeps nothing from an earlier bind
        // except the views; time is passed on to it.
        XRecyclerUtil.initRecyclerViewLinearNor(context, viewHolder.recyclerView, LinearLayoutManager.VERTICAL);
        TaskDailysAdapter adapter = new TaskDailysAdapter(context, time);
        viewHolder.recyclerView.setAdapter(adapter);
        // Hidden first, so the empty-state block stays hidden on every path except an empty page
        // 0.
        viewHolder.llBg.setVisibility(View.GONE);
        if (position == 0) {
            if (myList != null && myList.size() > 0) {
                adapter.refresh(myList);

            } else {
                // llBg is shown only for an empty or null myList on page 0. It is hidden on every
                // other bind.
                viewHolder.llBg.setVisibility(View.VISIBLE);
                adapter.notifyDataSetChanged();
            }
        } else {
            // Any position other than 0, which here can only be 1, shows yesList; an empty yesList
            // leaves its page with no background block.
            if (yesList != null && yesList.size() > 0) {
                adapter.refresh(yesList);

            } else {
                adapter.notifyDataSetChanged();
            }
        }


    }

    /**
     * currentPosition is only stored; the notify rebinds both pages and rebuilds their adapters.
     */
    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Always two pages, whatever the list sizes.
        return 2;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;
        @BindView(R.id.ll_bg)
        LinearLayout llBg;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
