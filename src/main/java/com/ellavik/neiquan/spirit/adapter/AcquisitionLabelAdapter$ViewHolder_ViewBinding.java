/*
 * Binds the three views of an AcquisitionLabelAdapter row holder to its fields, and clears them
 * again. The constructor looks up each view by id under the given root view. unbind nulls those
 * fields once, and any later unbind call throws.
 */
package com.ellavik.neiquan.spirit.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.spirit.R;

public class AcquisitionLabelAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AcquisitionLabelAdapter.ViewHolder target;

  public AcquisitionLabelAdapter$ViewHolder_ViewBinding(AcquisitionLabelAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type, and the
    // quoted field name appears in that failure message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'imageView'", ImageView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AcquisitionLabelAdapter.ViewHolder target = this.target;
    // The target reference is cleared before the fields, so a repeated unbind is caught here
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.imageView = null;
    target.llContent = null;
  }
}
