/*
 * Fills the four view fields of a nested-list ViewHolder from its row view when constructed, and
 * sets them back to null in unbind. Each required lookup fails at bind time if the id is missing
 * or the view has another type, so the layout item_verificationdetails must provide all four ids.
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

public class VerificationAndImprovementDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VerificationAndImprovementDetailsAdapter.ViewHolder target;

  @UiThread
  public VerificationAndImprovementDetailsAdapter$ViewHolder_ViewBinding(VerificationAndImprovementDetailsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'recyclerView'", RecyclerView.class);
    target.tvRemork = Utils.findRequiredViewAsType(source, R.id.tv_remork, "field 'tvRemork'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerificationAndImprovementDetailsAdapter.ViewHolder target = this.target;
    // Since the first unbind sets target to null, a second call throws and each binding is
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.recyclerView = null;
    target.tvRemork = null;
  }
}
