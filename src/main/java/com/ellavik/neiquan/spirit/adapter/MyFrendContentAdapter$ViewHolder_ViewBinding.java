/*
 * Fills the row views of a MyFrendContentAdapter.ViewHolder by looking each one up by resource id
 * in the row's view tree, and unbind later sets those fields to null again. The constructor must
 * run first. unbind can run only once, because it clears target and a second call throws. Each
 * lookup is a ButterKnife required lookup, so a missing id or a view of another type fails while
 * the holder is built.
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

public class MyFrendContentAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields this object fills; null once unbind has run, which marks the bindings
   * as cleared.
   */
  private MyFrendContentAdapter.ViewHolder target;

  public MyFrendContentAdapter$ViewHolder_ViewBinding(MyFrendContentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Field names do not always match the ids: tvLabel takes tv_name, and ivLikeThis and
    // tvLikeThis take iv_like1 and tv_like1. The quoted field text is only used in the error
    // message when a lookup fails.
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvLabel'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_conten, "field 'tvContent'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.llZan = Utils.findRequiredViewAsType(source, R.id.ll_zan, "field 'llZan'", LinearLayout.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvPinglung = Utils.findRequiredViewAsType(source, R.id.tv_pinglun, "field 'tvPinglung'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.llPinglun = Utils.findRequiredViewAsType(source, R.id.ll_pinglun, "field 'llPinglun'", LinearLayout.class);
    target.ivLikeThis = Utils.findRequiredViewAsType(source, R.id.iv_like1, "field 'ivLikeThis'", ImageView.class);
    target.tvLikeThis = Utils.findRequiredViewAsType(source, R.id.tv_like1, "field 'tvLikeThis'", TextView.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyFrendContentAdapter.ViewHolder target = this.target;
    // Copying target to a local and then clearing the field makes a repeated unbind throw instead
    // of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, so the holder keeps no reference to the
    // old row views.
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
    target.tvLikeThis = null;
    target.llComment = null;
  }
}
