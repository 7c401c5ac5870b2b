/*
 * Binds the title bar, a SlidingTabLayout and a ViewPager of TeacherPracticeAuditReviewedActivity
 * to its fields. Clicks on title_back and title_iv go to the activity's onClick(View). A missing
 * or mistyped view makes construction throw IllegalStateException. unbind nulls the six fields,
 * clears both listeners and throws if called a second time.
 */
package com.ellavik.neiquan.spirit.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.widget.tablayout.SlidingTabLayout;

public class TeacherPracticeAuditReviewedActivity_ViewBinding implements Unbinder {
  private TeacherPracticeAuditReviewedActivity target;

  /**
   * Only these two views get listeners. They are kept here so unbind can detach them after the
   * activity's fields are cleared.
   */
  private View viewTitleBack;
  private View viewTitleIv;

  /**
   * Searches from the decor view, so this must run after the activity's content view is set.
   */
  public TeacherPracticeAuditReviewedActivity_ViewBinding(TeacherPracticeAuditReviewedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TeacherPracticeAuditReviewedActivity_ViewBinding(final TeacherPracticeAuditReviewedActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    viewTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_iv, "field 'TitleRightIv' and method 'onClick'");
    target.TitleRightIv = Utils.castView(view, R.id.title_iv, "field 'TitleRightIv'", ImageView.class);
    viewTitleIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.popLinear = Utils.findRequiredViewAsType(source, R.id.pop_linear, "field 'popLinear'", LinearLayout.class);
    // The tab layout and the pager are only bound here; this class neither links them nor gives
    // the pager an adapter.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    TeacherPracticeAuditReviewedActivity target = this.target;
    // target also serves as the bound flag: null means unbind has already run, and a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.TitleRightIv = null;
    target.popLinear = null;
    target.mTabLayout = null;
    target.mViewpager = null;

    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewTitleIv.setOnClickListener(null);
    viewTitleIv = null;
  }
}
