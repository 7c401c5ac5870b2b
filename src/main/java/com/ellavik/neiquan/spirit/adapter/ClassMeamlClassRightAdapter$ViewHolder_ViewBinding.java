/*
 * Looks up the title and info TextViews of a ClassMeamlClassRightAdapter row by id and stores them
 * in the holder's fields. unbind releases them again.
 */
package com.ellavik.neiquan.spirit.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.spirit.R;

public class ClassMeamlClassRightAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClassMeamlClassRightAdapter.ViewHolder target;

  public ClassMeamlClassRightAdapter$ViewHolder_ViewBinding(ClassMeamlClassRightAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvName'", TextView.class);
    target.tvStudyNmu = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvStudyNmu'", TextView.class);
  }

  /**
   * Can run only once. The first call nulls target, so a second call throws IllegalStateException
   * before it touches any field.
   */
  @Override
  public void unbind() {
    ClassMeamlClassRightAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.tvStudyNmu = null;
  }
}
