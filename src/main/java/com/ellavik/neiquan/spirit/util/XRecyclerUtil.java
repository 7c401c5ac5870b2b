package com.ellavik.neiquan.spirit.util;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class XRecyclerUtil {

    /**
     * A linear list; orientation is LinearLayoutManager.HORIZONTAL (0) or VERTICAL (1).
     */
    public static void initRecyclerViewLinearNor(Context context, RecyclerView recyclerView, int orientation) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context, orientation, false));
    }

    /**
     * A linear list that, when it is an XRecyclerView, pulls to refresh and loads more at the end.
     */
    public static void initRecyclerViewLinear(Context context, RecyclerView recyclerView, int orientation) {
        initRecyclerViewLinearNor(context, recyclerView, orientation);
        if (recyclerView instanceof XRecyclerView) {
            ((XRecyclerView) recyclerView).setPullRefreshEnabled(true);
            ((XRecyclerView) recyclerView).setLoadingMoreEnabled(true);
        }
    }
}
