/*
 * Connects ReportRecordsAdapter.ViewHolder to the nine views of a report row. The constructor
 * finds each view by id in the source view and assigns the matching holder field. unbind sets
 * every field back to null, so the holder stops referring to the row's views. Each lookup fails
 * with an exception if its id is missing or the view has another type.
 */
package com.ellavik.neiquan.spirit.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.spirit.R;

public class ReportRecordsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReportRecordsAdapter.ViewHolder target;

  public ReportRecordsAdapter$ViewHolder_ViewBinding(ReportRecordsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekBar'", SeekBar.class);
    // mTvTime comes from the id time2, not from an id matching the field name.
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.time2, "field 'mTvTime'", TextView.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvFlowTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_flow, "field 'tvFlowTitle'", TextView.class);
    // rlQuestion maps to testquesition_ll, which must be a RelativeLayout.
    target.rlQuestion = Utils.findRequiredViewAsType(source, R.id.testquesition_ll, "field 'rlQuestion'", RelativeLayout.class);
    target.tvYiYi = Utils.findRequiredViewAsType(source, R.id.tv_yiyi, "field 'tvYiYi'", TextView.class);
  }

  @Override
  public void unbind() {
    ReportRecordsAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvContent = null;
    target.seekBar = null;
    target.mTvTime = null;
    target.ivPlay = null;
    target.rlTitle = null;
    target.tvFlowTitle = null;
    target.rlQuestion = null;
    target.tvYiYi = null;
  }
}
