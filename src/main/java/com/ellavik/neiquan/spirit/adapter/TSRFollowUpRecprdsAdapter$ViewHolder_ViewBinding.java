/*
 * Butter Knife binding for TSRFollowUpRecprdsAdapter.ViewHolder. The constructor finds each of the
 * eight annotated views by id in the row and stores it in the matching holder field, and it fails
 * at once if a view is missing or has the wrong type. unbind clears those fields and may run only
 * once.
 */
package com.ellavik.neiquan.spirit.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.spirit.R;

public class TSRFollowUpRecprdsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TSRFollowUpRecprdsAdapter.ViewHolder target;

  public TSRFollowUpRecprdsAdapter$ViewHolder_ViewBinding(TSRFollowUpRecprdsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name is used in the error message raised when the id is not found or the
    // view is not a TextView.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTc = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvTc'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_typ, "field 'tvType'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvYiyuan = Utils.findRequiredViewAsType(source, R.id.tv_yiyuan, "field 'tvYiyuan'", TextView.class);
    target.ivYes = Utils.findRequiredViewAsType(source, R.id.iv_yes, "field 'ivYes'", ImageView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    TSRFollowUpRecprdsAdapter.ViewHolder target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvTc = null;
    target.tvType = null;
    target.tvDelete = null;
    target.tvName = null;
    target.tvYiyuan = null;
    target.ivYes = null;
    target.tvMoney = null;
  }
}
