/*
 * Binds the views of DesActivity's layout into the activity's fields and routes every click on the
 * interactive ones to the activity's single onClick(View) method. Each required view is looked up
 * by resource id under a root view; missing ids or views of the wrong class fail the whole
 * constructor with an IllegalStateException that names the field. Thirteen clickable views are
 * also kept in this object's own fields so that unbind() can later remove their listeners. The
 * usual order is: construct once after the content view is set, then call unbind() exactly once.
 */
package com.ellavik.neiquan.spirit.activity;

import android.view.View;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.widget.FreeView;

public class DesActivity_ViewBinding implements Unbinder {
  /**
   * The activity receiving the bindings; it is set to null by unbind(), and that null is what
   * makes a second unbind() call fail.
   */
  private DesActivity target;

  /**
   * These views are stored only so unbind() can find them again and clear their listeners; the
   * target's own fields are nulled first, so they cannot be used for that.
   */
  private View backClickView;
  private View completeClickView;
  private View writeClickView;
  private View wordClickView;
  private View collectionClickView;
  private View postClickView;
  private View soundpostClickView;
  private View addClickView;
  private View completeTvClickView;
  private View cardClickView;
  private View playClickView;
  private View closeClickView;
  private View shareClickView;

  /**
   * Searches the whole window through its decor view, so the activity's content view must already
   * be set, otherwise the first lookup throws.
   */
  public DesActivity_ViewBinding(DesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Views are resolved top to bottom; if any lookup throws, the fields and listeners set before it
   * stay in place, but no binding object is returned, so unbind() can never run for them.
   */
  public DesActivity_ViewBinding(final DesActivity target, View source) {
    this.target = target;

    View view;
    // Two-step pattern for clickable views: find the View, then cast it; the description string
    // only ends up in the exception message, and castView throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    backClickView = view;
    // DebouncingOnClickListener drops further clicks until a runnable posted on the clicked view
    // runs, and its enable flag is shared by all such listeners, so near-simultaneous taps on
    // different buttons are filtered together; onClick must tell sources apart by v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no click handler are found and cast in a single call.
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_complete, "field 'complete' and method 'onClick'");
    target.complete = Utils.castView(view, R.id.title_complete, "field 'complete'", ImageView.class);
    completeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.des_write, "field 'write' and method 'onClick'");
    target.write = Utils.castView(view, R.id.des_write, "field 'write'", TextView.class);
    writeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.des_word, "field 'word' and method 'onClick'");
    // Although this is an EditText, taps on it are also sent to onClick, in addition to its normal
    // text input.
    target.word = Utils.castView(view, R.id.des_word, "field 'word'", EditText.class);
    wordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.des_collection, "field 'collection' and method 'onClick'");
    target.collection = Utils.castView(view, R.id.des_collection, "field 'collection'", ImageView.class);
    collectionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.des_post, "field 'post' and method 'onClick'");
    target.post = Utils.castView(view, R.id.des_post, "field 'post'", TextView.class);
    postClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
    target.sound = Utils.findRequiredViewAsType(source, R.id.des_sound, "field 'sound'", TextView.class);
    target.centerIcon = Utils.findRequiredViewAsType(source, R.id.des_center_icon, "field 'centerIcon'", ImageView.class);
    // The share button is bound here, between centerIcon and center, but unbind() clears it after
    // post; the order of clearing does not matter.
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    shareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.center = Utils.findRequiredViewAsType(source, R.id.des_center, "field 'center'", TextView.class);
    target.chronometer = Utils.findRequiredViewAsType(source, R.id.chronometer, "field 'chronometer'", Chronometer.class);
    target.centerLinear = Utils.findRequiredViewAsType(source, R.id.des_center_linear, "field 'centerLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.soundpost, "field 'soundpost' and method 'onClick'");
    target.soundpost = Utils.castView(view, R.id.soundpost, "field 'soundpost'", TextView.class);
    soundpostClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.popLinear = Utils.findRequiredViewAsType(source, R.id.pop_linear, "field 'popLinear'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onClick'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    addClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_complete_tv, "field 'tvComplete' and method 'onClick'");
    target.tvComplete = Utils.castView(view, R.id.title_complete_tv, "field 'tvComplete'", TextView.class);
    completeTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The element with id cardView must be a FreeView or a subclass, or the cast throws.
    view = Utils.findRequiredView(source, R.id.cardView, "field 'freeView' and method 'onClick'");
    target.freeView = Utils.castView(view, R.id.cardView, "field 'freeView'", FreeView.class);
    cardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlGone = Utils.findRequiredViewAsType(source, R.id.rl_gone, "field 'rlGone'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.play, "field 'play' and method 'onClick'");
    target.play = Utils.castView(view, R.id.play, "field 'play'", ImageView.class);
    playClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    closeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekBar'", SeekBar.class);
    target.current = Utils.findRequiredViewAsType(source, R.id.current, "field 'current'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
  }

  @Override
  public void unbind() {
    // The field is copied and nulled before anything else, so a repeated call hits the exception
    // instead of nulling fields twice.
    DesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point any activity code that still touches these fields gets a
    // NullPointerException.
    target.back = null;
    target.title = null;
    target.complete = null;
    target.write = null;
    target.word = null;
    target.collection = null;
    target.post = null;
    target.xrecyclerview = null;
    target.sound = null;
    target.centerIcon = null;
    target.ivShare = null;
    target.center = null;
    target.chronometer = null;
    target.centerLinear = null;
    target.soundpost = null;
    target.popLinear = null;
    target.llBottom = null;
    target.ivAdd = null;
    target.tvComplete = null;
    target.freeView = null;
    target.rlGone = null;
    target.play = null;
    target.ivLogo = null;
    target.ivClose = null;
    target.seekBar = null;
    target.current = null;
    target.total = null;

    // Each anonymous listener holds the activity; removing it drops the reference from the view to
    // the activity. These fields are non-null here because the constructor either set all of them
    // or threw.
    backClickView.setOnClickListener(null);
    backClickView = null;
    completeClickView.setOnClickListener(null);
    completeClickView = null;
    writeClickView.setOnClickListener(null);
    writeClickView = null;
    wordClickView.setOnClickListener(null);
    wordClickView = null;
    collectionClickView.setOnClickListener(null);
    collectionClickView = null;
    postClickView.setOnClickListener(null);
    postClickView = null;
    shareClickView.setOnClickListener(null);
    shareClickView = null;
    soundpostClickView.setOnClickListener(null);
    soundpostClickView = null;
    addClickView.setOnClickListener(null);
    addClickView = null;
    completeTvClickView.setOnClickListener(null);
    completeTvClickView = null;
    cardClickView.setOnClickListener(null);
    cardClickView = null;
    playClickView.setOnClickListener(null);
    playClickView = null;
    closeClickView.setOnClickListener(null);
    closeClickView = null;
  }
}
