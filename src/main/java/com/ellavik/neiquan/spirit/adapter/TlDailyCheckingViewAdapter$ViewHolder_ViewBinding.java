/*
 * Assigns the two nested lists and the title text view of a TlDailyCheckingViewAdapter.ViewHolder
 * by looking each up by id under the page's root view, and nulls them again in unbind().
 */
package com.ellavik.neiquan.spirit.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.spirit.R;

public class TlDailyCheckingViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TlDailyCheckingViewAdapter.ViewHolder target;

  public TlDailyCheckingViewAdapter$ViewHolder_ViewBinding(TlDailyCheckingViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewGrid = Utils.findRequiredViewAsType(source, R.id.gridRecycleview, "field 'recyclerViewGrid'", RecyclerView.class);
    target.tvNoTitle = Utils.findRequiredViewAsType(source, R.id.tv_no_title, "field 'tvNoTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    TlDailyCheckingViewAdapter.ViewHolder target = this.target;
    // unbind() clears the target before nulling the fields, so a second call throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.recyclerViewGrid = null;
    target.tvNoTitle = null;
  }
}
