/*
 * Connects AddTapeKeepActivity to its layout. Each required view is found under the root, cast to
 * the type of its field and stored in the activity. Five views (back, complete, play, add
 * recording and the local-file entry) send their taps to the activity's one onClick, which tells
 * them apart by id. The constructor must run after the layout is set, and unbind once, when the
 * views are no longer used.
 */
package com.ellavik.neiquan.spirit.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.spirit.R;

public class AddTapeKeepActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null left afterwards makes a second unbind throw.
   */
  private AddTapeKeepActivity target;

  /**
   * Clickable views kept only so unbind can remove their listeners.
   */
  private View viewTitleBack;
  private View viewTitleComplete;
  private View viewPlay;
  private View viewIvAddluyin;
  private View viewTvAddBendi;

  public AddTapeKeepActivity_ViewBinding(AddTapeKeepActivity target) {
    // The decor view is the search root, so setContentView must come first or every required
    // lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public AddTapeKeepActivity_ViewBinding(final AddTapeKeepActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw with this text, and a view of another class makes
    // castView throw, so the binding either completes or fails loudly.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    viewTitleBack = view;
    // The debouncing listener ignores a tap that arrives before the main thread runs its posted
    // re-enable, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    // The completion text in the title bar is both kept as a field and wired to onClick.
    view = Utils.findRequiredView(source, R.id.title_complete, "field 'complete' and method 'onClick'");
    target.complete = Utils.castView(view, R.id.title_complete, "field 'complete'", TextView.class);
    viewTitleComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'name'", EditText.class);
    target.notice = Utils.findRequiredViewAsType(source, R.id.notice, "field 'notice'", EditText.class);
    target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", SeekBar.class);
    target.current = Utils.findRequiredViewAsType(source, R.id.current, "field 'current'", TextView.class);
    view = Utils.findRequiredView(source, R.id.play, "field 'play' and method 'onClick'");
    target.play = Utils.castView(view, R.id.play, "field 'play'", ImageView.class);
    viewPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_addluyin, "field 'ivAdd' and method 'onClick'");
    // The add-recording view must be a Button in this layout; castView throws for an ImageView or
    // any other class.
    target.ivAdd = Utils.castView(view, R.id.iv_addluyin, "field 'ivAdd'", Button.class);
    viewIvAddluyin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.popLinear = Utils.findRequiredViewAsType(source, R.id.pop_linear, "field 'popLinear'", LinearLayout.class);
    target.rlRecord = Utils.findRequiredViewAsType(source, R.id.rl_record, "field 'rlRecord'", RelativeLayout.class);
    // The local-file entry is bound for its click only; no field in the activity keeps it.
    view = Utils.findRequiredView(source, R.id.tv_add_bendi, "method 'onClick'");
    viewTvAddBendi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddTapeKeepActivity target = this.target;
    // target is read and cleared before anything else, so a repeated call throws here instead of
    // nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.complete = null;
    target.name = null;
    target.notice = null;
    target.seekbar = null;
    target.current = null;
    target.play = null;
    target.total = null;
    target.tvTime = null;
    target.ivAdd = null;
    target.popLinear = null;
    target.rlRecord = null;

    // Removing each listener breaks the chain from view to listener to activity, so the views no
    // longer hold the finished screen.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewTitleComplete.setOnClickListener(null);
    viewTitleComplete = null;
    viewPlay.setOnClickListener(null);
    viewPlay = null;
    viewIvAddluyin.setOnClickListener(null);
    viewIvAddluyin = null;
    viewTvAddBendi.setOnClickListener(null);
    viewTvAddBendi = null;
  }
}
