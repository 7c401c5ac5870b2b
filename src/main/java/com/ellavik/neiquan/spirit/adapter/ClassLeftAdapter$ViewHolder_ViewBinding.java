/*
 * Butter Knife binding that fills the four view fields of ClassLeftAdapter.ViewHolder from a row
 * view and clears them again in unbind. A missing id, or a view of the wrong type, fails in the
 * constructor. unbind nulls target first, so calling it twice throws IllegalStateException.
 */
package com.ellavik.neiquan.spirit.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.spirit.R;

public class ClassLeftAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClassLeftAdapter.ViewHolder target;

  public ClassLeftAdapter$ViewHolder_ViewBinding(ClassLeftAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Uses the untyped lookup because viewSel is declared as a plain View, so no cast check is
    // needed.
    target.viewSel = Utils.findRequiredView(source, R.id.view_sel, "field 'viewSel'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_tltle, "field 'mTvTitle'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'relativeLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ClassLeftAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewSel = null;
    target.mTvTitle = null;
    target.tvSize = null;
    target.relativeLayout = null;
  }
}
