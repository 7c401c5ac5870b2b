/*
 * Connects MySpeechActivity's @BindView fields and @OnClick handler to views looked up by id, and
 * unbind clears them again. The constructor finds each id in the source view and fails with a
 * message naming the field if a required view is missing. It installs debouncing click listeners
 * that forward to target.onClick for title_back, title_iv and title_complete. Those three views
 * are kept so unbind can remove their listeners. unbind works once; a second call throws
 * IllegalStateException.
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

public class MySpeechActivity_ViewBinding implements Unbinder {
  private MySpeechActivity target;

  private View backView;
  private View ivTitleView;
  private View completeView;

  /**
   * Uses the window's decor view as the root searched for ids.
   */
  public MySpeechActivity_ViewBinding(MySpeechActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MySpeechActivity_ViewBinding(final MySpeechActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if the id is absent, and castView then
    // checks the view's type.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener merges rapid repeated clicks into one call to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_iv, "field 'ivTitle' and method 'onClick'");
    target.ivTitle = Utils.castView(view, R.id.title_iv, "field 'ivTitle'", ImageView.class);
    ivTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
    target.none = Utils.findRequiredViewAsType(source, R.id.none, "field 'none'", TextView.class);
    target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radioGroup'", RadioGroup.class);
    target.radioThisDay = Utils.findRequiredViewAsType(source, R.id.radio_thisday, "field 'radioThisDay'", RadioButton.class);
    target.radioThisWeek = Utils.findRequiredViewAsType(source, R.id.radio_thisweek, "field 'radioThisWeek'", RadioButton.class);
    target.radioThisMonth = Utils.findRequiredViewAsType(source, R.id.radio_thismonth, "field 'radioThisMonth'", RadioButton.class);
    target.radioAll = Utils.findRequiredViewAsType(source, R.id.radio_alll, "field 'radioAll'", RadioButton.class);
    target.radioYestarday = Utils.findRequiredViewAsType(source, R.id.radio_yestarday, "field 'radioYestarday'", RadioButton.class);
    // title_complete gets a listener but no field, so unbind only detaches its listener.
    view = Utils.findRequiredView(source, R.id.title_complete, "method 'onClick'");
    completeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MySpeechActivity target = this.target;
    // Clearing target first is what makes a repeated unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.ivTitle = null;
    target.xrecyclerview = null;
    target.none = null;
    target.llBg = null;
    target.radioGroup = null;
    target.radioThisDay = null;
    target.radioThisWeek = null;
    target.radioThisMonth = null;
    target.radioAll = null;
    target.radioYestarday = null;

    backView.setOnClickListener(null);
    backView = null;
    ivTitleView.setOnClickListener(null);
    ivTitleView = null;
    completeView.setOnClickListener(null);
    completeView = null;
  }
}
