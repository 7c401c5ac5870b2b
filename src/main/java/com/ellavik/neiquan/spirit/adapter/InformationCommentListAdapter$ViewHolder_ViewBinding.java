/*
 * Links each view field of an InformationCommentListAdapter.ViewHolder to its view in the row
 * layout, and can clear those links again. The constructor looks up every field inside the given
 * source view, and unbind drops them, which is allowed once per binding.
 */
package com.ellavik.neiquan.spirit.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.spirit.R;

public class InformationCommentListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. unbind sets this to null, which marks the binding as
   * cleared.
   */
  private InformationCommentListAdapter.ViewHolder target;

  public InformationCommentListAdapter$ViewHolder_ViewBinding(InformationCommentListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from source or the view
    // has another type, so the row layout must contain all eight views.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvTitle'", TextView.class);
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'mIvCover'", ImageView.class);
    target.mTvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'mTvLike'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_commentlist_time, "field 'mTvTime'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_commentlist_delete, "field 'tvDelete'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.ivZan = Utils.findRequiredViewAsType(source, R.id.item_comment_like, "field 'ivZan'", ImageView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_commentlist_comment, "field 'tvComment'", TextView.class);
  }

  @Override
  public void unbind() {
    InformationCommentListAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvCover = null;
    target.mTvLike = null;
    target.mTvTime = null;
    target.tvDelete = null;
    target.tvUserName = null;
    target.ivZan = null;
    target.tvComment = null;
  }
}
