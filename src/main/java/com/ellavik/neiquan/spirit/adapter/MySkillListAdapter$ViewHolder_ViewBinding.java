/*
 * Finds the title TextView of a MySkillListAdapter row by id and clears it on unbind; a second
 * unbind throws IllegalStateException because target is already null.
 */
package com.ellavik.neiquan.spirit.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.spirit.R;

public class MySkillListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MySkillListAdapter.ViewHolder target;

  public MySkillListAdapter$ViewHolder_ViewBinding(MySkillListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The lookup fails if tv_title is missing from the row or is not a TextView.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    MySkillListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
  }
}
