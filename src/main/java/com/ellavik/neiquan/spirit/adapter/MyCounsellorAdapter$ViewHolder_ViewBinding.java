/*
 * Connects the views of a MyCounsellorAdapter row to its ViewHolder fields: the constructor looks
 * each one up by id in the row view and assigns it, and unbind clears them again. Each field is
 * paired with one layout id, from tv_name and tv_content1 through tv_content7.
 */
package com.ellavik.neiquan.spirit.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.spirit.R;

public class MyCounsellorAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyCounsellorAdapter.ViewHolder target;

  public MyCounsellorAdapter$ViewHolder_ViewBinding(MyCounsellorAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a TextView; the quoted
    // field name goes into that error message.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mContent1 = Utils.findRequiredViewAsType(source, R.id.tv_content1, "field 'mContent1'", TextView.class);
    target.mContent2 = Utils.findRequiredViewAsType(source, R.id.tv_content2, "field 'mContent2'", TextView.class);
    target.mContent3 = Utils.findRequiredViewAsType(source, R.id.tv_content3, "field 'mContent3'", TextView.class);
    target.mContent4 = Utils.findRequiredViewAsType(source, R.id.tv_content4, "field 'mContent4'", TextView.class);
    target.mContent5 = Utils.findRequiredViewAsType(source, R.id.tv_content5, "field 'mContent5'", TextView.class);
    target.mContent6 = Utils.findRequiredViewAsType(source, R.id.tv_content6, "field 'mContent6'", TextView.class);
    target.mContent7 = Utils.findRequiredViewAsType(source, R.id.tv_content7, "field 'mContent7'", TextView.class);
  }

  @Override
  public void unbind() {
    MyCounsellorAdapter.ViewHolder target = this.target;
    // unbind may run once per binding; a second call finds target cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mContent1 = null;
    target.mContent2 = null;
    target.mContent3 = null;
    target.mContent4 = null;
    target.mContent5 = null;
    target.mContent6 = null;
    target.mContent7 = null;
  }
}
