/*
 * Binds a LabelPositionAdapter.ViewHolder to its row views. The constructor finds the label text
 * and the check icon in the row layout and stores them in the holder, and unbind clears them
 * again.
 */
package com.ellavik.neiquan.spirit.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.spirit.R;

public class LabelPositionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LabelPositionAdapter.ViewHolder target;

  public LabelPositionAdapter$ViewHolder_ViewBinding(LabelPositionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvLabel'", TextView.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
  }

  @Override
  public void unbind() {
    LabelPositionAdapter.ViewHolder target = this.target;
    // A second unbind call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLabel = null;
    target.ivCheck = null;
  }
}
