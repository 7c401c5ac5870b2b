/*
 * Connects ChooseTapeActivity's annotated fields to views in its layout, and sends clicks on four
 * of them to the activity's onClick. The one-argument constructor uses the window's decor view as
 * the root. The other constructor looks up each id, casts the view into its field and keeps the
 * clickable views. unbind nulls the fields, removes the listeners and throws if it is called a
 * second time.
 */
package com.ellavik.neiquan.spirit.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.spirit.R;

public class ChooseTapeActivity_ViewBinding implements Unbinder {
  private ChooseTapeActivity target;

  /**
   * Clickable views are kept only so unbind can remove their listeners.
   */
  private View viewTitleComplete;

  private View viewTitleBack;

  private View viewSkip;

  private View viewSure;

  public ChooseTapeActivity_ViewBinding(ChooseTapeActivity target) {
    // Searching from the decor view covers the whole window, so this must run after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseTapeActivity_ViewBinding(final ChooseTapeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string goes into that error
    // message.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    viewTitleBack = view;
    // The debouncing listener drops clicks that arrive before it resets, then forwards the click
    // to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_complete, "field 'complete' and method 'onClick'");
    target.complete = Utils.castView(view, R.id.title_complete, "field 'complete'", ImageView.class);
    viewTitleComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
    target.none = Utils.findRequiredViewAsType(source, R.id.none, "field 'none'", TextView.class);
    view = Utils.findRequiredView(source, R.id.skip, "field 'skip' and method 'onClick'");
    target.skip = Utils.castView(view, R.id.skip, "field 'skip'", TextView.class);
    viewSkip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onClick'");
    target.sure = Utils.castView(view, R.id.sure, "field 'sure'", TextView.class);
    viewSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChooseTapeActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.complete = null;
    target.xrecyclerview = null;
    target.none = null;
    target.skip = null;
    target.sure = null;
    target.etContent = null;
    target.recyclerView = null;

    // Removing the listeners stops them holding the activity after unbinding.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewTitleComplete.setOnClickListener(null);
    viewTitleComplete = null;
    viewSkip.setOnClickListener(null);
    viewSkip = null;
    viewSure.setOnClickListener(null);
    viewSure = null;
  }
}
