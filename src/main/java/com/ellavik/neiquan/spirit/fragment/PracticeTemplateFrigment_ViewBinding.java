/*
 * Binds PracticeTemplateFrigment's single xrecyclerview field from its inflated view and clears it
 * on unbind. unbind works once, and a second call throws IllegalStateException.
 */
package com.ellavik.neiquan.spirit.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.spirit.R;

public class PracticeTemplateFrigment_ViewBinding implements Unbinder {
  private PracticeTemplateFrigment target;

  public PracticeTemplateFrigment_ViewBinding(PracticeTemplateFrigment target, View source) {
    this.target = target;

    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    PracticeTemplateFrigment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrecyclerview = null;
  }
}
