/*
 * Connects the views of LabelListActivity to its fields and sends taps on title_back,
 * title_complete and btn_add to its onClick, which branches on the view id. The one-argument
 * constructor binds against the window's decor view, so the layout must be set before it runs.
 * findRequiredView fails with the given description when an id is missing. unbind clears the
 * fields and detaches the listeners, and it may run only once.
 */
package com.ellavik.neiquan.spirit.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.spirit.R;

public class LabelListActivity_ViewBinding implements Unbinder {
    private LabelListActivity target;

    /**
     * These views are kept only so that unbind can remove their click listeners.
     */
    private View view7f09054e;
    private View view7f09054f;
    private View view7f0900ad;

    public LabelListActivity_ViewBinding(LabelListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LabelListActivity_ViewBinding(final LabelListActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
        view7f09054e = view;
        // DebouncingOnClickListener drops repeat taps that arrive in quick succession before
        // passing the view to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.title_complete, "field 'tvComplete' and method 'onClick'");
        target.tvComplete = Utils.castView(view, R.id.title_complete, "field 'tvComplete'", TextView.class);
        view7f09054f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerView'", RecyclerView.class);
        // btn_add gets a click listener but no field.
        view = Utils.findRequiredView(source, R.id.btn_add, "method 'onClick'");
        view7f0900ad = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        LabelListActivity target = this.target;
        // target is cleared first, so a second unbind throws instead of detaching views twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.title = null;
        target.tvComplete = null;
        target.recyclerView = null;

        view7f09054e.setOnClickListener(null);
        view7f09054e = null;
        view7f09054f.setOnClickListener(null);
        view7f09054f = null;
        view7f0900ad.setOnClickListener(null);
        view7f0900ad = null;
    }
}
