/*
 * Wires the nineteen views of a message-list row into MessageManinAdapter.ViewHolder and releases
 * them again. The constructor looks up each id in the row view and stores the view in the matching
 * holder field, checking its type. unbind nulls every one of those fields. The ids must exist in
 * the row layout with the stated view types, or the lookup fails.
 */
package com.ellavik.neiquan.spirit.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.spirit.R;

public class MessageManinAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MessageManinAdapter.ViewHolder target;

  public MessageManinAdapter$ViewHolder_ViewBinding(MessageManinAdapter.ViewHolder target, View source) {
    this.target = target;

    // The field name and the resource id differ here, tvContent against tv_conten. Both must stay
    // as they are for the lookup to match.
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvLabel'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_conten, "field 'tvContent'", TextView.class);
    // Nested list used for the post's image grid.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.llZan = Utils.findRequiredViewAsType(source, R.id.ll_zan, "field 'llZan'", LinearLayout.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvPinglung = Utils.findRequiredViewAsType(source, R.id.tv_pinglun, "field 'tvPinglung'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.llPinglun = Utils.findRequiredViewAsType(source, R.id.ll_pinglun, "field 'llPinglun'", LinearLayout.class);
    // ivLikeThis and tvLikeThis map to iv_like1 and tv_like1, separate from the like button views
    // iv_like and tv_like bound above.
    target.ivLikeThis = Utils.findRequiredViewAsType(source, R.id.iv_like1, "field 'ivLikeThis'", ImageView.class);
    target.ivComment = Utils.findRequiredViewAsType(source, R.id.iv_comment, "field 'ivComment'", ImageView.class);
    target.tvLikeThis = Utils.findRequiredViewAsType(source, R.id.tv_like1, "field 'tvLikeThis'", TextView.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llComment2 = Utils.findRequiredViewAsType(source, R.id.ll_comment2, "field 'llComment2'", LinearLayout.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    // Nested comment list, paired with the tv_comment text block bound just before it.
    target.recyclerViewComment = Utils.findRequiredViewAsType(source, R.id.recyclerview_comment, "field 'recyclerViewComment'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MessageManinAdapter.ViewHolder target = this.target;
    // A repeated unbind throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all nineteen fields in the same order they were bound.
    target.tvLabel = null;
    target.tvContent = null;
    target.recyclerView = null;
    target.ivMore = null;
    target.llZan = null;
    target.ivLike = null;
    target.tvLike = null;
    target.ivHead = null;
    target.tvPinglung = null;
    target.llContent = null;
    target.llPinglun = null;
    target.ivLikeThis = null;
    target.ivComment = null;
    target.tvLikeThis = null;
    target.llComment = null;
    target.tvTime = null;
    target.llComment2 = null;
    target.tvComment = null;
    target.recyclerViewComment = null;
  }
}
