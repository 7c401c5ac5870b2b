/*
 * Wires SettingActivity to its layout. The constructor looks up each required view under source,
 * casts it, stores it into the activity's fields, and gives seven views a debounced listener that
 * forwards to SettingActivity.onClick. unbind reverses this by nulling the fields and detaching
 * every listener, and a second call throws.
 */
package com.ellavik.neiquan.spirit.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.spirit.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Each holds one view that received a click listener, so unbind can remove that listener later.
   */
  private View view2131297614;
  private View view2131297052;
  private View view2131297045;
  private View view2131297368;
  private View view2131297370;
  private View view2131297367;
  private View view2131297048;

  /**
   * Uses the window's decor view as the lookup root, so it only finds the views after
   * setContentView. SettingActivity calls ButterKnife.bind right after setContentView.
   */
  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and its message names the field and method that
    // need it. castView then checks that the view has the expected class.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view2131297614 = view;
    // The debounced listener drops a tap that arrives before the main thread handles its next
    // message after an earlier accepted tap. This applies across all such listeners, so two quick
    // taps on different rows fire only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views have no click handler, so one typed lookup both finds and casts them.
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.clean = Utils.findRequiredViewAsType(source, R.id.setting_clean, "field 'clean'", TextView.class);
    target.versigoName = Utils.findRequiredViewAsType(source, R.id.setting_versionName, "field 'versigoName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_linear_clean, "field 'cleanLinear' and method 'onClick'");
    target.cleanLinear = Utils.castView(view, R.id.mine_linear_clean, "field 'cleanLinear'", LinearLayout.class);
    view2131297045 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_linear_setpwd, "field 'setpwd' and method 'onClick'");
    target.setpwd = Utils.castView(view, R.id.set_linear_setpwd, "field 'setpwd'", LinearLayout.class);
    view2131297367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.push = Utils.findRequiredViewAsType(source, R.id.setting_push, "field 'push'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mine_linear_push, "field 'pushLinear' and method 'onClick'");
    target.pushLinear = Utils.castView(view, R.id.mine_linear_push, "field 'pushLinear'", LinearLayout.class);
    view2131297048 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_logout, "field 'logout' and method 'onClick'");
    target.logout = Utils.castView(view, R.id.setting_logout, "field 'logout'", TextView.class);
    view2131297370 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The privacy and account-deletion rows have only a click binding and no field. They are kept
    // only in the view fields below, so unbind can detach them.
    view = Utils.findRequiredView(source, R.id.set_linear_yinsi, "method 'onClick'");
    view2131297368 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_linear_zhuxiao, "method 'onClick'");
    view2131297052 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // target is cleared on the first unbind, so a second call fails here instead of hitting null
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.clean = null;
    target.versigoName = null;
    target.cleanLinear = null;
    target.setpwd = null;
    target.push = null;
    target.pushLinear = null;
    target.logout = null;

    // Detaching the listeners stops the views from calling back into the activity once it is
    // released.
    view2131297614.setOnClickListener(null);
    view2131297614 = null;
    view2131297045.setOnClickListener(null);
    view2131297045 = null;
    view2131297367.setOnClickListener(null);
    view2131297367 = null;
    view2131297048.setOnClickListener(null);
    view2131297048 = null;
    view2131297370.setOnClickListener(null);
    view2131297370 = null;
    view2131297368.setOnClickListener(null);
    view2131297368 = null;
    view2131297052.setOnClickListener(null);
    view2131297052 = null;
  }
}
