/*
 * Binds and releases the one title TextView of MessageDetailsStringAdapter.ViewHolder. The
 * constructor finds R.id.msg_child_title in the row view, and unbind sets mTvTitle back to null.
 */
package com.ellavik.neiquan.spirit.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.spirit.R;

public class MessageDetailsStringAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MessageDetailsStringAdapter.ViewHolder target;

  public MessageDetailsStringAdapter$ViewHolder_ViewBinding(MessageDetailsStringAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.msg_child_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    MessageDetailsStringAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
  }
}
