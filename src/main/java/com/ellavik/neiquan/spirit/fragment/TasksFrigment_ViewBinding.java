/*
 * Connects a TasksFrigment to its layout. The constructor looks up each required view by id, casts
 * it to the field's type and stores it on the fragment. unbind clears those fields again, and it
 * may run only once per binding.
 */
package com.ellavik.neiquan.spirit.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.widget.tablayout.SlidingTabLayout;

public class TasksFrigment_ViewBinding implements Unbinder {
  private TasksFrigment target;

  public TasksFrigment_ViewBinding(TasksFrigment target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is absent from source or the view has a
    // different type, so the layout must contain all five views.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tvShequ = Utils.findRequiredViewAsType(source, R.id.tv_shequ, "field 'tvShequ'", TextView.class);
    target.tvJiaoliu = Utils.findRequiredViewAsType(source, R.id.tv_jiaoliu, "field 'tvJiaoliu'", TextView.class);
    target.tvReport = Utils.findRequiredViewAsType(source, R.id.tv_report, "field 'tvReport'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
  }

  @Override
  public void unbind() {
    TasksFrigment target = this.target;
    // A second unbind fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tvShequ = null;
    target.tvJiaoliu = null;
    target.tvReport = null;
    target.tabLayout = null;
  }
}
