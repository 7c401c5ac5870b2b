/*
 * Binds MyTapeActivity's view fields by finding each required id in a source view and casting it
 * to the field's type, and routes title_back and iv_addluyin clicks to the activity's onClick
 * through debouncing listeners. The two clickable views are kept so unbind can detach their
 * listeners; unbind also clears every bound field and throws if called a second time.
 */
package com.ellavik.neiquan.spirit.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.spirit.R;

public class MyTapeActivity_ViewBinding implements Unbinder {
  private MyTapeActivity target;

  private View viewTitleBack;

  private View viewIvAddluyin;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set.
   */
  public MyTapeActivity_ViewBinding(MyTapeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyTapeActivity_ViewBinding(final MyTapeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails on a missing id, and the description names the field and method that
    // needed it.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    viewTitleBack = view;
    // The debouncing listener drops rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_addluyin, "field 'ivAdd' and method 'onClick'");
    target.ivAdd = Utils.castView(view, R.id.iv_addluyin, "field 'ivAdd'", ImageView.class);
    viewIvAddluyin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radioGroup'", RadioGroup.class);
    target.radioThisDay = Utils.findRequiredViewAsType(source, R.id.radio_thisday, "field 'radioThisDay'", RadioButton.class);
    target.radioThisWeek = Utils.findRequiredViewAsType(source, R.id.radio_thisweek, "field 'radioThisWeek'", RadioButton.class);
    target.radioThisMonth = Utils.findRequiredViewAsType(source, R.id.radio_thismonth, "field 'radioThisMonth'", RadioButton.class);
    target.radioAll = Utils.findRequiredViewAsType(source, R.id.radio_alll, "field 'radioAll'", RadioButton.class);
    target.radioYestarday = Utils.findRequiredViewAsType(source, R.id.radio_yestarday, "field 'radioYestarday'", RadioButton.class);
    target.llNor = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llNor'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyTapeActivity target = this.target;
    // Clearing target first makes any later unbind call hit this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.xrecyclerview = null;
    target.ivAdd = null;
    target.radioGroup = null;
    target.radioThisDay = null;
    target.radioThisWeek = null;
    target.radioThisMonth = null;
    target.radioAll = null;
    target.radioYestarday = null;
    target.llNor = null;

    // Listeners are removed from the kept views so those views no longer call into the activity.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewIvAddluyin.setOnClickListener(null);
    viewIvAddluyin = null;
  }
}
