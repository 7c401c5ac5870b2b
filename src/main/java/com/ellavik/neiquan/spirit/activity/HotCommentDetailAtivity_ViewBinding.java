/*
 * Connects HotCommentDetailAtivity to its layout. Each required view is looked up under the root,
 * cast to the type of its field and stored in the activity. The back arrow, the like icon, the
 * comment box and the title icon send taps to the activity's one onClick, which acts by view id.
 * The list and title have no listener. The constructor needs the layout set first; unbind must run
 * once.
 */
package com.ellavik.neiquan.spirit.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.spirit.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class HotCommentDetailAtivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind clears it, so a second call throws.
   */
  private HotCommentDetailAtivity target;

  /**
   * Clickable views kept only for removing their listeners in unbind.
   */
  private View viewTitleBack;
  private View viewIvZan;
  private View viewHotdetCommentEt;
  private View viewTitleIv;

  public HotCommentDetailAtivity_ViewBinding(HotCommentDetailAtivity target) {
    // The decor view is searched, so setContentView must have run or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public HotCommentDetailAtivity_ViewBinding(final HotCommentDetailAtivity target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong class throws with this text, so the screen fails at bind time instead
    // of with a null view later.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    viewTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zan, "field 'IvZan' and method 'onClick'");
    target.IvZan = Utils.castView(view, R.id.iv_zan, "field 'IvZan'", ImageView.class);
    viewIvZan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hotdet_comment_et, "field 'etComment' and method 'onClick'");
    // The comment box is bound as a TextView and tapped through onClick; the text is entered
    // elsewhere, not in this view.
    target.etComment = Utils.castView(view, R.id.hotdet_comment_et, "field 'etComment'", TextView.class);
    viewHotdetCommentEt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.popLinear = Utils.findRequiredViewAsType(source, R.id.pop_linear, "field 'popLinear'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_iv, "field 'title_iv' and method 'onClick'");
    target.title_iv = Utils.castView(view, R.id.title_iv, "field 'title_iv'", ImageView.class);
    viewTitleIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The comment list is bound without a listener; its rows are handled by the list itself.
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    HotCommentDetailAtivity target = this.target;
    // Reading and clearing target first turns a repeated unbind into an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.IvZan = null;
    target.etComment = null;
    target.popLinear = null;
    target.title = null;
    target.title_iv = null;
    target.xrecyclerview = null;

    // Removing the listeners frees the activity they point to.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewIvZan.setOnClickListener(null);
    viewIvZan = null;
    viewHotdetCommentEt.setOnClickListener(null);
    viewHotdetCommentEt = null;
    viewTitleIv.setOnClickListener(null);
    viewTitleIv = null;
  }
}
