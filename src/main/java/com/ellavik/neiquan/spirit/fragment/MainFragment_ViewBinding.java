/*
 * Binds views of the MainFragment layout onto the fragment's fields and routes clicks on eight
 * views to its single onClick(View) method, using ButterKnife helpers. The constructor looks up
 * each required view in the source hierarchy and casts the ones that back a field. It also keeps a
 * private reference to each clickable view and installs a debouncing listener on it. unbind()
 * reverses all of this and may run only once, since a second call throws.
 */
package com.ellavik.neiquan.spirit.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.spirit.R;

public class MainFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind() sets it to null, which is how a repeated unbind is detected.
   */
  private MainFragment target;

  /**
   * Clickable views are kept here, apart from the fragment's fields, so unbind() can detach their
   * listeners.
   */
  private View tvQuestion1View;
  private View tvQuestion2View;
  private View tvQuestion3View;
  private View llSearchView;
  private View rlLingganView;
  private View rlZhichiView;
  private View rlHudongView;
  private View tvServerAllView;

  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: first found as a plain View, then cast when the fragment
    // also keeps it in a field.
    View view;
    // findRequiredViewAsType throws IllegalStateException, quoting the given description, if the
    // id is missing from the layout or the view has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_label, "field 'recyclerView'", RecyclerView.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'll1'", LinearLayout.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'll2'", LinearLayout.class);
    target.ll3 = Utils.findRequiredViewAsType(source, R.id.ll3, "field 'll3'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_question1, "field 'tvQUestion1' and method 'onClick'");
    target.tvQUestion1 = Utils.castView(view, R.id.tv_question1, "field 'tvQUestion1'", TextView.class);
    tvQuestion1View = view;
    // DebouncingOnClickListener drops further clicks until its re-enable step has run on the main
    // thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_question2, "field 'tvQUestion2' and method 'onClick'");
    target.tvQUestion2 = Utils.castView(view, R.id.tv_question2, "field 'tvQUestion2'", TextView.class);
    tvQuestion2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_question3, "field 'tvQUestion3' and method 'onClick'");
    target.tvQUestion3 = Utils.castView(view, R.id.tv_question3, "field 'tvQUestion3'", TextView.class);
    tvQuestion3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the views only route clicks; the fragment has no field for them, so only the
    // raw View is kept.
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onClick'");
    llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_linggan, "method 'onClick'");
    rlLingganView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zhichi, "method 'onClick'");
    rlZhichiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_hudong, "method 'onClick'");
    rlHudongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_server_all, "method 'onClick'");
    tvServerAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainFragment target = this.target;
    // target is null once bindings are cleared, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Null the fragment's view fields so they stop pointing into the old view hierarchy.
    target.recyclerView = null;
    target.ll1 = null;
    target.ll2 = null;
    target.ll3 = null;
    target.tvQUestion1 = null;
    target.tvQUestion2 = null;
    target.tvQUestion3 = null;

    // Each listener captures target, so detaching it stops the views from holding the fragment;
    // the view references are then dropped too.
    tvQuestion1View.setOnClickListener(null);
    tvQuestion1View = null;
    tvQuestion2View.setOnClickListener(null);
    tvQuestion2View = null;
    tvQuestion3View.setOnClickListener(null);
    tvQuestion3View = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
    rlLingganView.setOnClickListener(null);
    rlLingganView = null;
    rlZhichiView.setOnClickListener(null);
    rlZhichiView = null;
    rlHudongView.setOnClickListener(null);
    rlHudongView = null;
    tvServerAllView.setOnClickListener(null);
    tvServerAllView = null;
  }
}
