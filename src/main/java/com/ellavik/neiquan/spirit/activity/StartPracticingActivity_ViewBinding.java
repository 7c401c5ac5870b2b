/*
 * Binds thirteen views of StartPracticingActivity to its fields and attaches debounced click
 * listeners to eight views, all forwarding to the activity's single onClick, which must tell them
 * apart by view. Seven of the clicked views are also stored as activity fields, while rl_bowen
 * only gets a listener. Each listened view is remembered in a matching private field so unbind can
 * detach its listener, and unbind clears the activity fields before the listeners. A missing id or
 * a wrong view type throws at that view, leaving the fields bound before it set.
 */
package com.ellavik.neiquan.spirit.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.carlos.voiceline.mylibrary.VoiceLineView;
import com.ellavik.neiquan.spirit.R;

public class StartPracticingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it to detect a repeated call.
   */
  private StartPracticingActivity target;

  /**
   * Each View field of this kind holds a view given a click listener, kept only so unbind can
   * remove that listener.
   */
  private View voiceLineClick;

  private View tvOverClick;

  private View ivGifClick;

  private View titleBackClick;

  private View tvHuashuClick;

  private View tvTishiClick;

  private View btnNextClick;

  private View rlBowenClick;

  public StartPracticingActivity_ViewBinding(StartPracticingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StartPracticingActivity_ViewBinding(final StartPracticingActivity target, View source) {
    this.target = target;

    View view;
    // Presence and type are checked in two steps, findRequiredView then castView, and each step's
    // description string names the field in its error.
    view = Utils.findRequiredView(source, R.id.voicLine, "field 'voiceLineView' and method 'onClick'");
    target.voiceLineView = Utils.castView(view, R.id.voicLine, "field 'voiceLineView'", VoiceLineView.class);
    voiceLineClick = view;
    // All eight listeners call the same target.onClick, so the activity must branch on the clicked
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_over, "field 'tvOver' and method 'onClick'");
    target.tvOver = Utils.castView(view, R.id.tv_over, "field 'tvOver'", TextView.class);
    tvOverClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_gif, "field 'ivGif' and method 'onClick'");
    target.ivGif = Utils.castView(view, R.id.iv_gif, "field 'ivGif'", ImageView.class);
    ivGifClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    titleBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_huashu, "field 'tvHuaShu' and method 'onClick'");
    target.tvHuaShu = Utils.castView(view, R.id.tv_huashu, "field 'tvHuaShu'", TextView.class);
    tvHuashuClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tishi, "field 'tvTishi' and method 'onClick'");
    target.tvTishi = Utils.castView(view, R.id.tv_tishi, "field 'tvTishi'", TextView.class);
    tvTishiClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivTishi = Utils.findRequiredViewAsType(source, R.id.iv_tishi, "field 'ivTishi'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // title_title is bound as tvTitleTop, separately from tvTitle, which comes from the different
    // id tv_title.
    target.tvTitleTop = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'tvTitleTop'", TextView.class);
    // The id src_tv must be a NestedScrollView in the layout or the type check throws.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.src_tv, "field 'scrollView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_bowen has no activity field; only its click is bound, so this binding is the sole holder
    // of the view.
    view = Utils.findRequiredView(source, R.id.rl_bowen, "method 'onClick'");
    rlBowenClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StartPracticingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest means any later unbind call hits the check above.
    this.target = null;

    target.voiceLineView = null;
    target.tvOver = null;
    target.tvContent = null;
    target.ivGif = null;
    target.tvTitle = null;
    target.back = null;
    target.tvHuaShu = null;
    target.tvTishi = null;
    target.ivTishi = null;
    target.rlTitle = null;
    target.tvTitleTop = null;
    target.scrollView = null;
    target.btnNext = null;

    // Listeners are detached through the stored views because the activity fields were nulled
    // above, and rl_bowen never had one.
    voiceLineClick.setOnClickListener(null);
    voiceLineClick = null;
    tvOverClick.setOnClickListener(null);
    tvOverClick = null;
    ivGifClick.setOnClickListener(null);
    ivGifClick = null;
    titleBackClick.setOnClickListener(null);
    titleBackClick = null;
    tvHuashuClick.setOnClickListener(null);
    tvHuashuClick = null;
    tvTishiClick.setOnClickListener(null);
    tvTishiClick = null;
    btnNextClick.setOnClickListener(null);
    btnNextClick = null;
    rlBowenClick.setOnClickListener(null);
    rlBowenClick = null;
  }
}
