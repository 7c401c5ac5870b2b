/*
 * Binds MineFragment's seven view fields from an inflated layout and attaches click listeners to
 * ten views, all of which forward to its single onClick, which switches on the view id. Each
 * clickable view is kept in its own field so unbind can detach the listeners. unbind clears the
 * fragment's fields and works once per binding.
 */
package com.ellavik.neiquan.spirit.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.spirit.R;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * Each of these ten fields holds one clickable view; it is set in the constructor and nulled in
   * unbind.
   */
  private View view2131297050;

  private View view2131297044;

  private View view2131297046;

  private View view2131297297;

  private View view2131297306;

  private View view2131297746;

  private View view2131297049;

  private View view2131296930;

  private View view2131297321;

  private View view2131297047;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has a
    // different type, and the quoted text names the field in that error.
    target.usericon = Utils.findRequiredViewAsType(source, R.id.mine_usericon, "field 'usericon'", ImageView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.mine_username, "field 'username'", TextView.class);
    target.tvMaster = Utils.findRequiredViewAsType(source, R.id.master, "field 'tvMaster'", TextView.class);
    // mine_linear_charge is both a field and a click target, so it is looked up once with
    // findRequiredView and then cast, and the same view serves both uses.
    view = Utils.findRequiredView(source, R.id.mine_linear_charge, "field 'chargeLinear' and method 'onClick'");
    target.chargeLinear = Utils.castView(view, R.id.mine_linear_charge, "field 'chargeLinear'", LinearLayout.class);
    view2131297050 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it after
    // this one, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same pattern as mine_linear_charge: one lookup serves both the userLinear field and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.mine_linear_user, "field 'userLinear' and method 'onClick'");
    target.userLinear = Utils.castView(view, R.id.mine_linear_user, "field 'userLinear'", RelativeLayout.class);
    view2131297049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.popLinear = Utils.findRequiredViewAsType(source, R.id.pop_linear, "field 'popLinear'", LinearLayout.class);
    target.tvClassNum = Utils.findRequiredViewAsType(source, R.id.tv_classnum, "field 'tvClassNum'", TextView.class);
    // From here on, each view is only a click target, so findRequiredView is used with no cast and
    // no fragment field is set.
    view = Utils.findRequiredView(source, R.id.mine_linear_fudao, "method 'onClick'");
    view2131297046 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_myskill, "method 'onClick'");
    view2131297306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_linggan, "method 'onClick'");
    view2131297297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zhichi, "method 'onClick'");
    view2131297746 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_linear_setting, "method 'onClick'");
    view2131297047 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_govip, "method 'onClick'");
    view2131297321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shoucang, "method 'onClick'");
    view2131296930 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_linear_noteam, "method 'onClick'");
    view2131297044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields releases the fragment's references to the bound views.
    target.usericon = null;
    target.username = null;
    target.tvMaster = null;
    target.chargeLinear = null;
    target.userLinear = null;
    target.popLinear = null;
    target.tvClassNum = null;

    // Removing each listener breaks the link from the views back to the fragment, because the
    // anonymous listeners capture target.
    view2131297050.setOnClickListener(null);
    view2131297050 = null;
    view2131297049.setOnClickListener(null);
    view2131297049 = null;
    view2131297046.setOnClickListener(null);
    view2131297046 = null;
    view2131297306.setOnClickListener(null);
    view2131297306 = null;
    view2131297297.setOnClickListener(null);
    view2131297297 = null;
    view2131297746.setOnClickListener(null);
    view2131297746 = null;
    view2131297047.setOnClickListener(null);
    view2131297047 = null;
    view2131297321.setOnClickListener(null);
    view2131297321 = null;
    view2131296930.setOnClickListener(null);
    view2131296930 = null;
    view2131297044.setOnClickListener(null);
    view2131297044 = null;
  }
}
