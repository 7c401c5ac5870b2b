/*
 * Looks up the title text, info text and check ImageView of a ClassMeamlRightAdapter row by id and
 * assigns them to the holder's fields. findRequiredViewAsType is called for each. unbind nulls all
 * three.
 */
package com.ellavik.neiquan.spirit.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.spirit.R;

public class ClassMeamlRightAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClassMeamlRightAdapter.ViewHolder target;

  public ClassMeamlRightAdapter$ViewHolder_ViewBinding(ClassMeamlRightAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvName'", TextView.class);
    target.tvStudyNmu = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvStudyNmu'", TextView.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
  }

  /**
   * A second call throws IllegalStateException, because the first call nulled target.
   */
  @Override
  public void unbind() {
    ClassMeamlRightAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.tvStudyNmu = null;
    target.ivCheck = null;
  }
}
