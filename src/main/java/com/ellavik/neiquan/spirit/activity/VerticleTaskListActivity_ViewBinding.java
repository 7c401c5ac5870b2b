/*
 * Binds the task list activity's views from its layout to the activity's fields and sends clicks
 * on the back and submit views to the activity's onClick. It keeps both clickable views so that
 * unbind can detach their listeners. unbind then nulls every bound field, and it can run only once
 * per binding.
 */
package com.ellavik.neiquan.spirit.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.spirit.R;

public class VerticleTaskListActivity_ViewBinding implements Unbinder {
  private VerticleTaskListActivity target;

  private View viewTitleBack;

  private View viewSubmit;

  /**
   * The window's decor view is the root for every lookup, so the activity's content view must
   * already be set when this runs.
   */
  public VerticleTaskListActivity_ViewBinding(VerticleTaskListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VerticleTaskListActivity_ViewBinding(final VerticleTaskListActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    viewTitleBack = view;
    // The debouncing listener suppresses repeated clicks in quick succession before delegating to
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.recyclerViewLeft = Utils.findRequiredViewAsType(source, R.id.recyclerViewLeft, "field 'recyclerViewLeft'", RecyclerView.class);
    target.recyclerViewRight = Utils.findRequiredViewAsType(source, R.id.recyclerViewRight, "field 'recyclerViewRight'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    VerticleTaskListActivity target = this.target;
    // Because target is cleared right after this check, a second unbind throws instead of clearing
    // views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.recyclerViewLeft = null;
    target.recyclerViewRight = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which capture
    // target.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
