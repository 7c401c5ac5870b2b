/*
 * Binds the three view fields of PracticeSecneAdapter.ViewHolder to views found by id in a row,
 * and nulls them on unbind. After the first unbind the binding cannot be unbound again.
 */
package com.ellavik.neiquan.spirit.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.spirit.R;

public class PracticeSecneAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PracticeSecneAdapter.ViewHolder target;

  @UiThread
  public PracticeSecneAdapter$ViewHolder_ViewBinding(PracticeSecneAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // mTvName is filled from the tv_title view. Each lookup throws if its id is absent or the view
    // is of another class.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvName'", TextView.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    target.tvAddStudy = Utils.findRequiredViewAsType(source, R.id.tv_addStudy, "field 'tvAddStudy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PracticeSecneAdapter.ViewHolder target = this.target;
    // Reached on a second unbind, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.ivCheck = null;
    target.tvAddStudy = null;
  }
}
