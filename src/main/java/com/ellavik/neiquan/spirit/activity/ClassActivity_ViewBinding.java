/*
 * Wires ClassActivity's views for ButterKnife. The constructor finds the back image and title text
 * in a root view, stores them in the activity's fields and sends back-button clicks to the
 * activity's onClick; unbind undoes each step.
 */
package com.ellavik.neiquan.spirit.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.spirit.R;

/**
 * describe: ClassActivity_ViewBinding
 */
public class ClassActivity_ViewBinding implements Unbinder {
    private ClassActivity target;

    /**
     * Kept so unbind can still remove the click listener after the activity's own back field has
     * been cleared.
     */
    private View titleBackView;

    public ClassActivity_ViewBinding(ClassActivity target) {
        // With no root view given, the window's decor view is searched, so setContentView must
        // already have run.
        this(target, target.getWindow().getDecorView());
    }

    public ClassActivity_ViewBinding(final ClassActivity target, View source) {
        this.target = target;

        View    view;
        view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
        titleBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    }

    @Override
    public void unbind() {
        ClassActivity target = this.target;
        // unbind may run once only; a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.title = null;

        titleBackView.setOnClickListener(null);
        titleBackView = null;

    }
}
