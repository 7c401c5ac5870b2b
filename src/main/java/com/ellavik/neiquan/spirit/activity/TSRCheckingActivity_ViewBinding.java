/*
 * Connects TSRCheckingActivity's view fields to the views in its layout, and sends clicks on three
 * of them to the activity's onClick. The constructor looks up each view under a root view, casts
 * it and stores it on the activity. For title_back, tv_addPerson and btn_subment it also keeps the
 * view in a field of its own and attaches a debouncing listener. unbind() undoes both steps and
 * may run only once for each binding.
 */
package com.ellavik.neiquan.spirit.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.spirit.R;

/**
 * view2131297614, view2131297287 and view2131297467 keep the three clickable views so that
 * unbind() can detach their listeners.
 */
public class TSRCheckingActivity_ViewBinding implements Unbinder {
  private TSRCheckingActivity target;

  private View view2131297614;

  private View view2131297287;

  private View view2131297467;

  /**
   * The search root is the window's decor view, so this must run after the activity has set its
   * content view, or the first required lookup throws.
   */
  public TSRCheckingActivity_ViewBinding(TSRCheckingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id makes the lookup throw IllegalStateException, naming the quoted field or method.
   * A view of the wrong type makes the cast throw. So a layout that drops or retypes any of these
   * ids fails here, not later with a null field.
   */
  public TSRCheckingActivity_ViewBinding(final TSRCheckingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view2131297614 = view;
    // The listener captures target, which keeps the activity reachable until unbind() detaches it.
    // DebouncingOnClickListener ignores any debounced click that arrives before its posted
    // re-enable runs on the main thread, so rapid taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.popLinear = Utils.findRequiredViewAsType(source, R.id.pop_linear, "field 'popLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_addPerson, "field 'tvAddPerson' and method 'onClick'");
    target.tvAddPerson = Utils.castView(view, R.id.tv_addPerson, "field 'tvAddPerson'", TextView.class);
    view2131297287 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvJuti = Utils.findRequiredViewAsType(source, R.id.tv_juti, "field 'tvJuti'", TextView.class);
    target.llQ2 = Utils.findRequiredViewAsType(source, R.id.ll_q2, "field 'llQ2'", LinearLayout.class);
    target.llQ3 = Utils.findRequiredViewAsType(source, R.id.ll_q3, "field 'llQ3'", LinearLayout.class);
    target.llQ4 = Utils.findRequiredViewAsType(source, R.id.ll_q4, "field 'llQ4'", LinearLayout.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.radioJianshu = Utils.findRequiredViewAsType(source, R.id.radio_jianshu, "field 'radioJianshu'", RadioButton.class);
    target.tvQ2Title = Utils.findRequiredViewAsType(source, R.id.tv_q2_title, "field 'tvQ2Title'", TextView.class);
    // etQ2Edit and etQ3Edit come from ids named tv_… but are cast to EditText, so those layout
    // views must stay EditText.
    target.etQ2Edit = Utils.findRequiredViewAsType(source, R.id.tv_q2_edit, "field 'etQ2Edit'", EditText.class);
    target.tvQ3Title = Utils.findRequiredViewAsType(source, R.id.tv_q3_title, "field 'tvQ3Title'", TextView.class);
    target.etQ3Edit = Utils.findRequiredViewAsType(source, R.id.tv_q3_edit, "field 'etQ3Edit'", EditText.class);
    target.tvQ4Title = Utils.findRequiredViewAsType(source, R.id.tv_q4_title, "field 'tvQ4Title'", TextView.class);
    target.radioButtonQ41 = Utils.findRequiredViewAsType(source, R.id.radio_q41, "field 'radioButtonQ41'", RadioButton.class);
    target.radioButtonQ42 = Utils.findRequiredViewAsType(source, R.id.radio_q42, "field 'radioButtonQ42'", RadioButton.class);
    target.radioButtonQ43 = Utils.findRequiredViewAsType(source, R.id.radio_q43, "field 'radioButtonQ43'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.btn_subment, "field 'btnSunbMent' and method 'onClick'");
    target.btnSunbMent = Utils.castView(view, R.id.btn_subment, "field 'btnSunbMent'", Button.class);
    view2131297467 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.radioGroupQ3 = Utils.findRequiredViewAsType(source, R.id.radiogroup_q3, "field 'radioGroupQ3'", RadioGroup.class);
    target.recyclerViewProblem = Utils.findRequiredViewAsType(source, R.id.recyclerView_problem, "field 'recyclerViewProblem'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TSRCheckingActivity target = this.target;
    // target is cleared before anything else, so a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any activity code that reads these fields gets null.
    target.back = null;
    target.title = null;
    target.popLinear = null;
    target.tvAddPerson = null;
    target.tvJuti = null;
    target.llQ2 = null;
    target.llQ3 = null;
    target.llQ4 = null;
    target.radioGroup = null;
    target.radioJianshu = null;
    target.tvQ2Title = null;
    target.etQ2Edit = null;
    target.tvQ3Title = null;
    target.etQ3Edit = null;
    target.tvQ4Title = null;
    target.radioButtonQ41 = null;
    target.radioButtonQ42 = null;
    target.radioButtonQ43 = null;
    target.btnSunbMent = null;
    target.radioGroupQ3 = null;
    target.recyclerViewProblem = null;

    // Removing each listener drops its captured reference to the activity.
    view2131297614.setOnClickListener(null);
    view2131297614 = null;
    view2131297287.setOnClickListener(null);
    view2131297287 = null;
    view2131297467.setOnClickListener(null);
    view2131297467 = null;
  }
}
