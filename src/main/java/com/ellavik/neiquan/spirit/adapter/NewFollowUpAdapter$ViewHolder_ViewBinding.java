/*
 * Binds the four view fields of a NewFollowUpAdapter.ViewHolder to views under the source view,
 * looked up by id, and nulls those fields again on unbind. The constructor must run first, and
 * unbind works only once: a second call finds target null and throws IllegalStateException.
 */
package com.ellavik.neiquan.spirit.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.spirit.R;

public class NewFollowUpAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewFollowUpAdapter.ViewHolder target;

  public NewFollowUpAdapter$ViewHolder_ViewBinding(NewFollowUpAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing from the layout or
    // the view has another type, so a layout without any one of these four ids fails at binding
    // time.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_leiji, "field 'mTvName'", TextView.class);
    target.mTvHeight = Utils.findRequiredViewAsType(source, R.id.tv_hight, "field 'mTvHeight'", CheckBox.class);
    target.radioCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'radioCenter'", CheckBox.class);
    target.radioLow = Utils.findRequiredViewAsType(source, R.id.tv_low, "field 'radioLow'", CheckBox.class);
  }

  @Override
  public void unbind() {
    NewFollowUpAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvHeight = null;
    target.radioCenter = null;
    target.radioLow = null;
  }
}
