/*
 * Binds the tvTitle field of UMInfoStringAdapter's row holder to the view with id pop_img_album in
 * an inflated row, and clears it on unbind. That view must be a TextView, and a second unbind call
 * throws.
 */
package com.ellavik.neiquan.spirit.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.spirit.R;

public class UMInfoStringAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UMInfoStringAdapter.ViewHolder target;

  public UMInfoStringAdapter$ViewHolder_ViewBinding(UMInfoStringAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.pop_img_album, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    UMInfoStringAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
