/*
 * Binds a MealListAdapter.ViewHolder to its row. The constructor looks up the title text, the
 * content container and the content text by id and stores them in the holder.
 */
package com.ellavik.neiquan.spirit.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.spirit.R;

public class MealListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MealListAdapter.ViewHolder target;

  public MealListAdapter$ViewHolder_ViewBinding(MealListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content1, "field 'llContent'", RelativeLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    MealListAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one set target to null. After unbind the holder no
    // longer references its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.llContent = null;
    target.tvContent = null;
  }
}
