/*
 * Connects FinishExerciseActivity to its layout in the ButterKnife way. The constructor finds each
 * view by id and casts it into the matching activity field. It also gives tv_save, tv_back and
 * tv_submit a debouncing listener that forwards to the activity's onClick. unbind undoes this by
 * clearing the fields and listeners, and it can run only once.
 */
package com.ellavik.neiquan.spirit.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.spirit.R;

public class FinishExerciseActivity_ViewBinding implements Unbinder {
    private FinishExerciseActivity target;
    /**
     * The three clickable views are kept so that unbind can remove their listeners.
     */
    private View tvSaveView;
    private View tvBackView;
    private View tvSubmitView;

    /**
     * Binds against the window's decor view, so setContentView must already have run; onCreate
     * calls ButterKnife.bind right after it.
     */
    public FinishExerciseActivity_ViewBinding(FinishExerciseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws IllegalStateException, naming the field or method, when the id
     * is missing from source, so a layout without one of these ids fails at bind time.
     */
    public FinishExerciseActivity_ViewBinding(final FinishExerciseActivity target, View source) {
        this.target = target;

        View view;
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.popLinear = Utils.findRequiredViewAsType(source, R.id.pop_linear, "field 'popLinear'", LinearLayout.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        target.tvMiaoNum = Utils.findRequiredViewAsType(source, R.id.tv_miao_num, "field 'tvMiaoNum'", TextView.class);
        target.tvMiao = Utils.findRequiredViewAsType(source, R.id.tv_miao, "field 'tvMiao'", TextView.class);
        target.tvFen = Utils.findRequiredViewAsType(source, R.id.tv_fen, "field 'tvFen'", TextView.class);
        // tv_save is both a field and a click target, so its view is found once and reused for the
        // cast and for the listener.
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        tvSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
        tvBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
        tvSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FinishExerciseActivity target = this.target;
        // A second call throws, because target is nulled just below to mark the bindings as
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTime = null;
        target.popLinear = null;
        target.llContent = null;
        target.tvMiaoNum = null;
        target.tvMiao = null;
        target.tvFen = null;
        target.tvSave = null;

        tvSaveView.setOnClickListener(null);
        tvSaveView = null;
        tvBackView.setOnClickListener(null);
        tvBackView = null;
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
    }
}
