/*
 * Binds the title bar, three RecyclerViews, the paged XRecyclerView and the empty-state layout of
 * SupperSpeechActivity, and sends debounced back-arrow taps to its onClick. Lookups go through the
 * given root, so the content view must be set before construction; unbind nulls every bound field
 * and detaches the listener, and a second unbind throws.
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

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.spirit.R;

public class SupperSpeechActivity_ViewBinding implements Unbinder {
  private SupperSpeechActivity target;

  /**
   * Only the back arrow has a listener, so this is the only view kept for unbind.
   */
  private View titleBackClick;

  public SupperSpeechActivity_ViewBinding(SupperSpeechActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SupperSpeechActivity_ViewBinding(final SupperSpeechActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    titleBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.recyclerViewTopic = Utils.findRequiredViewAsType(source, R.id.recyclerView_topic, "field 'recyclerViewTopic'", RecyclerView.class);
    target.recyclerViewRecording = Utils.findRequiredViewAsType(source, R.id.recyclerView_recording, "field 'recyclerViewRecording'", RecyclerView.class);
    target.recyclerViewSkill = Utils.findRequiredViewAsType(source, R.id.recyclerView_skill, "field 'recyclerViewSkill'", RecyclerView.class);
    // recyclerView is checked as an XRecyclerView while the three lists above are plain
    // RecyclerViews; a type mismatch in the layout throws here.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
    target.llNor = Utils.findRequiredViewAsType(source, R.id.ll_nortask, "field 'llNor'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SupperSpeechActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.recyclerViewTopic = null;
    target.recyclerViewRecording = null;
    target.recyclerViewSkill = null;
    // After this the activity's network callbacks see a null recyclerView, which postHead's
    // callback checks before use.
    target.recyclerView = null;
    target.llNor = null;

    titleBackClick.setOnClickListener(null);
    titleBackClick = null;
  }
}
