/*
 * Finds the title and content TextViews of a CustomerBackGroundAdapter.ViewHolder by id in the row
 * view and stores them on that holder. unbind clears both fields and this object's reference; it
 * may run only once, and a second call throws IllegalStateException.
 */
package com.ellavik.neiquan.spirit.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.spirit.R;

public class CustomerBackGroundAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CustomerBackGroundAdapter.ViewHolder target;

  public CustomerBackGroundAdapter$ViewHolder_ViewBinding(CustomerBackGroundAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The description names the field in the error raised when the id is missing or the view found
    // is not a TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomerBackGroundAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
  }
}
