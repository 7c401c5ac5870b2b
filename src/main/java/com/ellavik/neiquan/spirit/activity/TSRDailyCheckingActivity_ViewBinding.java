/*
 * Binds TSRDailyCheckingActivity's fields to views under a root view and sends clicks on five
 * views to the activity's onClick: title_back, title_iv, tv_comment, tv_class and tv_toto. Each
 * clickable view is also kept in a field of this class, because unbind() needs it to remove the
 * listener after it has nulled the activity's fields. unbind() throws if it is called a second
 * time.
 */
package com.ellavik.neiquan.spirit.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.spirit.R;

public class TSRDailyCheckingActivity_ViewBinding implements Unbinder {
  private TSRDailyCheckingActivity target;

  private View view2131297614;

  private View view2131297634;

  private View view2131297593;

  private View view2131297555;

  private View view2131296769;

  /**
   * The decor view is used as the search root, so the activity's content view must already be set.
   */
  public TSRDailyCheckingActivity_ViewBinding(TSRDailyCheckingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: an absent id or a mismatched type throws IllegalStateException here,
   * with the quoted description in the message.
   */
  public TSRDailyCheckingActivity_ViewBinding(final TSRDailyCheckingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view2131297614 = view;
    // Taps that come faster than the debouncer's posted re-enable are dropped, and the anonymous
    // listener holds target until unbind().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_iv, "field 'ivTitle' and method 'onClick'");
    target.ivTitle = Utils.castView(view, R.id.title_iv, "field 'ivTitle'", ImageView.class);
    view2131297634 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.recyclerViewPerson = Utils.findRequiredViewAsType(source, R.id.recycleviewPerson, "field 'recyclerViewPerson'", RecyclerView.class);
    target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager2'", ViewPager2.class);
    // viewComment and viewClass are stored as plain View without a cast, so any view type with
    // these ids is accepted.
    target.viewComment = Utils.findRequiredView(source, R.id.v_comment, "field 'viewComment'");
    target.viewClass = Utils.findRequiredView(source, R.id.v_class, "field 'viewClass'");
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComent' and method 'onClick'");
    target.tvComent = Utils.castView(view, R.id.tv_comment, "field 'tvComent'", TextView.class);
    view2131297593 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_class, "field 'tvClass' and method 'onClick'");
    target.tvClass = Utils.castView(view, R.id.tv_class, "field 'tvClass'", TextView.class);
    view2131297555 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.popLinear = Utils.findRequiredViewAsType(source, R.id.pop_linear, "field 'popLinear'", LinearLayout.class);
    // tv_toto gets a click handler only, with no activity field. The view is kept in
    // view2131296769 just so unbind() can detach it.
    view = Utils.findRequiredView(source, R.id.tv_toto, "method 'onClick'");
    view2131296769 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TSRDailyCheckingActivity target = this.target;
    // Clearing target first is what makes a repeated unbind() throw instead of touching views
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.ivTitle = null;
    target.tvName = null;
    target.tvTime = null;
    target.recyclerViewPerson = null;
    target.viewPager2 = null;
    target.viewComment = null;
    target.viewClass = null;
    target.tvComent = null;
    target.tvClass = null;
    target.popLinear = null;

    // The listeners are removed after the activity fields are nulled, because they are reached
    // through this class's own copies of the views.
    view2131297614.setOnClickListener(null);
    view2131297614 = null;
    view2131297634.setOnClickListener(null);
    view2131297634 = null;
    view2131297593.setOnClickListener(null);
    view2131297593 = null;
    view2131297555.setOnClickListener(null);
    view2131297555 = null;
    view2131296769.setOnClickListener(null);
    view2131296769 = null;
  }
}
