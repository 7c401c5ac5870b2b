/*
 * Connects ChangePswActivity's views and click handlers. The constructor looks up each required
 * view in the source view, stores it in the activity's field and routes clicks on back and confirm
 * to onClick through debouncing listeners. unbind reverses this by nulling the fields and removing
 * the listeners, and it may run only once.
 */
package com.ellavik.neiquan.spirit.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.spirit.R;

public class ChangePswActivity_ViewBinding implements Unbinder {
  private ChangePswActivity target;

  private View backView;
  private View sureView;

  public ChangePswActivity_ViewBinding(ChangePswActivity target) {
    // With no source view given, lookups search the window's decor view, so the layout must
    // already be set. ChangePswActivity calls bind after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePswActivity_ViewBinding(final ChangePswActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is absent. The view is also kept in
    // backView so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    backView = view;
    // Both buttons forward to the same target.onClick, which tells them apart by id. Debouncing
    // drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.oldpsw = Utils.findRequiredViewAsType(source, R.id.changepsw_oldpsw, "field 'oldpsw'", EditText.class);
    target.newpsw = Utils.findRequiredViewAsType(source, R.id.changepsw_newpsw, "field 'newpsw'", EditText.class);
    target.confirmpsw = Utils.findRequiredViewAsType(source, R.id.changepsw_confirmpsw, "field 'confirmpsw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.changepsw_sure, "field 'sure' and method 'onClick'");
    target.sure = Utils.castView(view, R.id.changepsw_sure, "field 'sure'", TextView.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePswActivity target = this.target;
    // A second call finds target already null and throws, so the bindings can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.oldpsw = null;
    target.newpsw = null;
    target.confirmpsw = null;
    target.sure = null;

    // Listeners are detached through the saved views because the target's fields were nulled just
    // above.
    backView.setOnClickListener(null);
    backView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
