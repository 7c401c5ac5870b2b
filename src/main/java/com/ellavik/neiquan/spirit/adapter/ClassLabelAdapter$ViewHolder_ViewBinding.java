/*
 * Butter Knife binding that fills the four view fields of ClassLabelAdapter.ViewHolder from a row
 * view and clears them again in unbind. The constructor fails at once if any id is missing or has
 * the wrong view type. unbind nulls target before clearing the fields, so a second call throws
 * IllegalStateException.
 */
package com.ellavik.neiquan.spirit.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.spirit.R;

public class ClassLabelAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClassLabelAdapter.ViewHolder target;

  public ClassLabelAdapter$ViewHolder_ViewBinding(ClassLabelAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name only feeds the error message that is raised when the lookup fails.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'imageView'", ImageView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content1, "field 'llContent'", RelativeLayout.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
  }

  @Override
  public void unbind() {
    ClassLabelAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.imageView = null;
    target.llContent = null;
    target.ivType = null;
  }
}
