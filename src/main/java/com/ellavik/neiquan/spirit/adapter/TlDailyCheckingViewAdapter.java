/*
 * Provides exactly two full-size pages: the first is fed from the daily lists passed to the
 * constructor, and the second from the weekly lists. Each page holds a linear list of
 * TlTaskDailysAdapter rows for one list and a five-column grid of TlDailyCheckingLabelAdapter
 * labels for the other, under a title for today or for this week. The inner adapters and the
 * grid's layout manager are rebuilt on every bind. Any redraw, such as the one setCurrentPosition
 * triggers, therefore refreshes both pages from the current list contents.
 */
package com.ellavik.neiquan.spirit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.info.TeamListInfo;
import com.ellavik.neiquan.spirit.util.XRecyclerUtil;

import java.util.ArrayList;
import java.util.List;

public class TlDailyCheckingViewAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<TeamListInfo.ResponseInfoBean> myList = new ArrayList<>();
    private List<TeamListInfo.ResponseInfoBean> noList = new ArrayList<>();
    private List<TeamListInfo.ResponseInfoBean> weekmyList = new ArrayList<>();
    private List<TeamListInfo.ResponseInfoBean> weeknoList = new ArrayList<>();
    private int currentPosition = 0;
    private String time;

    public TlDailyCheckingViewAdapter(List<TeamListInfo.ResponseInfoBean> myList, List<TeamListInfo.ResponseInfoBean> noList, List<TeamListInfo.ResponseInfoBean> weekmyList, List<TeamListInfo.ResponseInfoBean> weeknoList, Context context, String time) {
        // Keeps the caller's four lists by reference in place of the empty defaults;
        // onBindViewHolder picks the daily or weekly pair by page index.
        this.myList = myList;
        this.noList = noList;
        this.context = context;
        this.time = time;
        this.weekmyList = weekmyList;
        this.weeknoList = weeknoList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tl_daily_check_viewpager, parent, false);
        // Replaces the inflated layout params so each page fills its parent in both directions.
        view.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        ViewHolder tHolder = (ViewHolder) holder;
        // A five-column vertical staggered grid, set on every bind along with a fresh adapter, so
        // a recycled page never keeps an old adapter.
        tHolder.recyclerViewGrid.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        XRecyclerUtil.initRecyclerViewLinearNor(context, tHolder.recyclerView, LinearLayoutManager.VERTICAL);
        // The row adapter receives the time string and the page index along with its list.
        final TlTaskDailysAdapter myAdapter = new TlTaskDailysAdapter(context, time, position);
        tHolder.recyclerView.setAdapter(myAdapter);
        // Page 0 uses today's lists; the only other index, 1, uses the weekly lists.
        if (position == 0) {
            tHolder.tvNoTitle.setText("今日未诊断人员");
            myAdapter.refresh(myList);
        } else {
            tHolder.tvNoTitle.setText("本周未诊断人员");
            myAdapter.refresh(weekmyList);
        }
        final TlDailyCheckingLabelAdapter noAdapter = new TlDailyCheckingLabelAdapter();
        tHolder.recyclerViewGrid.setAdapter(noAdapter);
        if (position == 0) {
            noAdapter.refresh(noList);
        } else {
            noAdapter.refresh(weeknoList);
        }
    }

    /**
     * Redraws both pages, which rebuilds their inner adapters from the lists held here.
     */
    public void setCurrentPosition(int position) {
        currentPosition = position;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // Always two pages, whatever the lists hold; an empty list still gives a page, with an
        // empty list or grid.
        return 2;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;
        @BindView(R.id.gridRecycleview)
        RecyclerView recyclerViewGrid;
        @BindView(R.id.tv_no_title)
        TextView tvNoTitle;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

}
