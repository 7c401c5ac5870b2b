/*
 * Binds RegisterActivity's views. The constructor finds each view by id under the source view and
 * casts it into the matching target field. For the back, get-code and register views it also
 * installs a debouncing listener that forwards to target.onClick. Those three views are kept in
 * fields so unbind can detach their listeners after nulling the target's fields. A missing id or a
 * wrong view type fails at bind time with the quoted field description.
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

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View viewTitleBack;

  private View viewRegisterRegister;

  private View viewRegisterGetcode;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the root, so setContentView must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    viewTitleBack = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, then calls
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.register_phone, "field 'phone'", EditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.register_code, "field 'code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_getcode, "field 'getcode' and method 'onClick'");
    target.getcode = Utils.castView(view, R.id.register_getcode, "field 'getcode'", TextView.class);
    viewRegisterGetcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.psw = Utils.findRequiredViewAsType(source, R.id.register_psw, "field 'psw'", EditText.class);
    target.confirmpsw = Utils.findRequiredViewAsType(source, R.id.register_confirmpsw, "field 'confirmpsw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_register, "field 'register' and method 'onClick'");
    target.register = Utils.castView(view, R.id.register_register, "field 'register'", TextView.class);
    viewRegisterRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind throws, since the first one set target to null.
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

    // Detaches the listeners so the retained views no longer reach the activity through their
    // click handlers.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewRegisterGetcode.setOnClickListener(null);
    viewRegisterGetcode = null;
    viewRegisterRegister.setOnClickListener(null);
    viewRegisterRegister = null;
  }
}
