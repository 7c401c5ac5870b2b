/*
 * Binds DesActivity_'s layout, a larger screen than DesActivity's, into the activity's fields,
 * including a comment list, video-player rows and a SuperPlayerView. Every clickable view gets a
 * debounced listener that calls the activity's one onClick(View), so the handler has to branch on
 * the view id. Seventeen clickable views are also kept in fields here, and unbind() uses them to
 * remove those listeners after nulling every bound field on the activity. Any missing id or wrong
 * view class makes the constructor throw an IllegalStateException naming the field. The expected
 * lifecycle is one construction after the content view exists, then one unbind().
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
import com.tencent.liteav.demo.superplayer.SuperPlayerView;

public class DesActivity__ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind(); a null value here means the bindings were already
   * cleared.
   */
  private DesActivity_ target;

  /**
   * Kept only for unbind(), which needs each clickable view to clear its listener; there is one
   * field for each view given a listener below.
   */
  private View backClickView;
  private View completeClickView;
  private View writeClickView;
  private View wordClickView;
  private View collectionClickView;
  private View postClickView;
  private View soundpostClickView;
  private View addClickView;
  private View shareClickView;
  private View completeTvClickView;
  private View cardClickView;
  private View playClickView;
  private View logoClickView;
  private View closeClickView;
  private View downClickView;
  private View play10ClickView;
  private View play20ClickView;

  /**
   * Uses the window's decor view as the search root, so setContentView must have run, or the first
   * required lookup throws.
   */
  public DesActivity__ViewBinding(DesActivity_ target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Resolves views in declaration order; a failure part way leaves earlier fields set and
   * listeners attached, with no Unbinder returned to clean them up.
   */
  public DesActivity__ViewBinding(final DesActivity_ target, View source) {
    this.target = target;

    View view;
    // Lookup, then a checked cast: castView throws IllegalStateException, with the given
    // description, if the found view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    backClickView = view;
    // Consecutive clicks are ignored until the posted re-enable runnable runs, and the flag is
    // shared across all debouncing listeners, so only the first of two quick taps on any two
    // buttons reaches onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Non-clickable views are found and type-checked in one call, and no listener field is kept
    // for them.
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
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onClick'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    addClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    shareClickView = view;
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
    // A second XRecyclerView, bound from its own id, separate from xrecyclerview above.
    target.xrecyclerviewComment = Utils.findRequiredViewAsType(source, R.id.xrecyclerviewComment, "field 'xrecyclerviewComment'", XRecyclerView.class);
    // The view with id ll_pl is required to be a LinearLayout, so the activity's field must be a
    // type that accepts it.
    target.tvCommentTitle = Utils.findRequiredViewAsType(source, R.id.ll_pl, "field 'tvCommentTitle'", LinearLayout.class);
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
    // On this screen the view with id iv_play is clickable, so its taps reach onClick too, and it
    // is later cleared through logoClickView.
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivLogo' and method 'onClick'");
    target.ivLogo = Utils.castView(view, R.id.iv_play, "field 'ivLogo'", ImageView.class);
    logoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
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
    // current and total are bound from the ids current111 and total111, which therefore must exist
    // in this layout.
    target.current = Utils.findRequiredViewAsType(source, R.id.current111, "field 'current'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total111, "field 'total'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_down, "field 'ivDown' and method 'onClick'");
    target.ivDown = Utils.castView(view, R.id.iv_down, "field 'ivDown'", ImageView.class);
    downClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The listener is on the LinearLayout itself, so the v passed to onClick is that layout and
    // matches R.id.ll_play10, not the id of a child inside it.
    view = Utils.findRequiredView(source, R.id.ll_play10, "field 'llPlay10' and method 'onClick'");
    target.llPlay10 = Utils.castView(view, R.id.ll_play10, "field 'llPlay10'", LinearLayout.class);
    play10ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_play20, "field 'llPlay20' and method 'onClick'");
    target.llPlay20 = Utils.castView(view, R.id.ll_play20, "field 'llPlay20'", LinearLayout.class);
    play20ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The icons and labels inside the two play rows are bound without listeners; clicks for those
    // rows come through llPlay10 and llPlay20.
    target.ivvSuperPlay10 = Utils.findRequiredViewAsType(source, R.id.super_play1, "field 'ivvSuperPlay10'", ImageView.class);
    target.ivvSuperPlay20 = Utils.findRequiredViewAsType(source, R.id.super_play2, "field 'ivvSuperPlay20'", ImageView.class);
    target.tvPlay10 = Utils.findRequiredViewAsType(source, R.id.tv_play10, "field 'tvPlay10'", TextView.class);
    target.tvPlay20 = Utils.findRequiredViewAsType(source, R.id.tv_play20, "field 'tvPlay20'", TextView.class);
    target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", LinearLayout.class);
    target.tvHtml = Utils.findRequiredViewAsType(source, R.id.tv_html, "field 'tvHtml'", TextView.class);
    // The element with id video_player must be a SuperPlayerView or a subclass, or the cast fails
    // and the constructor throws.
    target.superPlayerView = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'superPlayerView'", SuperPlayerView.class);
    target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.title_video_title, "field 'tvVideoTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Copying and nulling the field first means a second unbind() throws before it can touch any
    // fields.
    DesActivity_ target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled, so activity code reached after unbind(),
    // such as late callbacks, must not use these views.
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
    target.center = null;
    target.chronometer = null;
    target.centerLinear = null;
    target.soundpost = null;
    target.popLinear = null;
    target.ivAdd = null;
    target.ivShare = null;
    target.tvComplete = null;
    target.xrecyclerviewComment = null;
    target.tvCommentTitle = null;
    target.freeView = null;
    target.rlGone = null;
    target.play = null;
    target.ivLogo = null;
    target.ivClose = null;
    target.seekBar = null;
    target.current = null;
    target.total = null;
    target.ivDown = null;
    target.llPlay10 = null;
    target.llPlay20 = null;
    target.ivvSuperPlay10 = null;
    target.ivvSuperPlay20 = null;
    target.tvPlay10 = null;
    target.tvPlay20 = null;
    target.rlVideo = null;
    target.tvHtml = null;
    target.superPlayerView = null;
    target.tvVideoTitle = null;
    target.rlTitle = null;

    // Clearing each listener removes the anonymous listener that captured the activity; every
    // click field is non-null here because a constructor that failed part way would not have
    // returned this object.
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
    soundpostClickView.setOnClickListener(null);
    soundpostClickView = null;
    addClickView.setOnClickListener(null);
    addClickView = null;
    shareClickView.setOnClickListener(null);
    shareClickView = null;
    completeTvClickView.setOnClickListener(null);
    completeTvClickView = null;
    cardClickView.setOnClickListener(null);
    cardClickView = null;
    playClickView.setOnClickListener(null);
    playClickView = null;
    logoClickView.setOnClickListener(null);
    logoClickView = null;
    closeClickView.setOnClickListener(null);
    closeClickView = null;
    downClickView.setOnClickListener(null);
    downClickView = null;
    play10ClickView.setOnClickListener(null);
    play10ClickView = null;
    play20ClickView.setOnClickListener(null);
    play20ClickView = null;
  }
}
