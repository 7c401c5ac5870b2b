/*
 * Connects the eight TextView fields of a TeamDataReportAdapter.ViewHolder to views inside its
 * row, then detaches them again. The constructor looks up each view by id in the source view and
 * stores it in the holder. unbind nulls the same fields and drops the holder reference, so the two
 * must run in that order and unbind runs once.
 */
package com.ellavik.neiquan.spirit.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.spirit.R;

public class TeamDataReportAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TeamDataReportAdapter.ViewHolder target;

  public TeamDataReportAdapter$ViewHolder_ViewBinding(TeamDataReportAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: if the layout lacks one of these ids, or has a non-TextView under
    // it, the constructor throws instead of leaving a null field for onBindViewHolder.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mContent1 = Utils.findRequiredViewAsType(source, R.id.tv_content1, "field 'mContent1'", TextView.class);
    target.mContent2 = Utils.findRequiredViewAsType(source, R.id.tv_content2, "field 'mContent2'", TextView.class);
    target.mContent3 = Utils.findRequiredViewAsType(source, R.id.tv_content3, "field 'mContent3'", TextView.class);
    target.mContent4 = Utils.findRequiredViewAsType(source, R.id.tv_content4, "field 'mContent4'", TextView.class);
    target.mContent5 = Utils.findRequiredViewAsType(source, R.id.tv_content5, "field 'mContent5'", TextView.class);
    target.mContent6 = Utils.findRequiredViewAsType(source, R.id.tv_content6, "field 'mContent6'", TextView.class);
    target.mContent7 = Utils.findRequiredViewAsType(source, R.id.tv_content7, "field 'mContent7'", TextView.class);
  }

  @Override
  public void unbind() {
    TeamDataReportAdapter.ViewHolder target = this.target;
    // The target reference serves as the bound flag, so a second unbind throws instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mContent1 = null;
    target.mContent2 = null;
    target.mContent3 = null;
    target.mContent4 = null;
    target.mContent5 = null;
    target.mContent6 = null;
    target.mContent7 = null;
  }
}
