/*
 * Binds TSRNewCheckingActivity's fields to the views of its layout and sends clicks on six views
 * to the activity's onClick. Three EditTexts, their count TextViews, two RecyclerViews for general
 * items and KPIs, and several LinearLayout sections are stored directly. Each clickable view is
 * also held here so that unbind() can detach it. btn_subment gets a listener but no activity
 * field. unbind() nulls every field it set, removes every listener, and throws if it is repeated.
 */
package com.ellavik.neiquan.spirit.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.spirit.R;

/**
 * The six view… fields are kept only so that unbind() can clear the listeners.
 */
public class TSRNewCheckingActivity_ViewBinding implements Unbinder {
  private TSRNewCheckingActivity target;

  private View view2131297614;

  private View view2131297703;

  private View view2131297663;

  private View view2131297657;

  private View view2131297287;

  private View view2131297467;

  /**
   * Looks up views under the window's decor view, so the activity must have called setContentView
   * first.
   */
  public TSRNewCheckingActivity_ViewBinding(TSRNewCheckingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any missing id, or a view whose type does not match, throws IllegalStateException with the
   * quoted field or method name. The activity is never left with a null field after construction
   * succeeds.
   */
  public TSRNewCheckingActivity_ViewBinding(final TSRNewCheckingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view2131297614 = view;
    // The listener captures target. The debouncer drops repeat clicks until its re-enable, posted
    // to the main thread, has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    // These three inputs pair with the tv_…num counters and the ll_… sections bound below. The
    // activity reads the fields and must not use them after unbind().
    target.etGoodJob = Utils.findRequiredViewAsType(source, R.id.et_goodjob, "field 'etGoodJob'", EditText.class);
    target.etBadJob = Utils.findRequiredViewAsType(source, R.id.et_badjob, "field 'etBadJob'", EditText.class);
    target.etImprove = Utils.findRequiredViewAsType(source, R.id.et_improve, "field 'etImprove'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvImproeNum = Utils.findRequiredViewAsType(source, R.id.tv_improvenum, "field 'tvImproeNum'", TextView.class);
    target.tvGoodJobNum = Utils.findRequiredViewAsType(source, R.id.tv_goodjobnum, "field 'tvGoodJobNum'", TextView.class);
    target.tvBadJobNum = Utils.findRequiredViewAsType(source, R.id.tv_badjobnum, "field 'tvBadJobNum'", TextView.class);
    target.recyclerViewKpi = Utils.findRequiredViewAsType(source, R.id.recyclerView_kpi, "field 'recyclerViewKpi'", RecyclerView.class);
    target.tvTopContent = Utils.findRequiredViewAsType(source, R.id.tv_top_content, "field 'tvTopContent'", TextView.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.popLinear = Utils.findRequiredViewAsType(source, R.id.pop_linear, "field 'popLinear'", LinearLayout.class);
    target.linTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'linTop'", LinearLayout.class);
    target.llImprove = Utils.findRequiredViewAsType(source, R.id.ll_improve, "field 'llImprove'", LinearLayout.class);
    target.llGoodJob = Utils.findRequiredViewAsType(source, R.id.ll_goodjob, "field 'llGoodJob'", LinearLayout.class);
    target.llbadJob = Utils.findRequiredViewAsType(source, R.id.ll_badjob, "field 'llbadJob'", LinearLayout.class);
    // The three "put" text views each get a field and a click listener. All of them share the
    // single onClick, which must branch on the view id.
    view = Utils.findRequiredView(source, R.id.tv_goodjob_put, "field 'tvGoodJobPut' and method 'onClick'");
    target.tvGoodJobPut = Utils.castView(view, R.id.tv_goodjob_put, "field 'tvGoodJobPut'", TextView.class);
    view2131297703 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_badjob_put, "field 'tvBadJobPut' and method 'onClick'");
    target.tvBadJobPut = Utils.castView(view, R.id.tv_badjob_put, "field 'tvBadJobPut'", TextView.class);
    view2131297663 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_improve_put, "field 'tvImprovePut' and method 'onClick'");
    target.tvImprovePut = Utils.castView(view, R.id.tv_improve_put, "field 'tvImprovePut'", TextView.class);
    view2131297657 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerViewPerson = Utils.findRequiredViewAsType(source, R.id.recycleview_person, "field 'recyclerViewPerson'", RecyclerView.class);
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
    // btn_subment is bound only for its click, so the activity has no field for it. view2131297467
    // holds it for unbind().
    view = Utils.findRequiredView(source, R.id.btn_subment, "method 'onClick'");
    view2131297467 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TSRNewCheckingActivity target = this.target;
    // target is nulled at once, so a second call throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields lets the view tree be collected while the activity object is still
    // referenced.
    target.back = null;
    target.title = null;
    target.etGoodJob = null;
    target.etBadJob = null;
    target.etImprove = null;
    target.recyclerView = null;
    target.tvImproeNum = null;
    target.tvGoodJobNum = null;
    target.tvBadJobNum = null;
    target.recyclerViewKpi = null;
    target.tvTopContent = null;
    target.tvTopTitle = null;
    target.popLinear = null;
    target.linTop = null;
    target.llImprove = null;
    target.llGoodJob = null;
    target.llbadJob = null;
    target.tvGoodJobPut = null;
    target.tvBadJobPut = null;
    target.tvImprovePut = null;
    target.recyclerViewPerson = null;
    target.tvAddPerson = null;
    target.tvJuti = null;

    // Detaching each listener releases the activity it captured.
    view2131297614.setOnClickListener(null);
    view2131297614 = null;
    view2131297703.setOnClickListener(null);
    view2131297703 = null;
    view2131297663.setOnClickListener(null);
    view2131297663 = null;
    view2131297657.setOnClickListener(null);
    view2131297657 = null;
    view2131297287.setOnClickListener(null);
    view2131297287 = null;
    view2131297467.setOnClickListener(null);
    view2131297467 = null;
  }
}
