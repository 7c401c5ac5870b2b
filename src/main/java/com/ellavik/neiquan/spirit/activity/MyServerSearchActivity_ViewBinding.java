/*
 * Connects MyServerSearchActivity's annotated fields and click handlers to its layout, and can
 * later undo that. The constructor looks up each required view by id and assigns it to the
 * activity's field. For clickable views it also installs a debouncing listener that forwards to
 * onClick, and keeps the view here so unbind can detach that listener. unbind nulls every bound
 * field and listener, and it may run only once.
 */
package com.ellavik.neiquan.spirit.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.spirit.R;

public class MyServerSearchActivity_ViewBinding implements Unbinder {
  private MyServerSearchActivity target;

  private View titleBackView;
  private View sendBtnView;
  private View ll1View;
  private View ll2View;
  private View ll3View;
  private View voiceInputSwitchView;

  public MyServerSearchActivity_ViewBinding(MyServerSearchActivity target) {
    // Uses the window's decor view as the root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public MyServerSearchActivity_ViewBinding(final MyServerSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    titleBackView = view;
    // Forwards to onClick through ButterKnife's debouncing listener, which drops rapid repeated
    // clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.chat_message_input, "field 'editText'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerView'", RecyclerView.class);
    target.llBtm = Utils.findRequiredViewAsType(source, R.id.ll_btm, "field 'llBtm'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.send_btn, "field 'tvSendBtn' and method 'onClick'");
    target.tvSendBtn = Utils.castView(view, R.id.send_btn, "field 'tvSendBtn'", TextView.class);
    sendBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll1, "field 'll1' and method 'onClick'");
    target.ll1 = Utils.castView(view, R.id.ll1, "field 'll1'", LinearLayout.class);
    ll1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll2, "field 'll2' and method 'onClick'");
    target.ll2 = Utils.castView(view, R.id.ll2, "field 'll2'", LinearLayout.class);
    ll2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll3, "field 'll3' and method 'onClick'");
    target.ll3 = Utils.castView(view, R.id.ll3, "field 'll3'", LinearLayout.class);
    ll3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.tvQUestion1 = Utils.findRequiredViewAsType(source, R.id.tv_question1, "field 'tvQUestion1'", TextView.class);
    target.tvQUestion2 = Utils.findRequiredViewAsType(source, R.id.tv_question2, "field 'tvQUestion2'", TextView.class);
    target.tvQUestion3 = Utils.findRequiredViewAsType(source, R.id.tv_question3, "field 'tvQUestion3'", TextView.class);
    // This view has no field on the activity. It is looked up only to attach the click listener,
    // and kept so unbind can clear that listener.
    view = Utils.findRequiredView(source, R.id.voice_input_switch, "method 'onClick'");
    voiceInputSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyServerSearchActivity target = this.target;
    // A second call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.editText = null;
    target.recyclerView = null;
    target.llBtm = null;
    target.tvSendBtn = null;
    target.ll1 = null;
    target.ll2 = null;
    target.ll3 = null;
    target.rlTop = null;
    target.tvQUestion1 = null;
    target.tvQUestion2 = null;
    target.tvQUestion3 = null;

    // Detaching the listeners drops their references to the activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    sendBtnView.setOnClickListener(null);
    sendBtnView = null;
    ll1View.setOnClickListener(null);
    ll1View = null;
    ll2View.setOnClickListener(null);
    ll2View = null;
    ll3View.setOnClickListener(null);
    ll3View = null;
    voiceInputSwitchView.setOnClickListener(null);
    voiceInputSwitchView = null;
  }
}
