/*
 * Binds the meal details screen's views from its layout into the activity's fields and removes
 * those bindings again. The constructor looks up each required view by id, casts it to the field's
 * type and stores it on the target. Four views (back, go-pay, set-meal and training) also get
 * debounced click listeners that all call the activity's single onClick(View), so that method must
 * tell them apart by view id. unbind() may run only once: it nulls every bound field, detaches the
 * four listeners and clears its own references.
 */
package com.ellavik.neiquan.spirit.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.spirit.R;

public class MealDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind(); a null value here means the bindings have already been
   * cleared.
   */
  private MealDetailsActivity target;

  /**
   * Each view that was given a click listener is kept in its own field so that unbind() can detach
   * that listener later.
   */
  private View backView;

  private View trainingView;

  private View setmealView;

  private View goPayView;

  /**
   * Convenience form for an activity: the window's decor view is the root searched for every id,
   * so setContentView must have run before this.
   */
  public MealDetailsActivity_ViewBinding(MealDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MealDetailsActivity_ViewBinding(final MealDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view with this id exists under source, and the description
    // string is used in that error; castView then fails if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    backView = view;
    // The debouncing listener drops rapid repeat clicks and forwards the rest to the shared
    // onClick, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call and is used for views that
    // need no listener.
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mealdetails_gopay, "field 'tvGoPay' and method 'onClick'");
    target.tvGoPay = Utils.castView(view, R.id.mealdetails_gopay, "field 'tvGoPay'", TextView.class);
    goPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The go-pay, set-meal and training views follow the same find, cast, keep and listen steps as
    // the back button.
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.mealdetails_iv, "field 'mImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mealdetails_setmeal, "field 'tvSetmeal' and method 'onClick'");
    target.tvSetmeal = Utils.castView(view, R.id.mealdetails_setmeal, "field 'tvSetmeal'", TextView.class);
    setmealView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mealdetails_training, "field 'tvTraining' and method 'onClick'");
    target.tvTraining = Utils.castView(view, R.id.mealdetails_training, "field 'tvTraining'", TextView.class);
    trainingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The rest are display-only views, bound without listeners, so unbind() only has to null their
    // fields.
    target.rlSetMeal = Utils.findRequiredViewAsType(source, R.id.mealdetails_js, "field 'rlSetMeal'", RelativeLayout.class);
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.mealdetails_rv, "field 'xRecyclerView'", XRecyclerView.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.mealdetails_ll, "field 'llTime'", LinearLayout.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.mealdetails_info, "field 'tvInfo'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.mealdetails_title, "field 'tvTitle'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.mealdetails_day, "field 'tvDay'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.mealdetails_xrvll, "field 'linearLayout'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.mealdetails_bottom_ll, "field 'llBottom'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.tvStudyNum = Utils.findRequiredViewAsType(source, R.id.tv_studynum, "field 'tvStudyNum'", TextView.class);
    target.tvStudyTime = Utils.findRequiredViewAsType(source, R.id.tv_study_time, "field 'tvStudyTime'", TextView.class);
  }

  @Override
  public void unbind() {
    MealDetailsActivity target = this.target;
    // A second unbind() finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.tvGoPay = null;
    target.mImageView = null;
    target.tvSetmeal = null;
    target.tvTraining = null;
    target.rlSetMeal = null;
    target.xRecyclerView = null;
    target.llTime = null;
    target.tvInfo = null;
    target.tvTitle = null;
    target.tvDay = null;
    target.linearLayout = null;
    target.llBottom = null;
    target.scrollView = null;
    target.tvStudyNum = null;
    target.tvStudyTime = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    backView.setOnClickListener(null);
    backView = null;
    trainingView.setOnClickListener(null);
    trainingView = null;
    setmealView.setOnClickListener(null);
    setmealView = null;
    goPayView.setOnClickListener(null);
    goPayView = null;
  }
}
