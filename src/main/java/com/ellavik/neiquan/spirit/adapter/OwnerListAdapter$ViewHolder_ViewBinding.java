/*
 * Binds the ten view fields of OwnerListAdapter.ViewHolder to views found by id inside a row's
 * root view, and clears them again on unbind. The constructor fills every field in one pass.
 * unbind nulls the same fields and drops the target, so each instance can be unbound only once.
 */
package com.ellavik.neiquan.spirit.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.spirit.R;

public class OwnerListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OwnerListAdapter.ViewHolder target;

  @UiThread
  public OwnerListAdapter$ViewHolder_ViewBinding(OwnerListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class,
    // and the quoted field name goes into that exception's message.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivContent = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'ivContent'", ImageView.class);
    // The ids iv_1, iv_2 and iv_3 are looked up as TextView, which matches the field types
    // declared in the holder.
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", TextView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv2'", TextView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'iv3'", TextView.class);
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.ivPeitan = Utils.findRequiredViewAsType(source, R.id.iv_peitan, "field 'ivPeitan'", ImageView.class);
    target.tvPeitan = Utils.findRequiredViewAsType(source, R.id.tv_peitan, "field 'tvPeitan'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OwnerListAdapter.ViewHolder target = this.target;
    // A second call ends here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.tvContent = null;
    target.ivContent = null;
    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;
    target.ivMessage = null;
    target.tvMessage = null;
    target.ivPeitan = null;
    target.tvPeitan = null;
  }
}
