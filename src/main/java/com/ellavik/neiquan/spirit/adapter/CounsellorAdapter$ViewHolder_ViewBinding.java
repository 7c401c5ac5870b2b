/*
 * Fills the sixteen view fields of a CounsellorAdapter.ViewHolder by looking each view up by id in
 * the inflated row, then nulls them all on unbind. The constructor does every lookup at once, so a
 * row layout that lacks any of these ids fails when the holder is created rather than later at
 * bind time.
 */
package com.ellavik.neiquan.spirit.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.spirit.R;

public class CounsellorAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CounsellorAdapter.ViewHolder target;

  public CounsellorAdapter$ViewHolder_ViewBinding(CounsellorAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view is not of the given class; the quoted
    // field name is what that error reports.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mContent1 = Utils.findRequiredViewAsType(source, R.id.tv_content1, "field 'mContent1'", TextView.class);
    target.mContent2 = Utils.findRequiredViewAsType(source, R.id.tv_content2, "field 'mContent2'", TextView.class);
    target.mContent3 = Utils.findRequiredViewAsType(source, R.id.tv_content3, "field 'mContent3'", TextView.class);
    target.mContent4 = Utils.findRequiredViewAsType(source, R.id.tv_content4, "field 'mContent4'", TextView.class);
    target.mContent5 = Utils.findRequiredViewAsType(source, R.id.tv_content5, "field 'mContent5'", TextView.class);
    target.mContent6 = Utils.findRequiredViewAsType(source, R.id.tv_content6, "field 'mContent6'", TextView.class);
    target.mContent7 = Utils.findRequiredViewAsType(source, R.id.tv_content7, "field 'mContent7'", TextView.class);
    target.ivErr = Utils.findRequiredViewAsType(source, R.id.iv_err, "field 'ivErr'", ImageView.class);
    // rl6 is looked up as a RelativeLayout, so the layout's view with id rl_6 must be that class
    // or a subclass.
    target.rl6 = Utils.findRequiredViewAsType(source, R.id.rl_6, "field 'rl6'", RelativeLayout.class);
    target.tvStudy = Utils.findRequiredViewAsType(source, R.id.tv_study, "field 'tvStudy'", TextView.class);
    target.tvTest = Utils.findRequiredViewAsType(source, R.id.tv_test, "field 'tvTest'", TextView.class);
    target.tvTrain = Utils.findRequiredViewAsType(source, R.id.tv_train, "field 'tvTrain'", TextView.class);
    target.tvClearance = Utils.findRequiredViewAsType(source, R.id.tv_clearance, "field 'tvClearance'", TextView.class);
    target.tvTaskNum = Utils.findRequiredViewAsType(source, R.id.tv_tasknum, "field 'tvTaskNum'", TextView.class);
    target.tvKnowledgeNum = Utils.findRequiredViewAsType(source, R.id.tv_knowledgenum, "field 'tvKnowledgeNum'", TextView.class);
  }

  @Override
  public void unbind() {
    CounsellorAdapter.ViewHolder target = this.target;
    // unbind works once per binding: target is cleared first, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the holder from keeping references to this row's views.
    target.mTvName = null;
    target.mContent1 = null;
    target.mContent2 = null;
    target.mContent3 = null;
    target.mContent4 = null;
    target.mContent5 = null;
    target.mContent6 = null;
    target.mContent7 = null;
    target.ivErr = null;
    target.rl6 = null;
    target.tvStudy = null;
    target.tvTest = null;
    target.tvTrain = null;
    target.tvClearance = null;
    target.tvTaskNum = null;
    target.tvKnowledgeNum = null;
  }
}
