/*
 * Binds nine views of ProblemActivity to its fields and sends clicks on five of them to the
 * activity's single onClick(View): title_back, tv_starttime, tv_stoptime, submit and
 * title_complete. Each view must exist under source with the stated class, or construction throws
 * IllegalStateException. unbind nulls the nine fields, then clears the five listeners through this
 * class's own references, and throws if called again.
 */
package com.ellavik.neiquan.spirit.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.spirit.R;

public class ProblemActivity_ViewBinding implements Unbinder {
  private ProblemActivity target;

  /**
   * The views that got a listener. They are held here so unbind can detach them after the
   * activity's fields are already null.
   */
  private View viewTitleBack;
  private View viewTvStarttime;
  private View viewTvStoptime;
  private View viewSubmit;
  private View viewTitleComplete;

  /**
   * Uses the decor view as the search root, so the activity's content view must be set before this
   * runs.
   */
  public ProblemActivity_ViewBinding(ProblemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProblemActivity_ViewBinding(final ProblemActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    viewTitleBack = view;
    // Every listener forwards to the same onClick, so the activity tells the five sources apart by
    // id. The debouncing base class lets a burst of taps through only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_starttime, "field 'tvStartTime' and method 'onClick'");
    target.tvStartTime = Utils.castView(view, R.id.tv_starttime, "field 'tvStartTime'", TextView.class);
    viewTvStarttime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_stoptime, "field 'tvStopTime' and method 'onClick'");
    target.tvStopTime = Utils.castView(view, R.id.tv_stoptime, "field 'tvStopTime'", TextView.class);
    viewTvStoptime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_complete, "field 'title_complete' and method 'onClick'");
    // title_complete is cast to ImageView here, while NewCustomerActivity's binding casts the same
    // id to TextView. Each activity's own layout decides which class has to be given.
    target.title_complete = Utils.castView(view, R.id.title_complete, "field 'title_complete'", ImageView.class);
    viewTitleComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.popLinear = Utils.findRequiredViewAsType(source, R.id.pop_linear, "field 'popLinear'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ProblemActivity target = this.target;
    // A null target marks the binding as spent; a repeated call throws here before touching any
    // view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.back = null;
    target.title = null;
    target.llTop = null;
    target.tvStartTime = null;
    target.tvStopTime = null;
    target.submit = null;
    target.title_complete = null;
    target.popLinear = null;

    // Removing the listeners drops the anonymous objects that capture target, so these views no
    // longer refer to the activity.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewTvStarttime.setOnClickListener(null);
    viewTvStarttime = null;
    viewTvStoptime.setOnClickListener(null);
    viewTvStoptime = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewTitleComplete.setOnClickListener(null);
    viewTitleComplete = null;
  }
}
