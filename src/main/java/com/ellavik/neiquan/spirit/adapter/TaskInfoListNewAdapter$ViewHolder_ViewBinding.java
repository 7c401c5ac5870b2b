/*
 * Attaches TaskInfoListNewAdapter.ViewHolder's three nested RecyclerViews to the row layout, and
 * detaches them again on unbind.
 */
package com.ellavik.neiquan.spirit.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.spirit.R;

public class TaskInfoListNewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TaskInfoListNewAdapter.ViewHolder target;

  public TaskInfoListNewAdapter$ViewHolder_ViewBinding(TaskInfoListNewAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup finds a view by id and casts it to RecyclerView; a missing id or a wrong view
    // type fails here with the field name in the message.
    target.recyclerViewItem = Utils.findRequiredViewAsType(source, R.id.recyclerview_item, "field 'recyclerViewItem'", RecyclerView.class);
    target.recyclerViewStudy = Utils.findRequiredViewAsType(source, R.id.recyclerview_study, "field 'recyclerViewStudy'", RecyclerView.class);
    target.recyclerViewTrace = Utils.findRequiredViewAsType(source, R.id.recyclerView_trace, "field 'recyclerViewTrace'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TaskInfoListNewAdapter.ViewHolder target = this.target;
    // Clearing target first makes any second unbind throw rather than null the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewItem = null;
    target.recyclerViewStudy = null;
    target.recyclerViewTrace = null;
  }
}
