/*
 * Connects SearchTypeActivity to its layout: the constructor looks up each required view by id in
 * the given root, assigns the activity's view fields, and routes clicks on the clear icon, submit
 * button, cancel text and clear-history control to the activity's onClick through debouncing
 * listeners. The four clicked views are kept so unbind can detach their listeners and null the
 * activity's fields; unbind may be called only once.
 */
package com.ellavik.neiquan.spirit.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.spirit.R;

public class SearchTypeActivity_ViewBinding implements Unbinder {
    private SearchTypeActivity target;

    private View clearView;
    private View btnSubmentView;
    private View tvCancelView;
    private View clearAllHistoryView;

    /**
     * Uses the activity window's decor view as the root for every lookup.
     */
    public SearchTypeActivity_ViewBinding(SearchTypeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SearchTypeActivity_ViewBinding(final SearchTypeActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequired lookup fails with an exception naming the field if the id is absent
        // from the layout.
        target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", RecyclerView.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        // The clear icon is both a field and a click source, so it is found once, cast for the
        // field and kept in clearView.
        view = Utils.findRequiredView(source, R.id.clear, "field 'ivClear' and method 'onClick'");
        target.ivClear = Utils.castView(view, R.id.clear, "field 'ivClear'", ImageView.class);
        clearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rlDelete = Utils.findRequiredViewAsType(source, R.id.delete_rl, "field 'rlDelete'", RelativeLayout.class);
        target.mFluidLayoutHot = Utils.findRequiredViewAsType(source, R.id.fluid_layout_hot, "field 'mFluidLayoutHot'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_subment, "field 'btnSubment' and method 'onClick'");
        target.btnSubment = Utils.castView(view, R.id.btn_subment, "field 'btnSubment'", Button.class);
        btnSubmentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Cancel and clear-history have no field in the activity; only their click listener is
        // bound.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
        tvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.clear_all_history, "method 'onClick'");
        clearAllHistoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SearchTypeActivity target = this.target;
        // A second call finds target already null and throws, so bindings are cleared exactly
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xrecyclerview = null;
        target.etContent = null;
        target.ivClear = null;
        target.rlDelete = null;
        target.mFluidLayoutHot = null;
        target.btnSubment = null;

        // Listeners are removed so the views no longer call back into the released activity.
        clearView.setOnClickListener(null);
        clearView = null;
        btnSubmentView.setOnClickListener(null);
        btnSubmentView = null;
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        clearAllHistoryView.setOnClickListener(null);
        clearAllHistoryView = null;
    }
}
