/*
 * Looks up the six TextViews of one top-list row by resource id and stores them on that row's view
 * holder, then clears them again through ButterKnife's Unbinder contract. The constructor does
 * every lookup at once, and unbind may be called at most once after it.
 */
package com.ellavik.neiquan.spirit.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.spirit.R;

public class NewCheckTopAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewCheckTopAdapter.ViewHolder target;

  public NewCheckTopAdapter$ViewHolder_ViewBinding(NewCheckTopAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the inflated layout or the view is not a
    // TextView, so a layout mismatch shows up as soon as the holder is built.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTv1 = Utils.findRequiredViewAsType(source, R.id.tv_object_1, "field 'mTv1'", TextView.class);
    target.mTv2 = Utils.findRequiredViewAsType(source, R.id.tv_object_2, "field 'mTv2'", TextView.class);
    target.mTv3 = Utils.findRequiredViewAsType(source, R.id.tv_object_3, "field 'mTv3'", TextView.class);
    target.mTv4 = Utils.findRequiredViewAsType(source, R.id.tv_object_4, "field 'mTv4'", TextView.class);
    target.mTv5 = Utils.findRequiredViewAsType(source, R.id.tv_object_5, "field 'mTv5'", TextView.class);
  }

  @Override
  public void unbind() {
    NewCheckTopAdapter.ViewHolder target = this.target;
    // Clearing target before nulling the fields makes a second unbind throw rather than pass
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTv1 = null;
    target.mTv2 = null;
    target.mTv3 = null;
    target.mTv4 = null;
    target.mTv5 = null;
  }
}
