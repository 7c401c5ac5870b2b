/*
 * Binds the views of a CreatTeamActivity layout to its fields and routes clicks on five of them to
 * the activity's onClick, and unbind reverses both steps. The constructor must run after the
 * activity's content view is set, because every lookup is required: Utils.findRequiredView throws
 * if an id is missing, and castView or findRequiredViewAsType throw if the view has a different
 * type. Each clickable view is also kept in a private field so that unbind can detach its
 * listener. unbind clears the target first, so a second call throws.
 */
package com.ellavik.neiquan.spirit.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.customview.RoundImageView;

/**
 * Holds the bound activity until unbind; a null target means the bindings are already cleared.
 */
public class CreatTeamActivity_ViewBinding implements Unbinder {
  private CreatTeamActivity target;

  /**
   * These view fields are kept only so unbind can remove the click listeners set on them, and each
   * one is assigned in the constructor next to its matching target field.
   */
  private View view7f09054e;

  private View view7f09054f;

  private View view7f0903f6;

  private View view7f0903f4;

  private View view7f090171;

  public CreatTeamActivity_ViewBinding(CreatTeamActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be inflated into
    // the activity; binding before setContentView makes the first required lookup fail.
    this(target, target.getWindow().getDecorView());
  }

  public CreatTeamActivity_ViewBinding(CreatTeamActivity target, View source) {
    this.target = target;

    View view;
    // A clickable view is looked up once, cast into the target field, stored for unbind, and then
    // given a listener. The string only feeds the error message that says what needed this id.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view7f09054e = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before it re-enables itself on
    // the main thread, so a rapid double tap doesn't reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five click targets share target.onClick, which has to tell them apart by the clicked
        // view's id.
        target.onClick(p0);
      }
    });
    // Views without a click handler use the combined find-and-cast call and aren't kept, because
    // unbind only has to null the target's field for them.
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_complete, "field 'tvComplete' and method 'onClick'");
    target.tvComplete = Utils.castView(view, R.id.title_complete, "field 'tvComplete'", TextView.class);
    view7f09054f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTeamName = Utils.findRequiredViewAsType(source, R.id.tv_teamname, "field 'tvTeamName'", TextView.class);
    target.tvspiritName = Utils.findRequiredViewAsType(source, R.id.tv_commpanyname, "field 'tvspiritName'", TextView.class);
    target.tvMyname = Utils.findRequiredViewAsType(source, R.id.tv_myname, "field 'tvMyname'", TextView.class);
    target.tvPhoneCode = Utils.findRequiredViewAsType(source, R.id.tv_phonecode, "field 'tvPhoneCode'", TextView.class);
    target.etTeamName = Utils.findRequiredViewAsType(source, R.id.et_teamname, "field 'etTeamName'", EditText.class);
    target.etCommpanyName = Utils.findRequiredViewAsType(source, R.id.et_commpanyname, "field 'etCommpanyName'", EditText.class);
    target.etMyName = Utils.findRequiredViewAsType(source, R.id.et_myname, "field 'etMyName'", EditText.class);
    target.etPhoneCode = Utils.findRequiredViewAsType(source, R.id.et_phonecode, "field 'etPhoneCode'", EditText.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_birthday, "field 'rlBirthday' and method 'onClick'");
    target.rlBirthday = Utils.castView(view, R.id.rl_birthday, "field 'rlBirthday'", RelativeLayout.class);
    view7f0903f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlName = Utils.findRequiredViewAsType(source, R.id.rl_myname, "field 'rlName'", RelativeLayout.class);
    target.tvBirthdayTiele = Utils.findRequiredViewAsType(source, R.id.tv_birthday_title, "field 'tvBirthdayTiele'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", RoundImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_avatar, "field 'rlAvatar' and method 'onClick'");
    target.rlAvatar = Utils.castView(view, R.id.rl_avatar, "field 'rlAvatar'", RelativeLayout.class);
    view7f0903f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.popLinear = Utils.findRequiredViewAsType(source, R.id.pop_linear, "field 'popLinear'", LinearLayout.class);
    // The field tvUmName is bound to the id et_umname as a TextView and is clickable; the cast
    // also accepts any TextView subclass, such as EditText.
    view = Utils.findRequiredView(source, R.id.et_umname, "field 'tvUmName' and method 'onClick'");
    target.tvUmName = Utils.castView(view, R.id.et_umname, "field 'tvUmName'", TextView.class);
    view7f090171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'tvTime'", TextView.class);
    // llCreatTime is typed as RelativeLayout, so the view with id rl_code must be a RelativeLayout
    // or the cast throws.
    target.llCreatTime = Utils.findRequiredViewAsType(source, R.id.rl_code, "field 'llCreatTime'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CreatTeamActivity target = this.target;
    // Clearing this.target before anything else makes any later unbind call fail fast instead of
    // touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are nulled, the activity holds no view references, and any code that
    // reads them later gets null.
    target.back = null;
    target.title = null;
    target.tvComplete = null;
    target.tvTeamName = null;
    target.tvspiritName = null;
    target.tvMyname = null;
    target.tvPhoneCode = null;
    target.etTeamName = null;
    target.etCommpanyName = null;
    target.etMyName = null;
    target.etPhoneCode = null;
    target.tvBirthday = null;
    target.rlBirthday = null;
    target.rlName = null;
    target.tvBirthdayTiele = null;
    target.ivAvatar = null;
    target.rlAvatar = null;
    target.popLinear = null;
    target.tvUmName = null;
    target.tvTime = null;
    target.llCreatTime = null;

    // Each listener is removed before its view field is dropped, so the views no longer keep
    // listeners that call back into the activity.
    view7f09054e.setOnClickListener(null);
    view7f09054e = null;
    view7f09054f.setOnClickListener(null);
    view7f09054f = null;
    view7f0903f6.setOnClickListener(null);
    view7f0903f6 = null;
    view7f0903f4.setOnClickListener(null);
    view7f0903f4 = null;
    view7f090171.setOnClickListener(null);
    view7f090171 = null;
  }
}
