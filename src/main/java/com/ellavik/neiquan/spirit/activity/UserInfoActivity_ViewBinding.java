/*
 * Binds a UserInfoActivity's views to its fields, sends clicks on four of them to the activity's
 * onClick, and can undo that binding. A constructor finds each required view under a source view,
 * casts it to the field's type and stores it on the target. Views that also take clicks are kept
 * in this object's own fields, so their listeners can be removed later. unbind clears the target's
 * fields and those listeners; it works once, and a second call throws.
 */
package com.ellavik.neiquan.spirit.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.customview.RoundImageView;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  private View view7f09054e;

  private View view7f09054f;

  private View view7f0906c4;

  private View view7f0906c5;

  /**
   * The window's decor view is used as the root, so the activity's layout must already be set
   * before this constructor runs.
   */
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Utils.findRequiredView throws if an id has no view under source; the description string names
   * the field and method in that error.
   */
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view7f09054e = view;
    // DebouncingOnClickListener drops rapid repeated taps. All four clickable views call the same
    // target.onClick, which must tell them apart by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_complete, "field 'complete' and method 'onClick'");
    target.complete = Utils.castView(view, R.id.title_complete, "field 'complete'", TextView.class);
    view7f09054f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.userinfo_usericon, "field 'usericon' and method 'onClick'");
    target.usericon = Utils.castView(view, R.id.userinfo_usericon, "field 'usericon'", RoundImageView.class);
    view7f0906c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.userLinear = Utils.findRequiredViewAsType(source, R.id.userinfo_linear_user, "field 'userLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.userinfo_username, "field 'username' and method 'onClick'");
    target.username = Utils.castView(view, R.id.userinfo_username, "field 'username'", EditText.class);
    view7f0906c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.sign = Utils.findRequiredViewAsType(source, R.id.userinfo_sign, "field 'sign'", EditText.class);
    target.contentLinear = Utils.findRequiredViewAsType(source, R.id.content_linear, "field 'contentLinear'", LinearLayout.class);
    target.popLinear = Utils.findRequiredViewAsType(source, R.id.pop_linear, "field 'popLinear'", LinearLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.userinfo_phone, "field 'tvPhone'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled first, so a second call fails with
    // IllegalStateException rather than clearing fields again.
    UserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.complete = null;
    target.usericon = null;
    target.userLinear = null;
    target.username = null;
    target.sign = null;
    target.contentLinear = null;
    target.popLinear = null;
    target.tvPhone = null;

    // Each listener is removed because the anonymous listener captures the activity; the view
    // reference is then dropped.
    view7f09054e.setOnClickListener(null);
    view7f09054e = null;
    view7f09054f.setOnClickListener(null);
    view7f09054f = null;
    view7f0906c4.setOnClickListener(null);
    view7f0906c4 = null;
    view7f0906c5.setOnClickListener(null);
    view7f0906c5 = null;
  }
}
