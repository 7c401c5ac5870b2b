/*
 * Wires TaskDailysAdapter.ViewHolder's two text views to the row layout, and clears them again on
 * unbind.
 */
package com.ellavik.neiquan.spirit.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.spirit.R;

public class TaskDailysAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TaskDailysAdapter.ViewHolder target;

  public TaskDailysAdapter$ViewHolder_ViewBinding(TaskDailysAdapter.ViewHolder target, View source) {
    this.target = target;

    // Finds each view by id and casts it to TextView; a missing or mismatched view fails here with
    // the field name in the message.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvName'", TextView.class);
    target.tvStudyNmu = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvStudyNmu'", TextView.class);
  }

  @Override
  public void unbind() {
    TaskDailysAdapter.ViewHolder target = this.target;
    // Because target is cleared before the fields, a second unbind throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.tvStudyNmu = null;
  }
}
