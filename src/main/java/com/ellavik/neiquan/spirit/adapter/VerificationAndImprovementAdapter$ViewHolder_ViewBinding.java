/*
 * Fills the four view fields of an outer-list ViewHolder from its row view when constructed, and
 * sets them back to null in unbind. Each lookup is a required find, so a missing id or a view of
 * the wrong type fails while binding, not later when the adapter touches the field.
 */
package com.ellavik.neiquan.spirit.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.spirit.R;

public class VerificationAndImprovementAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VerificationAndImprovementAdapter.ViewHolder target;

  @UiThread
  public VerificationAndImprovementAdapter$ViewHolder_ViewBinding(VerificationAndImprovementAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'recyclerView'", RecyclerView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerificationAndImprovementAdapter.ViewHolder target = this.target;
    // The first unbind sets target to null, so a second call throws: each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The holder's own fields are nulled too, so the holder no longer holds its views.
    target.tvTitle = null;
    target.tvTime = null;
    target.recyclerView = null;
    target.tvGrade = null;
  }
}
