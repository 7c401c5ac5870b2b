/*
 * Binds the two TextView fields of SalesSupportAdapter.ViewHolder to the tv_title and tv_content
 * views under a row view, and clears them again in unbind.
 */
package com.ellavik.neiquan.spirit.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.spirit.R;

public class SalesSupportAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SalesSupportAdapter.ViewHolder target;

  public SalesSupportAdapter$ViewHolder_ViewBinding(SalesSupportAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvName'", TextView.class);
    target.mTvTc = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvTc'", TextView.class);
  }

  @Override
  public void unbind() {
    SalesSupportAdapter.ViewHolder target = this.target;
    // unbind may run once per binding: target is cleared before its fields, so a second call finds
    // null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvTc = null;
  }
}
