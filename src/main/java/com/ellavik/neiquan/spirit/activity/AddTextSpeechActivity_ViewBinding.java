/*
 * Connects AddTextSpeechActivity to its layout. Every required view is found under the root, cast
 * to the type of its field and stored in the activity. The back arrow, the complete button, play,
 * add recording and add image route their taps to the activity's one onClick, which picks the
 * action by view id. The constructor needs the layout already set, and unbind must be called once
 * to release the views and listeners.
 */
package com.ellavik.neiquan.spirit.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.spirit.R;
import com.sendtion.xrichtext.RichTextEditor;

public class AddTextSpeechActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here means the bindings are already gone.
   */
  private AddTextSpeechActivity target;

  /**
   * The clickable views, kept only so unbind can take their listeners off.
   */
  private View viewTitleBack;
  private View viewTitleComplete;
  private View viewPlay;
  private View viewIvAddluyin;
  private View viewIvAddImage;

  public AddTextSpeechActivity_ViewBinding(AddTextSpeechActivity target) {
    // Searches the window's decor view, so it only works once setContentView has run; otherwise
    // the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public AddTextSpeechActivity_ViewBinding(final AddTextSpeechActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing or the view is not an ImageView, the lookup or the cast throws an
    // IllegalStateException quoting this text.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    viewTitleBack = view;
    // A tap is passed on only while the debouncer is enabled; it disables itself and posts a
    // re-enable, so a second tap before that runs is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_complete, "field 'complete' and method 'onClick'");
    target.complete = Utils.castView(view, R.id.title_complete, "field 'complete'", TextView.class);
    viewTitleComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Here the editor is the plain RichTextEditor class; a subclass in the layout also passes the
    // cast.
    target.richTextEditor = Utils.findRequiredViewAsType(source, R.id.et_new_content, "field 'richTextEditor'", RichTextEditor.class);
    target.current = Utils.findRequiredViewAsType(source, R.id.current, "field 'current'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    view = Utils.findRequiredView(source, R.id.play, "field 'play' and method 'onClick'");
    target.play = Utils.castView(view, R.id.play, "field 'play'", ImageView.class);
    viewPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", SeekBar.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_addluyin, "field 'ivAddLuyin' and method 'onClick'");
    // In this layout the add-recording view is an ImageView; castView throws if it is not one.
    target.ivAddLuyin = Utils.castView(view, R.id.iv_addluyin, "field 'ivAddLuyin'", ImageView.class);
    viewIvAddluyin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llLuyin = Utils.findRequiredViewAsType(source, R.id.ll_luyin, "field 'llLuyin'", LinearLayout.class);
    // Note and name come from the addtextspeech_ ids of this layout and are read back by the
    // activity as the entry's text fields.
    target.notice = Utils.findRequiredViewAsType(source, R.id.addtextspeech_notice, "field 'notice'", EditText.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.addtextspeech_name, "field 'name'", EditText.class);
    target.popLinear = Utils.findRequiredViewAsType(source, R.id.pop_linear, "field 'popLinear'", LinearLayout.class);
    // The add-image view is bound for its click only, so viewIvAddImage is the only reference to
    // it here.
    view = Utils.findRequiredView(source, R.id.iv_addImage, "method 'onClick'");
    viewIvAddImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddTextSpeechActivity target = this.target;
    // Clearing target before the fields makes a second unbind throw at once rather than touch
    // views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.complete = null;
    target.richTextEditor = null;
    target.current = null;
    target.total = null;
    target.play = null;
    target.seekbar = null;
    target.tvTime = null;
    target.ivAddLuyin = null;
    target.llLuyin = null;
    target.notice = null;
    target.name = null;
    target.popLinear = null;

    // Each listener holds the activity; taking them off lets the finished activity be freed while
    // its views still exist.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewTitleComplete.setOnClickListener(null);
    viewTitleComplete = null;
    viewPlay.setOnClickListener(null);
    viewPlay = null;
    viewIvAddluyin.setOnClickListener(null);
    viewIvAddluyin = null;
    viewIvAddImage.setOnClickListener(null);
    viewIvAddImage = null;
  }
}
