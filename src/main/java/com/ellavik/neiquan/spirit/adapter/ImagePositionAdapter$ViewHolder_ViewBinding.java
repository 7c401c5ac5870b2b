/*
 * Fills the one image field of an ImagePositionAdapter row holder from its row view when
 * constructed, and clears it again on unbind. A second unbind finds target already null and
 * throws.
 */
package com.ellavik.neiquan.spirit.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.spirit.R;

public class ImagePositionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ImagePositionAdapter.ViewHolder target;

  public ImagePositionAdapter$ViewHolder_ViewBinding(ImagePositionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Fails at once if the row lacks this id or the view there is not an ImageView.
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
  }

  @Override
  public void unbind() {
    ImagePositionAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCheck = null;
  }
}
