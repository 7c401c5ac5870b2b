/*
 * Looks up the nested list and the background block of a MyPagerViewAdapter page by id, and clears
 * both on unbind. unbind can run only once: it clears target, and a repeated call throws
 * IllegalStateException.
 */
package com.ellavik.neiquan.spirit.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.spirit.R;

public class MyPagerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyPagerViewAdapter.ViewHolder target;

  public MyPagerViewAdapter$ViewHolder_ViewBinding(MyPagerViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyPagerViewAdapter.ViewHolder target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.llBg = null;
  }
}
