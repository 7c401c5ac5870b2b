/*
 * Connects LoginActivity's view fields to the views in its layout and sends clicks on six of those
 * views to the activity's onClick. The constructor finds each view by resource id in the source
 * tree, casts it to the field's type and stores it on the target. Clickable views are also kept in
 * this class's own fields so their listeners can be removed later. unbind reverses all of this.
 * Because it nulls target, a second call throws IllegalStateException.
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

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. unbind sets it to null, and that null is how a repeated unbind is
     * detected.
     */
    private LoginActivity target;

    /**
     * Clickable views are held here only so unbind can detach their listeners. Each one is
     * assigned in the constructor and cleared in unbind.
     */
    private View view7f0902d7;
    private View view7f0902d5;
    private View view7f0902da;
    private View view7f09020b;
    private View view7f0903e3;
    private View view7f0902d4;

    /**
     * Binds against the window's decor view, so the activity must already have its content view
     * set, or the required lookups below fail.
     */
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if source has no view with that id or the view has another
        // type. The quoted text names the field in that error.
        target.back = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'back'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.login_phone, "field 'phone'", EditText.class);
        target.psw = Utils.findRequiredViewAsType(source, R.id.login_psw, "field 'psw'", EditText.class);
        // A view that is both a field and a click target is fetched once, cast for the field, and
        // then reused for the listener.
        view = Utils.findRequiredView(source, R.id.login_login, "field 'login' and method 'onClick'");
        target.login = Utils.castView(view, R.id.login_login, "field 'login'", TextView.class);
        view7f0902d7 = view;
        // DebouncingOnClickListener suppresses repeat clicks that arrive in quick succession, so a
        // fast double tap reaches onClick once. All six listeners call the same target.onClick,
        // which must tell the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_forgetpsw, "field 'forgetpsw' and method 'onClick'");
        target.forgetpsw = Utils.castView(view, R.id.login_forgetpsw, "field 'forgetpsw'", TextView.class);
        view7f0902d5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_register, "field 'register' and method 'onClick'");
        target.register = Utils.castView(view, R.id.login_register, "field 'register'", TextView.class);
        view7f0902da = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views that need no click handling get only the typed lookup.
        target.etIp = Utils.findRequiredViewAsType(source, R.id.login_ip, "field 'etIp'", EditText.class);
        target.tvXieYi = Utils.findRequiredViewAsType(source, R.id.tv_xieyi, "field 'tvXieYi'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_check, "field 'ivCheck' and method 'onClick'");
        target.ivCheck = Utils.castView(view, R.id.iv_check, "field 'ivCheck'", ImageView.class);
        view7f09020b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.register_getcode, "field 'getcode' and method 'onClick'");
        target.getcode = Utils.castView(view, R.id.register_getcode, "field 'getcode'", TextView.class);
        view7f0903e3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_change, "field 'tvChange' and method 'onClick'");
        target.tvChange = Utils.castView(view, R.id.login_change, "field 'tvChange'", TextView.class);
        view7f0902d4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvTitlePhone = Utils.findRequiredViewAsType(source, R.id.tv_title_phone, "field 'tvTitlePhone'", TextView.class);
        target.tvTitlePwd = Utils.findRequiredViewAsType(source, R.id.tv_title_pwd, "field 'tvTitlePwd'", TextView.class);
        target.tvHuanjing = Utils.findRequiredViewAsType(source, R.id.tv_huanjing, "field 'tvHuanjing'", TextView.class);
    }

    @Override
    public void unbind() {
        // The field is copied and then nulled before any cleanup, so the guard fires on every
        // later call.
        LoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its references to the layout's views.
        target.back = null;
        target.title = null;
        target.phone = null;
        target.psw = null;
        target.login = null;
        target.forgetpsw = null;
        target.register = null;
        target.etIp = null;
        target.tvXieYi = null;
        target.ivCheck = null;
        target.getcode = null;
        target.tvChange = null;
        target.tvTitlePhone = null;
        target.tvTitlePwd = null;
        target.tvHuanjing = null;

        // The anonymous listeners hold the activity, so detaching them stops these views from
        // keeping it reachable. None of these fields can be null here, because the constructor's
        // required lookups would have thrown instead.
        view7f0902d7.setOnClickListener(null);
        view7f0902d7 = null;
        view7f0902d5.setOnClickListener(null);
        view7f0902d5 = null;
        view7f0902da.setOnClickListener(null);
        view7f0902da = null;
        view7f09020b.setOnClickListener(null);
        view7f09020b = null;
        view7f0903e3.setOnClickListener(null);
        view7f0903e3 = null;
        view7f0902d4.setOnClickListener(null);
        view7f0902d4 = null;
    }
}
