/*
 * Connects ForgetPswActivity to its layout. Each annotated field is looked up by id in a source
 * view and assigned. The back, code and submit views forward clicks to the activity's onClick
 * through a debouncing listener. unbind reverses this by clearing the fields and detaching those
 * three listeners, and it can run only once.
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

/**
 * Provides unobstructed view access to {@link ForgetPswActivity}.
 */
public class ForgetPswActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value afterwards marks the binding as released.
   */
  private ForgetPswActivity target;

  /**
   * Kept apart from the target's fields so unbind can still remove the listeners after those
   * fields are nulled.
   */
  private View backView;
  private View getcodeView;
  private View registerView;

  public ForgetPswActivity_ViewBinding(ForgetPswActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPswActivity_ViewBinding(final ForgetPswActivity target, View source) {
    this.target = target;

    View view;
    // The string names the field and method for the error raised when the id is absent from the
    // layout.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener drops clicks that arrive before the first one has been handled on
    // the main thread, so onClick runs once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.register_phone, "field 'phone'", EditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.register_code, "field 'code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_getcode, "field 'getcode' and method 'onClick'");
    target.getcode = Utils.castView(view, R.id.register_getcode, "field 'getcode'", TextView.class);
    getcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.psw = Utils.findRequiredViewAsType(source, R.id.register_psw, "field 'psw'", EditText.class);
    target.confirmpsw = Utils.findRequiredViewAsType(source, R.id.register_confirmpsw, "field 'confirmpsw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_register, "field 'register' and method 'onClick'");
    target.register = Utils.castView(view, R.id.register_register, "field 'register'", TextView.class);
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPswActivity target = this.target;
    // A second unbind throws IllegalStateException instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.phone = null;
    target.code = null;
    target.getcode = null;
    target.psw = null;
    target.confirmpsw = null;
    target.register = null;

    backView.setOnClickListener(null);
    backView = null;
    getcodeView.setOnClickListener(null);
    getcodeView = null;
    registerView.setOnClickListener(null);
    registerView = null;
  }
}
