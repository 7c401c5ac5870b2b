/*
 * Binds CounsellorFragment's view fields to the views under a given root by id, and sends clicks
 * on tv_addGroup to the fragment's onClick. The constructor needs each view: a missing id or a
 * view of the wrong type makes the lookup throw, with the field or method named in the message.
 * unbind reverses this once by nulling the fields and detaching the click listener, and a second
 * call throws IllegalStateException.
 */
package com.ellavik.neiquan.spirit.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.spirit.R;

public class CounsellorFragment_ViewBinding implements Unbinder {
  private CounsellorFragment target;

  /**
   * Held only so unbind can remove the click listener set on it.
   */
  private View tvAddGroupView;

  public CounsellorFragment_ViewBinding(final CounsellorFragment target, View source) {
    this.target = target;

    View view;
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    target.tvTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_title3, "field 'tvTitle3'", TextView.class);
    target.tvTitle4 = Utils.findRequiredViewAsType(source, R.id.tv_title4, "field 'tvTitle4'", TextView.class);
    target.tvTitle5 = Utils.findRequiredViewAsType(source, R.id.tv_title5, "field 'tvTitle5'", TextView.class);
    target.tvTitle6 = Utils.findRequiredViewAsType(source, R.id.tv_title6, "field 'tvTitle6'", TextView.class);
    target.tvTitle7 = Utils.findRequiredViewAsType(source, R.id.tv_title7, "field 'tvTitle7'", TextView.class);
    target.tvTitle8 = Utils.findRequiredViewAsType(source, R.id.tv_title8, "field 'tvTitle8'", TextView.class);
    target.tvTitle9 = Utils.findRequiredViewAsType(source, R.id.tv_title9, "field 'tvTitle9'", TextView.class);
    target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
    target.llNorTeam = Utils.findRequiredViewAsType(source, R.id.ll_norteam, "field 'llNorTeam'", LinearLayout.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radioGroup'", RadioGroup.class);
    // The three radio buttons are bound as TextView, the type the fragment's fields declare.
    target.tvThisWeek = Utils.findRequiredViewAsType(source, R.id.radio_thisweek, "field 'tvThisWeek'", TextView.class);
    target.tvThisMonth = Utils.findRequiredViewAsType(source, R.id.radio_thismonth, "field 'tvThisMonth'", TextView.class);
    target.tvThisDay = Utils.findRequiredViewAsType(source, R.id.radio_thisday, "field 'tvThisDay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_addGroup, "method 'onClick'");
    tvAddGroupView = view;
    // The debouncing listener drops further clicks until it re-enables itself on the main thread,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CounsellorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind hit the guard above.
    this.target = null;

    target.xrecyclerview = null;
    target.tvName = null;
    target.tvTitle1 = null;
    target.tvTitle2 = null;
    target.tvTitle3 = null;
    target.tvTitle4 = null;
    target.tvTitle5 = null;
    target.tvTitle6 = null;
    target.tvTitle7 = null;
    target.tvTitle8 = null;
    target.tvTitle9 = null;
    target.llBg = null;
    target.llNorTeam = null;
    target.radioGroup = null;
    target.tvThisWeek = null;
    target.tvThisMonth = null;
    target.tvThisDay = null;

    tvAddGroupView.setOnClickListener(null);
    tvAddGroupView = null;
  }
}
