/*
 * Binds CollectionActivity's views for ButterKnife. The back image, title, tab layout and view
 * pager are found in a root view and assigned to the activity's package-visible fields, and
 * back-button clicks are forwarded to the activity's onClick. unbind nulls those fields, detaches
 * the listener and may be called only once.
 */
package com.ellavik.neiquan.spirit.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.widget.tablayout.SlidingTabLayout;

/**
 * describe: CollectionActivity_ViewBinding
 */
public class CollectionActivity_ViewBinding implements Unbinder {
    private CollectionActivity target;

    /**
     * Retains the back view so its listener can still be removed in unbind after target.back has
     * been nulled.
     */
    private View titleBackView;

    public CollectionActivity_ViewBinding(CollectionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CollectionActivity_ViewBinding(final CollectionActivity target, View source) {
        this.target = target;

        View    view;
        // findRequiredView throws if the id is absent, naming the field and method in the message;
        // the one view serves both the field and the click binding.
        view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
        titleBackView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread resets it, so a
        // fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        CollectionActivity target = this.target;
        // A second unbind finds target already null and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.title = null;
        target.tabLayout = null;
        target.viewpager = null;

        titleBackView.setOnClickListener(null);
        titleBackView = null;

    }
}
