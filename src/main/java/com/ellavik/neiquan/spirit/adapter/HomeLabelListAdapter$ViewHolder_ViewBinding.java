/*
 * Connects the views of a home label row to HomeLabelListAdapter.ViewHolder: a label text, a title
 * text, a nested RecyclerView, a FlowTagLayout and a plain divider view. Each view is required,
 * and a missing id raises an error that names the field. unbind nulls all five fields once and
 * throws IllegalStateException if called again.
 */
package com.ellavik.neiquan.spirit.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.customview.FlowTagLayout;

public class HomeLabelListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeLabelListAdapter.ViewHolder target;

  public HomeLabelListAdapter$ViewHolder_ViewBinding(HomeLabelListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // recycleview_g2 is cast to FlowTagLayout. The view found next is kept as a plain View with no
    // cast.
    target.flowTagLayout = Utils.findRequiredViewAsType(source, R.id.recycleview_g2, "field 'flowTagLayout'", FlowTagLayout.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  public void unbind() {
    HomeLabelListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLabel = null;
    target.tvTitle = null;
    target.recyclerView = null;
    target.flowTagLayout = null;
    target.view = null;
  }
}
