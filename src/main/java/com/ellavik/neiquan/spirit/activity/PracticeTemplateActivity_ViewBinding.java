/*
 * Connects PracticeTemplateActivity's layout to its @BindView fields and its @OnClick handler. The
 * constructor looks up each id under the given root and stores five views on the activity. Clicks
 * from four views go through debouncing listeners to onClick(View). unbind() undoes this once,
 * nulling the fields and removing the listeners.
 */
package com.ellavik.neiquan.spirit.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.spirit.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class PracticeTemplateActivity_ViewBinding implements Unbinder {
    private PracticeTemplateActivity target;

    public PracticeTemplateActivity_ViewBinding(PracticeTemplateActivity target) {
        // Searches the whole decor view, so the content layout must already be set, as onCreate
        // does before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    public PracticeTemplateActivity_ViewBinding(final PracticeTemplateActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_addStudy, "field 'tvAddStudy' and method 'onClick'");
        target.tvAddStudy = Utils.castView(view, R.id.tv_addStudy, "field 'tvAddStudy'", TextView.class);
        tvAddStudyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llBtm = Utils.findRequiredViewAsType(source, R.id.ll_btm, "field 'llBtm'", LinearLayout.class);
        // The confirm and cancel views are bound for clicks only. The activity keeps no field for
        // them, so they are held here only for unbinding.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
        tvConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
        tvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PracticeTemplateActivity target = this.target;
        // A null target means unbind() already ran. Throwing here stops the listener removal below
        // from running on fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.xrecyclerview = null;
        target.tvTitle = null;
        target.tvAddStudy = null;
        target.llBtm = null;

        backView.setOnClickListener(null);
        backView = null;
        tvAddStudyView.setOnClickListener(null);
        tvAddStudyView = null;
        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
    }

    /**
     * Kept only so unbind() can detach the click listeners set in the constructor.
     */
    private View backView;
    private View tvAddStudyView;
    private View tvConfirmView;
    private View tvCancelView;
}
