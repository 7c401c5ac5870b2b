/*
 * Binds the single title TextView of a center label row to its view holder by id and releases it
 * on unbind, following ButterKnife's Unbinder contract.
 */
package com.ellavik.neiquan.spirit.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.spirit.R;

public class NewClassLabelListCenterAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewClassLabelListCenterAdapter.ViewHolder target;

  public NewClassLabelListCenterAdapter$ViewHolder_ViewBinding(
      NewClassLabelListCenterAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    NewClassLabelListCenterAdapter.ViewHolder target = this.target;
    // target is cleared on the first unbind, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
