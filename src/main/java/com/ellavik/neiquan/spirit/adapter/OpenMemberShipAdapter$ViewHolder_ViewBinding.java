/*
 * Binds the four view fields of an OpenMemberShipAdapter.ViewHolder to views under the source
 * view, looked up by id, and nulls them again on unbind. Binding happens once in the constructor.
 * Unbinding can happen only once, because target is cleared first and a repeat call throws
 * IllegalStateException.
 */
package com.ellavik.neiquan.spirit.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.spirit.R;

public class OpenMemberShipAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OpenMemberShipAdapter.ViewHolder target;

  public OpenMemberShipAdapter$ViewHolder_ViewBinding(OpenMemberShipAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvNorPrice = Utils.findRequiredViewAsType(source, R.id.tv_nor_price, "field 'mTvNorPrice'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OpenMemberShipAdapter.ViewHolder target = this.target;
    // target is cleared before the fields so that any later unbind call fails here instead of
    // nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvNorPrice = null;
    target.tvTime = null;
    target.llContent = null;
  }
}
