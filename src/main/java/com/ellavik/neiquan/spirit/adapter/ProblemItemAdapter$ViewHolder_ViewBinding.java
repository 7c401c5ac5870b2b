/*
 * Connects the three views of a ProblemItemAdapter.ViewHolder to its fields: row layout ll1, check
 * icon iv_check1 and title text one. If a view is missing or has the wrong type,
 * Utils.findRequiredViewAsType throws. unbind clears the fields again.
 */
package com.ellavik.neiquan.spirit.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.spirit.R;

public class ProblemItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProblemItemAdapter.ViewHolder target;

  @UiThread
  public ProblemItemAdapter$ViewHolder_ViewBinding(ProblemItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'll1'", LinearLayout.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check1, "field 'ivCheck'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.one, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProblemItemAdapter.ViewHolder target = this.target;
    // unbind may run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll1 = null;
    target.ivCheck = null;
    target.textView = null;
  }
}
