/*
 * Binds the single title field of TopicInfoStringAdapter's row holder to the view with id
 * tv_answer in an inflated row, and clears it on unbind. That view must be a TextView, and a
 * second unbind call throws.
 */
package com.ellavik.neiquan.spirit.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.spirit.R;

public class TopicInfoStringAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TopicInfoStringAdapter.ViewHolder target;

  public TopicInfoStringAdapter$ViewHolder_ViewBinding(TopicInfoStringAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    TopicInfoStringAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
