/*
 * Fills the five view fields of a CommentListAdapter.ViewHolder by looking each view up by id in
 * the row passed as source, and nulls them again on unbind. Each lookup throws when the id is
 * absent or the view has another class, and the quoted field name is what that error reports.
 * unbind can run once per binding, and a second call throws.
 */
package com.ellavik.neiquan.spirit.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.spirit.R;

public class CommentListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommentListAdapter.ViewHolder target;

  public CommentListAdapter$ViewHolder_ViewBinding(CommentListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvTitle'", TextView.class);
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'mIvCover'", ImageView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_commentlist_time, "field 'mTvTime'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_commentlist_delete, "field 'tvDelete'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
  }

  @Override
  public void unbind() {
    CommentListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind hits the check above.
    this.target = null;

    target.mTvTitle = null;
    target.mIvCover = null;
    target.mTvTime = null;
    target.tvDelete = null;
    target.tvUserName = null;
  }
}
