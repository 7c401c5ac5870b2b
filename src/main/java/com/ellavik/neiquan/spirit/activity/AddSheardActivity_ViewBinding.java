/*
 * Connects AddSheardActivity to the views of its layout. Each required view is looked up under the
 * given root, cast to the type of its field and stored in the activity. The back arrow, the two
 * visibility rows and the submit button each get a click listener that passes the tapped view to
 * the activity's one onClick, which tells them apart by id. The constructor must run after the
 * layout is set, and unbind must run once, when the activity is done with its views.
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
import com.sendtion.xrichtext.RichTextAddShareEditor;

public class AddSheardActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private AddSheardActivity target;

  /**
   * The clickable views are kept here only so unbind can take their listeners off again.
   */
  private View viewTitleBack;
  private View viewRadioButtonPut;
  private View viewRadioButtonPut2;
  private View viewBtnSubment;

  public AddSheardActivity_ViewBinding(AddSheardActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run; otherwise
    // every lookup fails and throws.
    this(target, target.getWindow().getDecorView());
  }

  public AddSheardActivity_ViewBinding(final AddSheardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException quoting this text if the id is absent, and
    // castView throws if the view is not an ImageView, so a layout change fails at bind time
    // instead of as a null later.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    viewTitleBack = view;
    // DebouncingOnClickListener drops a tap that comes before the main thread has run the
    // re-enable it posted after the previous tap, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivOpen = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivOpen'", ImageView.class);
    target.ivThis = Utils.findRequiredViewAsType(source, R.id.iv_check2, "field 'ivThis'", ImageView.class);
    // The layout must hold the RichTextAddShareEditor subclass here; a plain editor makes the cast
    // throw.
    target.richTextEditor = Utils.findRequiredViewAsType(source, R.id.et_new_content, "field 'richTextEditor'", RichTextAddShareEditor.class);
    target.complete = Utils.findRequiredViewAsType(source, R.id.title_complete, "field 'complete'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.radioButton_put, "field 'rlOpen' and method 'onClick'");
    target.rlOpen = Utils.castView(view, R.id.radioButton_put, "field 'rlOpen'", RelativeLayout.class);
    viewRadioButtonPut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radioButton_put2, "field 'rlThis' and method 'onClick'");
    target.rlThis = Utils.castView(view, R.id.radioButton_put2, "field 'rlThis'", RelativeLayout.class);
    viewRadioButtonPut2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.addtextspeech_name, "field 'name'", EditText.class);
    target.rvImages = Utils.findRequiredViewAsType(source, R.id.rv_images, "field 'rvImages'", RecyclerView.class);
    target.tvPicNumber = Utils.findRequiredViewAsType(source, R.id.tv_pic_number, "field 'tvPicNumber'", TextView.class);
    target.popLinear = Utils.findRequiredViewAsType(source, R.id.pop_linear, "field 'popLinear'", LinearLayout.class);
    // Bound for its click only: the activity keeps no field for the submit button, so
    // viewBtnSubment is its only reference here.
    view = Utils.findRequiredView(source, R.id.btn_subment, "method 'onClick'");
    viewBtnSubment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddSheardActivity target = this.target;
    // Reading and clearing target first means a second call finds null and throws instead of
    // working on released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.ivOpen = null;
    target.ivThis = null;
    target.richTextEditor = null;
    target.complete = null;
    target.title = null;
    target.rlOpen = null;
    target.rlThis = null;
    target.name = null;
    target.rvImages = null;
    target.tvPicNumber = null;
    target.popLinear = null;

    // Taking the listeners off drops their hold on the activity, so the views no longer keep it
    // alive.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewRadioButtonPut.setOnClickListener(null);
    viewRadioButtonPut = null;
    viewRadioButtonPut2.setOnClickListener(null);
    viewRadioButtonPut2 = null;
    viewBtnSubment.setOnClickListener(null);
    viewBtnSubment = null;
  }
}
