/*
 * Connects InformationDetailsActivity to its layout. Each required view is found under the root,
 * cast to the type of its field and stored in the activity. The eleven clickable views all send
 * taps to the activity's one onClick, which chooses the action by view id. The rest (lists, two
 * web views, two seek bars and the time and count labels) are bound without listeners. The
 * constructor needs the layout set first, and unbind must run once to release it all.
 */
package com.ellavik.neiquan.spirit.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.util.utils.X5WebView;
import com.ellavik.neiquan.spirit.widget.CustomScrollView;
import com.ellavik.neiquan.spirit.widget.FreeView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class InformationDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; its null afterwards makes a second unbind throw.
   */
  private InformationDetailsActivity target;

  /**
   * The clickable views, kept only so unbind can clear their listeners.
   */
  private View viewTitleIv;
  private View viewTitleBack;
  private View viewRlComment;
  private View viewTvZan;
  private View viewTvZanlive;
  private View viewIvShoucang;
  private View viewPlay;
  private View viewTvComment1;
  private View viewCardView;
  private View viewIvClose;
  private View viewIvPlay;

  public InformationDetailsActivity_ViewBinding(InformationDetailsActivity target) {
    // Looks up views under the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public InformationDetailsActivity_ViewBinding(final InformationDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Lookups go in this order and the first missing id or wrong class throws, which stops
    // binding; no Unbinder is returned, so the listeners already set stay on.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", CustomScrollView.class);
    // The icon in the title bar is both a field and a click target.
    view = Utils.findRequiredView(source, R.id.title_iv, "field 'ivTitle' and method 'onClick'");
    target.ivTitle = Utils.castView(view, R.id.title_iv, "field 'ivTitle'", ImageView.class);
    viewTitleIv = view;
    // The debouncing listener ignores a tap that comes before the main thread runs its posted
    // re-enable, so quick repeated taps call onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    // Two separate lists: recyclerView is bound to rv_lable and recyclerViewList to
    // recyclerview_list; they must be different views in the layout.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_lable, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewList = Utils.findRequiredViewAsType(source, R.id.recyclerview_list, "field 'recyclerViewList'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    viewTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The comment list is bound without a listener.
    target.xrecyclerview = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'xrecyclerview'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_comment, "field 'rlComment' and method 'onClick'");
    target.rlComment = Utils.castView(view, R.id.rl_comment, "field 'rlComment'", RelativeLayout.class);
    viewRlComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zan, "field 'tvZan' and method 'onClick'");
    target.tvZan = Utils.castView(view, R.id.tv_zan, "field 'tvZan'", TextView.class);
    viewTvZan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zanlive, "field 'tvZanLive' and method 'onClick'");
    target.tvZanLive = Utils.castView(view, R.id.tv_zanlive, "field 'tvZanLive'", TextView.class);
    viewTvZanlive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The comment label and comment count are plain text views with no listener.
    target.tvComent = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComent'", TextView.class);
    target.tvComentNum = Utils.findRequiredViewAsType(source, R.id.tv_commentnum, "field 'tvComentNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_shoucang, "field 'ivShouCang' and method 'onClick'");
    target.ivShouCang = Utils.castView(view, R.id.iv_shoucang, "field 'ivShouCang'", ImageView.class);
    viewIvShoucang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Two web views whose fields differ only in case: webView is the system WebView at webview,
    // webview is the X5WebView at webview_x5.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview_x5, "field 'webview'", X5WebView.class);
    // rlRecord comes from testquesition_ll4, the row that holds the player controls bound next.
    target.rlRecord = Utils.findRequiredViewAsType(source, R.id.testquesition_ll4, "field 'rlRecord'", RelativeLayout.class);
    // The bar under the id title is bound as a LinearLayout, rlTitle; the title text itself is the
    // separate title field.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'rlTitle'", LinearLayout.class);
    target.llNorthingBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llNorthingBg'", LinearLayout.class);
    // Two seek bars: seekBar with tvTime4 and tvTime24 belongs to the testquest_ row, while
    // seekBarWeb is the one at seekbar, shown with current and total.
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.testquest_seekbar4, "field 'seekBar'", SeekBar.class);
    target.tvTime4 = Utils.findRequiredViewAsType(source, R.id.testquest_time4, "field 'tvTime4'", TextView.class);
    target.tvTime24 = Utils.findRequiredViewAsType(source, R.id.testquest_time24, "field 'tvTime24'", TextView.class);
    target.seekBarWeb = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekBarWeb'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.play, "field 'play' and method 'onClick'");
    target.play = Utils.castView(view, R.id.play, "field 'play'", ImageView.class);
    viewPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment1, "field 'tvCommentTwo' and method 'onClick'");
    target.tvCommentTwo = Utils.castView(view, R.id.tv_comment1, "field 'tvCommentTwo'", TextView.class);
    viewTvComment1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.popLinear = Utils.findRequiredViewAsType(source, R.id.pop_linear, "field 'popLinear'", LinearLayout.class);
    // The view at cardView must be a FreeView; it is kept as freeView and wired to onClick.
    view = Utils.findRequiredView(source, R.id.cardView, "field 'freeView' and method 'onClick'");
    target.freeView = Utils.castView(view, R.id.cardView, "field 'freeView'", FreeView.class);
    viewCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.current = Utils.findRequiredViewAsType(source, R.id.current, "field 'current'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    // The view at iv_play is kept as ivLogo, not under a play name, and is a separate click target
    // from play.
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivLogo' and method 'onClick'");
    target.ivLogo = Utils.castView(view, R.id.iv_play, "field 'ivLogo'", ImageView.class);
    viewIvPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three layouts are bound without listeners.
    target.rlGone = Utils.findRequiredViewAsType(source, R.id.rl_gone, "field 'rlGone'", RelativeLayout.class);
    target.llBGXia = Utils.findRequiredViewAsType(source, R.id.ll_bg_xia, "field 'llBGXia'", LinearLayout.class);
    target.llBtm = Utils.findRequiredViewAsType(source, R.id.ll_btm, "field 'llBtm'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InformationDetailsActivity target = this.target;
    // target is read and cleared first, so calling unbind twice throws rather than nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled so the activity no longer holds views of its layout.
    target.scrollView = null;
    target.ivTitle = null;
    target.title = null;
    target.recyclerView = null;
    target.recyclerViewList = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvName = null;
    target.back = null;
    target.xrecyclerview = null;
    target.rlComment = null;
    target.tvZan = null;
    target.tvZanLive = null;
    target.tvComent = null;
    target.tvComentNum = null;
    target.ivShouCang = null;
    target.webView = null;
    target.webview = null;
    target.rlRecord = null;
    target.rlTitle = null;
    target.llNorthingBg = null;
    target.seekBar = null;
    target.tvTime4 = null;
    target.tvTime24 = null;
    target.seekBarWeb = null;
    target.play = null;
    target.tvCommentTwo = null;
    target.popLinear = null;
    target.freeView = null;
    target.ivClose = null;
    target.current = null;
    target.total = null;
    target.ivLogo = null;
    target.rlGone = null;
    target.llBGXia = null;
    target.llBtm = null;

    // Removing each listener drops its hold on the activity, so the views no longer keep the
    // finished screen alive.
    viewTitleIv.setOnClickListener(null);
    viewTitleIv = null;
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewRlComment.setOnClickListener(null);
    viewRlComment = null;
    viewTvZan.setOnClickListener(null);
    viewTvZan = null;
    viewTvZanlive.setOnClickListener(null);
    viewTvZanlive = null;
    viewIvShoucang.setOnClickListener(null);
    viewIvShoucang = null;
    viewPlay.setOnClickListener(null);
    viewPlay = null;
    viewTvComment1.setOnClickListener(null);
    viewTvComment1 = null;
    viewCardView.setOnClickListener(null);
    viewCardView = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewIvPlay.setOnClickListener(null);
    viewIvPlay = null;
  }
}
