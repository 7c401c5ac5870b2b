/*
 * Connects sixteen views of an InformationAdapter row to the matching holder fields when
 * constructed, looking each up by id and type, and sets all sixteen back to null on unbind. Unbind
 * works once: the holder reference is cleared first, so a later call throws.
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

public class InformationAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set once in the constructor and cleared in unbind; null means the bindings are gone.
   */
  private InformationAdapter.ViewHolder target;

  public InformationAdapter$ViewHolder_ViewBinding(InformationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is absent from the row view or holds a different view type, so
    // the row layout must contain all sixteen ids.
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
    // Copied to a local before this.target is cleared so the fields can still be nulled through
    // it.
    InformationAdapter.ViewHolder target = this.target;
    // Stops a second unbind, since target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this every bound field reads null, so holder code must not touch the views again.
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
