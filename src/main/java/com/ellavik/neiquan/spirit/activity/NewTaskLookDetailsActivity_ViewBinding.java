/*
 * Binds the activity's views and its click handler. The constructor finds the back button, the
 * list and the title inside the given root (the window's decor view by default), stores them in
 * the activity's fields and routes back-button clicks to onClick. unbind clears those fields and
 * the listener, and it may run only once.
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

/**
 * 查看任务详情
 */
public class NewTaskLookDetailsActivity_ViewBinding implements Unbinder {
    private NewTaskLookDetailsActivity target;

    private View titleBackView;

    public NewTaskLookDetailsActivity_ViewBinding(NewTaskLookDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NewTaskLookDetailsActivity_ViewBinding(final NewTaskLookDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the view is absent, and the error message names the field and
        // the method.
        view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
        // The view is kept so that unbind can detach its listener.
        titleBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        NewTaskLookDetailsActivity target = this.target;
        // A second call to unbind throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.recyclerView = null;
        target.tvTitle = null;

        titleBackView.setOnClickListener(null);
        titleBackView = null;
    }
}
