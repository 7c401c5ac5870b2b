/*
 * Fills and clears the four view fields of a TeamDataReportPositionAdapter.ViewHolder. The
 * constructor looks up each view by id under the cell's root view and casts it to the expected
 * type, and unbind() sets each field back to null. A binding can be released only once, because
 * unbind() drops its target reference first.
 */
package com.ellavik.neiquan.spirit.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.spirit.R;

public class TeamDataReportPositionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TeamDataReportPositionAdapter.ViewHolder target;

  public TeamDataReportPositionAdapter$ViewHolder_ViewBinding(
      TeamDataReportPositionAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvName'", TextView.class);
    target.mContent1 = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mContent1'", TextView.class);
    target.rlSearchTeam = Utils.findRequiredViewAsType(source, R.id.rl_search_team, "field 'rlSearchTeam'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    TeamDataReportPositionAdapter.ViewHolder target = this.target;
    // A second unbind() finds the target already null and throws, so callers must not release the
    // same binding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mContent1 = null;
    target.rlSearchTeam = null;
    target.tvName = null;
  }
}
