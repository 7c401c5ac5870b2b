/*
 * Wires the views of SpeechPracticeReportActivity into its fields and routes back-arrow taps to
 * the activity's onClick, then undoes both in unbind. The two-argument constructor looks the views
 * up under a given root view, and the one-argument form passes the activity's window decor view as
 * that root. The binding keeps the target and the clicked view so that unbind can clear them, and
 * unbind may run only once.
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

public class SpeechPracticeReportActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null here marks the bindings as already cleared.
   */
  private SpeechPracticeReportActivity target;

  /**
   * Kept only so unbind can remove the listener it installed here.
   */
  private View titleBackClick;

  public SpeechPracticeReportActivity_ViewBinding(SpeechPracticeReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SpeechPracticeReportActivity_ViewBinding(final SpeechPracticeReportActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, so every bound view must exist in
    // the layout.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    titleBackClick = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.ivTabImg = Utils.findRequiredViewAsType(source, R.id.iv_tabimg, "field 'ivTabImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    SpeechPracticeReportActivity target = this.target;
    // A second unbind call throws here instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.mTabLayout = null;
    target.mViewpager = null;
    target.ivTabImg = null;

    titleBackClick.setOnClickListener(null);
    titleBackClick = null;
  }
}
