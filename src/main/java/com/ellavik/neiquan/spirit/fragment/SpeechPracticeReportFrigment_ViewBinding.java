/*
 * Binds a SpeechPracticeReportFrigment's fields to its layout. The constructor looks up the list,
 * the empty-state layout, the radio group and its five radio buttons by ID. unbind clears them
 * all, once, so the fragment keeps no references to a destroyed view.
 */
package com.ellavik.neiquan.spirit.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.spirit.R;

public class SpeechPracticeReportFrigment_ViewBinding implements Unbinder {
  private SpeechPracticeReportFrigment target;

  public SpeechPracticeReportFrigment_ViewBinding(SpeechPracticeReportFrigment target,
      View source) {
    this.target = target;

    // Each lookup throws if the ID is missing from the layout or the view has another type, so the
    // layout must contain all eight views.
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
    target.llNor = Utils.findRequiredViewAsType(source, R.id.ll_nor, "field 'llNor'", LinearLayout.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radioGroup'", RadioGroup.class);
    target.radioThisDay = Utils.findRequiredViewAsType(source, R.id.radio_thisday, "field 'radioThisDay'", RadioButton.class);
    target.radioThisWeek = Utils.findRequiredViewAsType(source, R.id.radio_thisweek, "field 'radioThisWeek'", RadioButton.class);
    target.radioThisMonth = Utils.findRequiredViewAsType(source, R.id.radio_thismonth, "field 'radioThisMonth'", RadioButton.class);
    target.radioAll = Utils.findRequiredViewAsType(source, R.id.radio_alll, "field 'radioAll'", RadioButton.class);
    target.radioYestarday = Utils.findRequiredViewAsType(source, R.id.radio_yestarday, "field 'radioYestarday'", RadioButton.class);
  }

  @Override
  public void unbind() {
    SpeechPracticeReportFrigment target = this.target;
    // target is cleared first, so a second unbind fails here rather than clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrecyclerview = null;
    target.llNor = null;
    target.radioGroup = null;
    target.radioThisDay = null;
    target.radioThisWeek = null;
    target.radioThisMonth = null;
    target.radioAll = null;
    target.radioYestarday = null;
  }
}
