/*
 * Binds the five text views of a BeginSpeakingListAdapter row holder to its fields and clears them
 * again. The constructor looks up each view by id under the given root. unbind nulls the fields
 * once, and a second call throws.
 */
package com.ellavik.neiquan.spirit.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellavik.neiquan.spirit.R;

public class BeginSpeakingListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BeginSpeakingListAdapter.ViewHolder target;

  public BeginSpeakingListAdapter$ViewHolder_ViewBinding(BeginSpeakingListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view is not a TextView, and the quoted field
    // name appears in that failure message.
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mContent'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mType'", TextView.class);
    // tvCopy is the view whose click listener BeginSpeakingListAdapter sets to copy the row's
    // title and template.
    target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tvCopy'", TextView.class);
  }

  @Override
  public void unbind() {
    BeginSpeakingListAdapter.ViewHolder target = this.target;
    // Nulling the target before the fields makes a repeated unbind throw instead of passing
    // unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTime = null;
    target.mContent = null;
    target.mTitle = null;
    target.mType = null;
    target.tvCopy = null;
  }
}
