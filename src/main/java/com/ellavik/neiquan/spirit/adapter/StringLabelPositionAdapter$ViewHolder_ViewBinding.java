/*
 * Binds the label holder's single TextView from R.id.tv_name under the source view and nulls it on
 * unbind. A second unbind throws because the target is already null.
 */
package com.ellavik.neiquan.spirit.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.spirit.R;

public class StringLabelPositionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StringLabelPositionAdapter.ViewHolder target;

  @UiThread
  public StringLabelPositionAdapter$ViewHolder_ViewBinding(
      StringLabelPositionAdapter.ViewHolder target, View source) {
    this.target = target;

    // The field is tvLabel but the id is tv_name. A missing view or one of the wrong type makes
    // the lookup throw.
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StringLabelPositionAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLabel = null;
  }
}
