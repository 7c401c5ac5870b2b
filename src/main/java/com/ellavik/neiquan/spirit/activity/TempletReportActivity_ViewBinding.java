/*
 * Connects the views of a TempletReportActivity layout to the activity's fields and sends taps on
 * four of them (title back, complete, title icon and add-image) to the activity's onClick. The
 * constructor fills every field and attaches the listeners. unbind reverses both by clearing the
 * fields and detaching the listeners, and it may be called only once per binding.
 */
package com.ellavik.neiquan.spirit.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.util.utils.X5WebView;

public class TempletReportActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null value marks the binding as already
   * released.
   */
  private TempletReportActivity target;

  /**
   * The four clickable views are kept here only so unbind can detach their listeners later.
   */
  private View viewTitleBack;

  private View viewTitleComplete;

  private View viewTitleIv;

  private View viewIvAddImage;

  public TempletReportActivity_ViewBinding(TempletReportActivity target) {
    // Uses the window's decor view as the lookup root, so every id must exist somewhere in the
    // activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  public TempletReportActivity_ViewBinding(final TempletReportActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The description text is used only in that error
    // message.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    viewTitleBack = view;
    // DebouncingOnClickListener ignores taps that follow the first in quick succession, so a
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_complete, "field 'complete' and method 'onClick'");
    target.complete = Utils.castView(view, R.id.title_complete, "field 'complete'", TextView.class);
    viewTitleComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", X5WebView.class);
    target.notice = Utils.findRequiredViewAsType(source, R.id.notice, "field 'notice'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'recyclerView'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.xrecyclerview2, "field 'recyclerView2'", RecyclerView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tvZnum = Utils.findRequiredViewAsType(source, R.id.tv_znum, "field 'tvZnum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_iv, "field 'ivShare' and method 'onClick'");
    target.ivShare = Utils.castView(view, R.id.title_iv, "field 'ivShare'", ImageView.class);
    viewTitleIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.play, "field 'ivPlay'", ImageView.class);
    target.tvCurrent = Utils.findRequiredViewAsType(source, R.id.current, "field 'tvCurrent'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.total, "field 'tvTotal'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekBar'", SeekBar.class);
    target.llLuYIn = Utils.findRequiredViewAsType(source, R.id.ll_luyin, "field 'llLuYIn'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    // The add-image view gets a click handler but no field, so the activity can reach it only
    // through onClick's view argument.
    view = Utils.findRequiredView(source, R.id.iv_addImage, "method 'onClick'");
    viewIvAddImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TempletReportActivity target = this.target;
    // A second unbind fails at once instead of clearing an activity that was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared on the activity itself, so any code that reads them after unbind sees
    // null.
    target.back = null;
    target.title = null;
    target.complete = null;
    target.webview = null;
    target.notice = null;
    target.recyclerView = null;
    target.recyclerView2 = null;
    target.llContent = null;
    target.tvZnum = null;
    target.ivShare = null;
    target.tvTitle = null;
    target.ivPlay = null;
    target.tvCurrent = null;
    target.tvTotal = null;
    target.seekBar = null;
    target.llLuYIn = null;
    target.scrollView = null;

    // Listeners are removed before the references are dropped. Otherwise the views would keep the
    // anonymous listeners, which capture the activity.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewTitleComplete.setOnClickListener(null);
    viewTitleComplete = null;
    viewTitleIv.setOnClickListener(null);
    viewTitleIv = null;
    viewIvAddImage.setOnClickListener(null);
    viewIvAddImage = null;
  }
}
