/*
 * Binds CustomerDetailsActivity's seven annotated fields to views in its layout and forwards
 * clicks on the back and edit views to the activity's onClick. It keeps those two views so unbind
 * can remove their listeners. Every lookup is required, so a missing id or a view of another type
 * makes the constructor throw.
 */
package com.ellavik.neiquan.spirit.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.spirit.R;

public class CustomerDetailsActivity_ViewBinding implements Unbinder {
  private CustomerDetailsActivity target;

  private View view7f09054e;

  private View view7f0905c7;

  public CustomerDetailsActivity_ViewBinding(CustomerDetailsActivity target) {
    // Searches from the window's decor view, so it works only after the activity has called
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public CustomerDetailsActivity_ViewBinding(CustomerDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The back view is both stored in a field and wired to onClick, so it is looked up once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view7f09054e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'tvSource'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onClick'");
    // tv_edit is cast to ImageView, so the layout's view with that id must be an ImageView or the
    // cast throws.
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", ImageView.class);
    view7f0905c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivIsHide = Utils.findRequiredViewAsType(source, R.id.iv_ishind, "field 'ivIsHide'", ImageView.class);
  }

  @Override
  public void unbind() {
    CustomerDetailsActivity target = this.target;
    // A second unbind throws, because the target is cleared before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvSource = null;
    target.tvEdit = null;
    target.ivIsHide = null;

    // Removing the listeners ends the views' references back to the activity once its fields are
    // nulled.
    view7f09054e.setOnClickListener(null);
    view7f09054e = null;
    view7f0905c7.setOnClickListener(null);
    view7f0905c7 = null;
  }
}
