/*
 * Finds the seven views that BeginSpeakingExerciseActivity needs under a root view, assigns them
 * to its fields, and sends clicks from title_back, title_iv and tv_start to the activity's
 * onClick. Utils throws if any required id is missing or has the wrong type. unbind clears the
 * fields and detaches the three listeners, and may run only once.
 */
package com.ellavik.neiquan.spirit.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.spirit.R;

public class BeginSpeakingExerciseActivity_ViewBinding implements Unbinder {
  private BeginSpeakingExerciseActivity target;

  /**
   * Holds the view also stored in target.back so unbind can remove its listener; the next two
   * fields do the same for ivTitle and tvStart.
   */
  private View view2131297614;

  private View view2131297618;

  private View view2131297875;

  public BeginSpeakingExerciseActivity_ViewBinding(BeginSpeakingExerciseActivity target) {
    // Uses the window's decor view as the search root for every id.
    this(target, target.getWindow().getDecorView());
  }

  public BeginSpeakingExerciseActivity_ViewBinding(final BeginSpeakingExerciseActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    view2131297614 = view;
    // The debounced listener drops a click that follows another too quickly, which adds to the
    // Util.isFastClick check inside onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_iv, "field 'ivTitle' and method 'onClick'");
    target.ivTitle = Utils.castView(view, R.id.title_iv, "field 'ivTitle'", ImageView.class);
    view2131297618 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'tvStart' and method 'onClick'");
    target.tvStart = Utils.castView(view, R.id.tv_start, "field 'tvStart'", TextView.class);
    view2131297875 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvContentTitle = Utils.findRequiredViewAsType(source, R.id.tv_content_title, "field 'tvContentTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    BeginSpeakingExerciseActivity target = this.target;
    // Calling unbind a second time finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.ivTitle = null;
    target.tvContent = null;
    target.tvStart = null;
    target.recyclerView = null;
    target.tvContentTitle = null;

    // Set in the constructor, so these are non-null here; each listener is removed before its
    // reference is dropped.
    view2131297614.setOnClickListener(null);
    view2131297614 = null;
    view2131297618.setOnClickListener(null);
    view2131297618 = null;
    view2131297875.setOnClickListener(null);
    view2131297875 = null;
  }
}
