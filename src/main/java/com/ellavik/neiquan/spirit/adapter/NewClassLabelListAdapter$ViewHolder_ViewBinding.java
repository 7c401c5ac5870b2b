/*
 * Finds the icon, title, container and bottom-marker views of one class-label row by id, stores
 * them on its view holder, and clears them on unbind through ButterKnife's Unbinder.
 */
package com.ellavik.neiquan.spirit.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.spirit.R;

public class NewClassLabelListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewClassLabelListAdapter.ViewHolder target;

  public NewClassLabelListAdapter$ViewHolder_ViewBinding(NewClassLabelListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivContent = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'ivContent'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    // The bottom marker is looked up as a plain View, so the lookup only checks that it exists and
    // not its type.
    target.view = Utils.findRequiredView(source, R.id.view_btm, "field 'view'");
  }

  @Override
  public void unbind() {
    NewClassLabelListAdapter.ViewHolder target = this.target;
    // Because target is nulled first, a second unbind throws. Nulling the fields stops the holder
    // from holding on to the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivContent = null;
    target.tvTitle = null;
    target.rlContent = null;
    target.view = null;
  }
}
