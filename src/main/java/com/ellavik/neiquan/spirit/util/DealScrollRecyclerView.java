package com.ellavik.neiquan.spirit.util;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Sets up a RecyclerView that sits inside a scrolling page: the page does the scrolling.
 */
public class DealScrollRecyclerView {

    private static final DealScrollRecyclerView instance = new DealScrollRecyclerView();

    public static DealScrollRecyclerView getInstance() {
        return instance;
    }

    public void dealAdapter(RecyclerView.Adapter adapter, RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
    }
}
