/*
 * Connects one comment row's views to the fields of DesCommentListAdapter.ViewHolder and clears
 * them again. The constructor finds each required view by id inside the row's root view, casts it
 * to the field's type and stores it. unbind nulls the same eight fields. unbind can succeed only
 * once, because the first call drops the target and a second call throws IllegalStateException.
 */
package com.ellavik.neiquan.spirit.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.spirit.R;

public class DesCommentListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DesCommentListAdapter.ViewHolder target;

  public DesCommentListAdapter$ViewHolder_ViewBinding(DesCommentListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Ids and field names do not match one to one: tv_content fills mTvTitle and iv_user_head
    // fills mIvCover. The quoted text names the field in the error raised when the view is absent
    // from the layout.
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
    DesCommentListAdapter.ViewHolder target = this.target;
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
