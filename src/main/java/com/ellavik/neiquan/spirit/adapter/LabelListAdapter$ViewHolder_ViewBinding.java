/*
 * Links each view field of a LabelListAdapter.ViewHolder to its view in the row layout and can
 * clear those links again. The constructor looks up all six fields in source, and unbind drops
 * them once.
 */
package com.ellavik.neiquan.spirit.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.customview.FlowTagLayout;

public class LabelListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a repeated unbind is detected.
   */
  private LabelListAdapter.ViewHolder target;

  public LabelListAdapter$ViewHolder_ViewBinding(LabelListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // flowTagLayout is read from the view with id recycleview_g2. A missing view, or one of
    // another type, raises an exception naming the field.
    target.flowTagLayout = Utils.findRequiredViewAsType(source, R.id.recycleview_g2, "field 'flowTagLayout'", FlowTagLayout.class);
    target.tvLabelType = Utils.findRequiredViewAsType(source, R.id.tv_labeltype, "field 'tvLabelType'", TextView.class);
    target.tvLabelSelectType = Utils.findRequiredViewAsType(source, R.id.tv_labelSelectType, "field 'tvLabelSelectType'", TextView.class);
  }

  @Override
  public void unbind() {
    LabelListAdapter.ViewHolder target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLabel = null;
    target.ivAdd = null;
    target.recyclerView = null;
    target.flowTagLayout = null;
    target.tvLabelType = null;
    target.tvLabelSelectType = null;
  }
}
