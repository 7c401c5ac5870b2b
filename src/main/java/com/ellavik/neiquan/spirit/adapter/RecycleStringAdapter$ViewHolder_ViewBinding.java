/*
 * Fills RecycleStringAdapter.ViewHolder's single text field from the row and clears it in unbind,
 * which throws if called twice.
 */
package com.ellavik.neiquan.spirit.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.spirit.R;

public class RecycleStringAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecycleStringAdapter.ViewHolder target;

  public RecycleStringAdapter$ViewHolder_ViewBinding(RecycleStringAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The field name and the id differ: tvTitle is looked up as tv_answer.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    RecycleStringAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
