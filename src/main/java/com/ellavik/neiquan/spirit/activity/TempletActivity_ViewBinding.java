/*
 * Connects a TempletActivity to its layout. The constructor looks up each required view by id,
 * stores it in the activity's fields, and routes clicks from five of those views to the activity's
 * single onClick method. The one-argument constructor searches the window's decor view, so it must
 * run after the activity's content view is set. unbind reverses this work by nulling the
 * activity's fields and detaching every listener, and it can succeed only once per binding.
 */
package com.ellavik.neiquan.spirit.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.spirit.R;

public class TempletActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets this to null, which is how a second unbind call is
     * detected.
     */
    private TempletActivity target;

    /**
     * The clickable views are kept here only so unbind can remove their listeners. The
     * title_complete view has no activity field, so this is its only reference.
     */
    private View viewTitleBack;
    private View viewOpenTape;
    private View viewAddStudy;
    private View viewSure;
    private View viewTitleComplete;

    public TempletActivity_ViewBinding(TempletActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TempletActivity_ViewBinding(final TempletActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from source or the view has the wrong
        // type. The quoted text names the field in that error.
        target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
        // A view that is both a field and a click target is found once, then cast for the field
        // and kept for unbinding.
        view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
        viewTitleBack = view;
        // The debouncing listener drops a click that follows another one too quickly, so a double
        // tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
        view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onClick'");
        target.sure = Utils.castView(view, R.id.sure, "field 'sure'", TextView.class);
        viewSure = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tvSelectTsr = Utils.findRequiredViewAsType(source, R.id.tv_select_ter, "field 'tvSelectTsr'", TextView.class);
        target.popLinear = Utils.findRequiredViewAsType(source, R.id.pop_linear, "field 'popLinear'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_addStudy, "field 'tvAddStudy' and method 'onClick'");
        target.tvAddStudy = Utils.castView(view, R.id.tv_addStudy, "field 'tvAddStudy'", TextView.class);
        viewAddStudy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.open_tape, "field 'tvOpenTape' and method 'onClick'");
        target.tvOpenTape = Utils.castView(view, R.id.open_tape, "field 'tvOpenTape'", TextView.class);
        viewOpenTape = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This view is only a click target: no field on the activity receives it.
        view = Utils.findRequiredView(source, R.id.title_complete, "method 'onClick'");
        viewTitleComplete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TempletActivity target = this.target;
        // target is read and cleared before any field, so any later call sees null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xrecyclerview = null;
        target.back = null;
        target.title = null;
        target.name = null;
        target.sure = null;
        target.recyclerView = null;
        target.tvSelectTsr = null;
        target.popLinear = null;
        target.tvAddStudy = null;
        target.tvOpenTape = null;

        // Removing the listeners means these views stop holding the anonymous listeners, each of
        // which captures the activity.
        viewTitleBack.setOnClickListener(null);
        viewTitleBack = null;
        viewSure.setOnClickListener(null);
        viewSure = null;
        viewAddStudy.setOnClickListener(null);
        viewAddStudy = null;
        viewOpenTape.setOnClickListener(null);
        viewOpenTape = null;
        viewTitleComplete.setOnClickListener(null);
        viewTitleComplete = null;
    }
}
