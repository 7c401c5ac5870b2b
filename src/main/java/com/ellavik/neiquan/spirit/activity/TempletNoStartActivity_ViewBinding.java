/*
 * Connects a TempletNoStartActivity to its layout. The constructor finds each required view by id,
 * stores it in the activity's fields, and sends clicks on title_back and title_complete to the
 * activity's onClick. The one-argument form searches the window's decor view, so the content view
 * must already be set, as onCreate does before binding. unbind nulls those fields, removes both
 * listeners, and throws if called a second time.
 */
package com.ellavik.neiquan.spirit.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.spirit.R;

public class TempletNoStartActivity_ViewBinding implements Unbinder {
    private TempletNoStartActivity target;

    /**
     * These views are kept only so unbind can remove their click listeners.
     */
    private View viewTitleBack;
    private View viewTitleComplete;

    public TempletNoStartActivity_ViewBinding(TempletNoStartActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TempletNoStartActivity_ViewBinding(final TempletNoStartActivity target, View source) {
        this.target = target;

        View view;
        // The view is found once, cast for the back field, and kept for unbinding.
        view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
        viewTitleBack = view;
        // Debounced, so a rapid second tap on back or on the audio icon is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.title_complete, "field 'complete' and method 'onClick'");
        target.complete = Utils.castView(view, R.id.title_complete, "field 'complete'", ImageView.class);
        viewTitleComplete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // findRequiredViewAsType throws if the id is missing or the view is not a RecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'recyclerView'", RecyclerView.class);
        target.popLinear = Utils.findRequiredViewAsType(source, R.id.pop_linear, "field 'popLinear'", LinearLayout.class);
        target.tvGuoqQI = Utils.findRequiredViewAsType(source, R.id.tv_guoqi, "field 'tvGuoqQI'", TextView.class);
    }

    @Override
    public void unbind() {
        TempletNoStartActivity target = this.target;
        // target is cleared before the fields, so a repeated call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.title = null;
        target.complete = null;
        target.recyclerView = null;
        target.popLinear = null;
        target.tvGuoqQI = null;

        viewTitleBack.setOnClickListener(null);
        viewTitleBack = null;
        viewTitleComplete.setOnClickListener(null);
        viewTitleComplete = null;
    }
}
