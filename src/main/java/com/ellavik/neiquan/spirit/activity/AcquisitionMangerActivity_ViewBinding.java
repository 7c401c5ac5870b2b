/*
 * Looks up an activity's views under a root view, stores them in the activity's fields and routes
 * four views' clicks to the activity's onClick, then undoes all of it in unbind. Each lookup
 * throws if its id is missing or the view has the wrong type, so a layout that lacks one of these
 * views fails at bind time rather than later. The clickable views are also kept in this object's
 * fields, so unbind can detach their listeners. unbind may run only once; a second call throws.
 */
package com.ellavik.neiquan.spirit.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.widget.FreeView;

public class AcquisitionMangerActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null here marks the binding as already
   * released.
   */
  private AcquisitionMangerActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the other three view fields below
   * serve the same purpose for their views.
   */
  private View view2131296442;

  private View view2131297614;

  private View view2131296531;

  private View view2131297615;

  public AcquisitionMangerActivity_ViewBinding(AcquisitionMangerActivity target) {
    // Uses the window's decor view as the lookup root, so the activity must already have called
    // setContentView or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public AcquisitionMangerActivity_ViewBinding(final AcquisitionMangerActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted text if the id is absent, and castView then throws
    // if the view is not an ImageView; the text names both the field and the method that need this
    // view.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view2131296442 = view;
    // The debouncing listener swallows a click that arrives before the previous one has been
    // handled and passes the rest to target.onClick, so onClick must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'xrecyclerview'", XRecyclerView.class);
    target.popLinear = Utils.findRequiredViewAsType(source, R.id.pop_linear, "field 'popLinear'", LinearLayout.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_addpolicy, "field 'ivAddpolicy' and method 'onClick'");
    target.ivAddpolicy = Utils.castView(view, R.id.iv_addpolicy, "field 'ivAddpolicy'", TextView.class);
    view2131297614 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.freeView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'freeView'", FreeView.class);
    target.tvTaskSize = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'tvTaskSize'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llPersonNor = Utils.findRequiredViewAsType(source, R.id.ll_person_nor, "field 'llPersonNor'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_toperson, "field 'tvNorPerson' and method 'onClick'");
    target.tvNorPerson = Utils.castView(view, R.id.tv_toperson, "field 'tvNorPerson'", TextView.class);
    view2131297615 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // No field needs this view, only its click, but the view is still kept so unbind can detach
    // the listener.
    view = Utils.findRequiredView(source, R.id.home_linear_search, "method 'onClick'");
    view2131296531 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AcquisitionMangerActivity target = this.target;
    // Fails fast on a repeated unbind instead of nulling fields of an activity that has already
    // been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.xrecyclerview = null;
    target.popLinear = null;
    target.llTop = null;
    target.tvName = null;
    target.ivAddpolicy = null;
    target.freeView = null;
    target.tvTaskSize = null;
    target.tvTitle = null;
    target.llPersonNor = null;
    target.tvNorPerson = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    view2131296442.setOnClickListener(null);
    view2131296442 = null;
    view2131297614.setOnClickListener(null);
    view2131297614 = null;
    view2131297615.setOnClickListener(null);
    view2131297615 = null;
    view2131296531.setOnClickListener(null);
    view2131296531 = null;
  }
}
