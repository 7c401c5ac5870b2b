/*
 * Fills MyCounsellorFragment's twelve bound view fields from an inflated layout and clears them on
 * unbind. The fields must be filled before initView runs, because it adds the headers to
 * textViewList and sets the radio listener.
 */
package com.ellavik.neiquan.spirit.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.spirit.R;

public class MyCounsellorFragment_ViewBinding implements Unbinder {
  private MyCounsellorFragment target;

  /**
   * Each lookup goes through Utils.findRequiredViewAsType, which fails with the quoted field name
   * when the id is missing or has another type, so a layout lacking any of these twelve views
   * cannot be bound.
   */
  public MyCounsellorFragment_ViewBinding(MyCounsellorFragment target, View source) {
    this.target = target;

    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    target.tvTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_title3, "field 'tvTitle3'", TextView.class);
    target.tvTitle4 = Utils.findRequiredViewAsType(source, R.id.tv_title4, "field 'tvTitle4'", TextView.class);
    target.tvTitle5 = Utils.findRequiredViewAsType(source, R.id.tv_title5, "field 'tvTitle5'", TextView.class);
    target.tvTitle6 = Utils.findRequiredViewAsType(source, R.id.tv_title6, "field 'tvTitle6'", TextView.class);
    target.tvTitle7 = Utils.findRequiredViewAsType(source, R.id.tv_title7, "field 'tvTitle7'", TextView.class);
    target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
    target.llNorTeam = Utils.findRequiredViewAsType(source, R.id.ll_norteam, "field 'llNorTeam'", LinearLayout.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radioGroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    // Reads target into a local, then nulls both the binding's reference and the fragment's twelve
    // fields, so the fragment keeps no views after unbind; a second call finds target null and
    // throws.
    MyCounsellorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
    target.llBg = null;
    target.llNorTeam = null;
    target.radioGroup = null;
  }
}
