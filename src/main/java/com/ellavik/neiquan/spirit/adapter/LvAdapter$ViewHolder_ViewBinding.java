/*
 * Binds an LvAdapter.ViewHolder to its row. The constructor finds the name and period text views
 * in the row layout and stores them in the holder, and unbind sets them to null and throws if it
 * is called a second time.
 */
package com.ellavik.neiquan.spirit.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.spirit.R;

public class LvAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LvAdapter.ViewHolder target;

  public LvAdapter$ViewHolder_ViewBinding(LvAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.item_buymeal_day, "field 'mTvName'", TextView.class);
    target.mTvTc = Utils.findRequiredViewAsType(source, R.id.item_buymeal_preice, "field 'mTvTc'", TextView.class);
  }

  @Override
  public void unbind() {
    LvAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvTc = null;
  }
}
