/*
 * Binds and releases the row views of a StudyListAdapter.ViewHolder. The constructor looks up each
 * view by id inside the row and stores it in the matching holder field. unbind then sets every one
 * of those fields back to null, so the holder no longer keeps the views.
 */
package com.ellavik.neiquan.spirit.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.spirit.R;

public class StudyListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StudyListAdapter.ViewHolder target;

  /**
   * Each lookup throws when the id is missing from source or the view has another type, and the
   * quoted field name is used in that error text.
   */
  @UiThread
  public StudyListAdapter$ViewHolder_ViewBinding(StudyListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvLearningTime = Utils.findRequiredViewAsType(source, R.id.learning_time, "field 'mTvLearningTime'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'imageView'", ImageView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.learning_now_label, "field 'tvLabel'", TextView.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    target.layout_content = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layout_content'", RelativeLayout.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.learning_now_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyListAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvLearningTime = null;
    target.imageView = null;
    target.tvLabel = null;
    target.ivCheck = null;
    target.layout_content = null;
    target.delete = null;
    target.tvContent = null;
  }
}
