/*
 * Connects the sixteen view fields of SearchInformationAdapter.ViewHolder to views found by id
 * under a row view, and sets them to null again in unbind. Each lookup uses
 * findRequiredViewAsType, which throws an exception naming the field if the id is missing or the
 * view has another class. So the row layout must contain every id below with the matching widget
 * type.
 */
package com.ellavik.neiquan.spirit.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.spirit.R;

public class SearchInformationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchInformationAdapter.ViewHolder target;

  public SearchInformationAdapter$ViewHolder_ViewBinding(SearchInformationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The ids mirror the @BindView annotations on the ViewHolder's fields. A field added there
    // needs its own lookup here and its own clearing line in unbind.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'mIvCover'", ImageView.class);
    target.mIvCover2 = Utils.findRequiredViewAsType(source, R.id.iv_cover2, "field 'mIvCover2'", ImageView.class);
    target.mIvCover3 = Utils.findRequiredViewAsType(source, R.id.iv_cover3, "field 'mIvCover3'", ImageView.class);
    target.mIvCover4 = Utils.findRequiredViewAsType(source, R.id.iv_cover4, "field 'mIvCover4'", ImageView.class);
    target.ivLetter = Utils.findRequiredViewAsType(source, R.id.iv_letter, "field 'ivLetter'", ImageView.class);
    target.mTvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'mTvLike'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.rlCover = Utils.findRequiredViewAsType(source, R.id.rl_cover, "field 'rlCover'", RelativeLayout.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    target.tvLeble = Utils.findRequiredViewAsType(source, R.id.tv_leble, "field 'tvLeble'", TextView.class);
    target.rlBottomHome = Utils.findRequiredViewAsType(source, R.id.rl_bottom_home, "field 'rlBottomHome'", RelativeLayout.class);
    target.llZhiding = Utils.findRequiredViewAsType(source, R.id.ll_zhiding, "field 'llZhiding'", LinearLayout.class);
    target.tvLike2 = Utils.findRequiredViewAsType(source, R.id.tv_like2, "field 'tvLike2'", TextView.class);
    target.tvComment2 = Utils.findRequiredViewAsType(source, R.id.tv_comment2, "field 'tvComment2'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchInformationAdapter.ViewHolder target = this.target;
    // A second unbind throws, because target is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field bound in the constructor is set back to null here, so the holder keeps no
    // references to the row's views.
    target.mTvTitle = null;
    target.mIvCover = null;
    target.mIvCover2 = null;
    target.mIvCover3 = null;
    target.mIvCover4 = null;
    target.ivLetter = null;
    target.mTvLike = null;
    target.mTvTime = null;
    target.tvComment = null;
    target.rlCover = null;
    target.ivPlay = null;
    target.tvLeble = null;
    target.rlBottomHome = null;
    target.llZhiding = null;
    target.tvLike2 = null;
    target.tvComment2 = null;
  }
}
