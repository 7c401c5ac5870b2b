/*
 * Connects NewClassFrigment's three list fields and its two click targets to the views in the
 * inflated layout, and undoes this in unbind. Each click passes through a
 * DebouncingOnClickListener to the fragment's onClick.
 */
package com.ellavik.neiquan.spirit.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.spirit.R;

public class NewClassFrigment_ViewBinding implements Unbinder {
    private NewClassFrigment target;

    /**
     * Kept so unbind can detach the click listeners.
     */
    private View searchView;
    private View zhichiView;

    public NewClassFrigment_ViewBinding(final NewClassFrigment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the view is absent or of a different type.
        target.recyclerViewLabel = Utils.findRequiredViewAsType(source, R.id.recyclerView_label, "field 'recyclerViewLabel'", RecyclerView.class);
        target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'xRecyclerView'", XRecyclerView.class);
        target.recyclerViewMeal = Utils.findRequiredViewAsType(source, R.id.recyclerview_meal, "field 'recyclerViewMeal'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ll_search, "method 'onClick'");
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_zhichi, "method 'onClick'");
        zhichiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        NewClassFrigment target = this.target;
        // Clearing target first makes a second unbind call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fragment's view fields are nulled, which is why its response callbacks check
        // xRecyclerView for null.
        target.recyclerViewLabel = null;
        target.xRecyclerView = null;
        target.recyclerViewMeal = null;

        searchView.setOnClickListener(null);
        searchView = null;
        zhichiView.setOnClickListener(null);
        zhichiView = null;
    }
}
