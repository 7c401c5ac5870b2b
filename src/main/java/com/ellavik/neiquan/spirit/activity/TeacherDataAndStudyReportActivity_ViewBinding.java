/*
 * Binds the views of a TeacherDataAndStudyReportActivity layout to the activity's fields and sends
 * clicks from seven views to the activity's single onClick method, each through a debouncing
 * listener. The constructor looks up every id under a root view and fails at once if any required
 * view is absent. unbind reverses this: it nulls the activity's view fields, detaches every click
 * listener and clears the kept view references. An instance can be unbound only once.
 */
package com.ellavik.neiquan.spirit.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.spirit.R;

public class TeacherDataAndStudyReportActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind, which uses null as its "already cleared"
   * marker.
   */
  private TeacherDataAndStudyReportActivity target;

  /**
   * The clickable views are kept here only so unbind can remove their listeners later.
   */
  private View titleBackView;
  private View searchButtonView;
  private View ivCloseView;
  private View rlSearchTeamView;
  private View tvStudyView;
  private View tvDataView;
  private View ivAddImageView;

  public TeacherDataAndStudyReportActivity_ViewBinding(
      TeacherDataAndStudyReportActivity target) {
    // Uses the activity window's decor view as the root, so ids are searched across the whole
    // window and not only the content layout.
    this(target, target.getWindow().getDecorView());
  }

  public TeacherDataAndStudyReportActivity_ViewBinding(
      final TeacherDataAndStudyReportActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description in the message when the id is not in the tree,
    // so a layout change that drops the view fails here rather than later with a null field.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    titleBackView = view;
    // The debouncing listener drops a click that arrives before the previous click's frame has
    // passed, so a double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // findRequiredViewAsType does lookup and cast in one step; it is used for views that have a
    // field but no click handler.
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    target.tvTitle6 = Utils.findRequiredViewAsType(source, R.id.tv_title6, "field 'tvTitle6'", TextView.class);
    view = Utils.findRequiredView(source, R.id.search_button, "field 'tvSearchButton' and method 'onClick'");
    target.tvSearchButton = Utils.castView(view, R.id.search_button, "field 'tvSearchButton'", TextView.class);
    searchButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.editText = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'editText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_search_team, "field 'rlSearTeam' and method 'onClick'");
    target.rlSearTeam = Utils.castView(view, R.id.rl_search_team, "field 'rlSearTeam'", RelativeLayout.class);
    rlSearchTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.llTo = Utils.findRequiredViewAsType(source, R.id.ll_to, "field 'llTo'", LinearLayout.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.line, "field 'linearLayout'", LinearLayout.class);
    target.recyclerViewTo = Utils.findRequiredViewAsType(source, R.id.recyclerView_to, "field 'recyclerViewTo'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_study, "field 'tvStudy' and method 'onClick'");
    target.tvStudy = Utils.castView(view, R.id.tv_study, "field 'tvStudy'", TextView.class);
    tvStudyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_data, "field 'tvData' and method 'onClick'");
    target.tvData = Utils.castView(view, R.id.tv_data, "field 'tvData'", TextView.class);
    tvDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This view has no field on the activity and is bound only for its click, but it is still
    // stored so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.iv_addImage, "method 'onClick'");
    ivAddImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied and then nulled before any cleanup, so a second unbind call hits the
    // null check and throws.
    TeacherDataAndStudyReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to views that belong to the layout being
    // released.
    target.back = null;
    target.title = null;
    target.recyclerView = null;
    target.tvName = null;
    target.tvTitle1 = null;
    target.tvTitle2 = null;
    target.tvTitle6 = null;
    target.tvSearchButton = null;
    target.editText = null;
    target.ivClose = null;
    target.rlSearTeam = null;
    target.rlSearch = null;
    target.scrollView = null;
    target.llTo = null;
    target.linearLayout = null;
    target.recyclerViewTo = null;
    target.tvStudy = null;
    target.tvData = null;

    // The anonymous listeners capture the activity, so they are removed from each view as well as
    // clearing the stored view fields.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    searchButtonView.setOnClickListener(null);
    searchButtonView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    rlSearchTeamView.setOnClickListener(null);
    rlSearchTeamView = null;
    tvStudyView.setOnClickListener(null);
    tvStudyView = null;
    tvDataView.setOnClickListener(null);
    tvDataView = null;
    ivAddImageView.setOnClickListener(null);
    ivAddImageView = null;
  }
}
