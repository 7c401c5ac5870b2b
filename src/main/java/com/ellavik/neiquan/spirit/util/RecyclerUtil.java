package com.ellavik.neiquan.spirit.util;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class RecyclerUtil {

    /**
     * A list with the given layout that pulls to refresh and loads more at the end.
     */
    public static void initRecyclerView(Context context, XRecyclerView recyclerView, LinearLayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnabled(true);
    }
}
