package com.ellavik.neiquan.spirit.base;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the list adapters. datas is the list the adapter shows; it starts empty, and setDatas
 * keeps the caller's list itself, so later changes to it show after the next notify.
 */
public abstract class BaseRecycleViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected List<T> datas = new ArrayList<>();

    public void setDatas(List<T> datas) {
        this.datas = datas;
    }
}
