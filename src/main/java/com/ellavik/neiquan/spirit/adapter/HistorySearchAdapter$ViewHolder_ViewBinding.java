/*
 * Connects the single text view of a search history row, id type, to
 * HistorySearchAdapter.ViewHolder.mType and clears it on unbind. A second unbind throws
 * IllegalStateException because the target is already null.
 */
package com.ellavik.neiquan.spirit.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.spirit.R;

public class HistorySearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HistorySearchAdapter.ViewHolder target;

  public HistorySearchAdapter$ViewHolder_ViewBinding(HistorySearchAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mType = Utils.findRequiredViewAsType(source, R.id.type, "field 'mType'", TextView.class);
  }

  @Override
  public void unbind() {
    HistorySearchAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mType = null;
  }
}
