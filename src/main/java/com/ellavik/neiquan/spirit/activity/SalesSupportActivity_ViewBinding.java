/*
 * Binds SalesSupportActivity's back image and title text from the source view, routing back-image
 * clicks through a debouncing listener to target.onClick; unbind clears both fields, removes that
 * listener and throws if called twice.
 */
package com.ellavik.neiquan.spirit.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.spirit.R;

public class SalesSupportActivity_ViewBinding implements Unbinder {
  private SalesSupportActivity target;

  private View viewTitleBack;

  public SalesSupportActivity_ViewBinding(SalesSupportActivity target) {
    // Roots the lookups at the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SalesSupportActivity_ViewBinding(final SalesSupportActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    viewTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    SalesSupportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;

    // The back view is retained only so its listener can be cleared here.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
  }
}
