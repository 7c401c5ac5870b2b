/*
 * Binds and releases the five views of one ClassRightAdapter row holder. The constructor looks up
 * each view by resource id inside the inflated row and stores it on the holder. unbind clears
 * those fields so the holder no longer references the views, and it may succeed only once per
 * binding.
 */
package com.ellavik.neiquan.spirit.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.spirit.R;

public class ClassRightAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClassRightAdapter.ViewHolder target;

  public ClassRightAdapter$ViewHolder_ViewBinding(ClassRightAdapter.ViewHolder target,
                                                  View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row or the view has another type;
    // the quoted field name is used only in that error message.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'imageView'", ImageView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.learning_now_label, "field 'tvLabel'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.learning_now_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    ClassRightAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields is what makes a second unbind call reach the
    // exception above instead of silently repeating.
    this.target = null;

    target.mTvName = null;
    target.imageView = null;
    target.tvLabel = null;
    target.tvTitle = null;
    target.tvContent = null;
  }
}
