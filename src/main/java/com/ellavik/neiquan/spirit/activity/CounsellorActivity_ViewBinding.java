/*
 * Connects CounsellorActivity's layout to its fields for ButterKnife. It finds the back image,
 * title, tab layout and view pager in a root view, assigns them to the activity and forwards
 * back-button clicks to onClick. unbind reverses this and throws if called a second time.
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
 * describe: CounsellorActivity_ViewBinding
 */
public class CounsellorActivity_ViewBinding implements Unbinder {
    private CounsellorActivity target;

    /**
     * Kept separately because unbind clears target.back before it removes the click listener.
     */
    private View titleBackView;

    public CounsellorActivity_ViewBinding(CounsellorActivity target) {
        // Searches the window's decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    public CounsellorActivity_ViewBinding(final CounsellorActivity target, View source) {
        this.target = target;

        View    view;
        // Throws if the layout has no title_back view; the message names both the field and the
        // click method bound to it.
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
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
        // The layout id is viewpager while the field is viewPager; the message string names the
        // field for the error report.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        CounsellorActivity target = this.target;
        // target becomes null after the first unbind, so a repeat call is rejected here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.title = null;
        target.tabLayout = null;
        target.viewPager = null;

        titleBackView.setOnClickListener(null);
        titleBackView = null;

    }
}
