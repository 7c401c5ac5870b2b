/*
 * Wires SuppirtActivity's views by id: it assigns the back and title fields and sends clicks on
 * back, ll_zhichi and ll_peixun to the activity's onClick. The clicked views are kept so unbind
 * can detach their listeners and clear the fields, after which this binding cannot be used again.
 */
package com.ellavik.neiquan.spirit.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.spirit.R;

public class SuppirtActivity_ViewBinding implements Unbinder {
  private SuppirtActivity target;

  private View backView;
  private View zhichiView;
  private View peixunView;

  public SuppirtActivity_ViewBinding(SuppirtActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public SuppirtActivity_ViewBinding(final SuppirtActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    backView = view;
    // The debouncing listener drops repeat clicks that arrive before the main thread has run its
    // reset, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_zhichi, "method 'onClick'");
    zhichiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_peixun, "method 'onClick'");
    peixunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SuppirtActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;

    backView.setOnClickListener(null);
    backView = null;
    zhichiView.setOnClickListener(null);
    zhichiView = null;
    peixunView.setOnClickListener(null);
    peixunView = null;
  }
}
