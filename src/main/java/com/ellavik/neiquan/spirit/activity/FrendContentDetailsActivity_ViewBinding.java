/*
 * Connects FrendContentDetailsActivity to its layout: every annotated field is looked up by id in
 * a source view, cast to its declared type and assigned. Only the back button gets a click
 * listener, which forwards to the activity's onClick through a debouncing listener. unbind clears
 * the fields and that listener once, and a second call throws IllegalStateException.
 */
package com.ellavik.neiquan.spirit.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.spirit.R;

/**
 * Provides unobstructed view access to {@link FrendContentDetailsActivity}.
 */
public class FrendContentDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null so a repeat call can be detected.
   */
  private FrendContentDetailsActivity target;

  /**
   * The back view is held here so its listener can be removed in unbind after target.back has been
   * cleared.
   */
  private View backView;

  public FrendContentDetailsActivity_ViewBinding(FrendContentDetailsActivity target) {
    // Searches the window's decor view, which holds the content only after setContentView.
    // onCreate calls ButterKnife.bind after it.
    this(target, target.getWindow().getDecorView());
  }

  public FrendContentDetailsActivity_ViewBinding(final FrendContentDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Fails with an error naming the field and method if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    backView = view;
    // Rapid repeat taps are dropped, so the activity's onClick, which finishes the screen, runs
    // once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType both finds and casts. A missing id or a view of another type raises
    // an error that names the quoted field.
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvLabel'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_conten, "field 'tvContent'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.llZan = Utils.findRequiredViewAsType(source, R.id.ll_zan, "field 'llZan'", LinearLayout.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvPinglung = Utils.findRequiredViewAsType(source, R.id.tv_pinglun, "field 'tvPinglung'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.llPinglun = Utils.findRequiredViewAsType(source, R.id.ll_pinglun, "field 'llPinglun'", LinearLayout.class);
    target.ivLikeThis = Utils.findRequiredViewAsType(source, R.id.iv_like1, "field 'ivLikeThis'", ImageView.class);
    target.tvLikeThis = Utils.findRequiredViewAsType(source, R.id.tv_like1, "field 'tvLikeThis'", TextView.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FrendContentDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the views be released even if the activity object lives on.
    target.back = null;
    target.title = null;
    target.tvLabel = null;
    target.tvContent = null;
    target.recyclerView = null;
    target.ivMore = null;
    target.llZan = null;
    target.ivLike = null;
    target.tvLike = null;
    target.ivHead = null;
    target.tvPinglung = null;
    target.llContent = null;
    target.llPinglun = null;
    target.ivLikeThis = null;
    target.tvLikeThis = null;
    target.llComment = null;

    // Detaches the listener so a late click can no longer reach the released activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
