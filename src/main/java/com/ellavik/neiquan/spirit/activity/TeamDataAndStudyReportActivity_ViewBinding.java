/*
 * Binds 29 views of TeamDataAndStudyReportActivity to its fields and sends clicks on nine of them
 * to the activity's single onClick(View), which has to tell them apart by id. Each lookup needs
 * the id to exist under source with the stated class, or it throws IllegalStateException. The nine
 * clickable views are also kept in this class. unbind first nulls target and the 29 fields, then
 * detaches the listeners through those kept references. A second unbind throws.
 */
package com.ellavik.neiquan.spirit.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellavik.neiquan.spirit.R;

public class TeamDataAndStudyReportActivity_ViewBinding implements Unbinder {
  private TeamDataAndStudyReportActivity target;

  /**
   * One field per view that gets a listener, so unbind can detach it after the activity's own
   * references are gone.
   */
  private View viewTitleBack;
  private View viewIvClose;
  private View viewIvDown;
  private View viewRlSearchTeam;
  private View viewSearchButton;
  private View viewTvTeamdata;
  private View viewTvData;
  private View viewTvStudy;
  private View viewIvAddImage;

  /**
   * Searches from the decor view, so the activity's content view has to be set first.
   */
  public TeamDataAndStudyReportActivity_ViewBinding(TeamDataAndStudyReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Views are looked up in the order written. The first missing or mistyped view stops
   * construction, and the fields and listeners bound before it stay set on the activity.
   */
  public TeamDataAndStudyReportActivity_ViewBinding(final TeamDataAndStudyReportActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.title_back, "field 'back'", ImageView.class);
    viewTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    // The search EditText is bound without a listener; among the search views only iv_close,
    // iv_down, rl_search_team and search_button get clicks routed.
    target.editText = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'editText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_down, "field 'ivDown' and method 'onClick'");
    target.ivDown = Utils.castView(view, R.id.iv_down, "field 'ivDown'", ImageView.class);
    viewIvDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The lookup uses the id rl_search_team; the field name rlSearTeam only matters to the
    // activity code that reads it.
    view = Utils.findRequiredView(source, R.id.rl_search_team, "field 'rlSearTeam' and method 'onClick'");
    target.rlSearTeam = Utils.castView(view, R.id.rl_search_team, "field 'rlSearTeam'", RelativeLayout.class);
    viewRlSearchTeam = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.search_button, "field 'tvSearchButton' and method 'onClick'");
    target.tvSearchButton = Utils.castView(view, R.id.search_button, "field 'tvSearchButton'", TextView.class);
    viewSearchButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTeamTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTeamTitle'", TextView.class);
    // tv_teamdata, tv_data and tv_study all forward to the same onClick, so which one was tapped
    // is decided in the activity by view id.
    view = Utils.findRequiredView(source, R.id.tv_teamdata, "field 'teamData' and method 'onClick'");
    target.teamData = Utils.castView(view, R.id.tv_teamdata, "field 'teamData'", TextView.class);
    viewTvTeamdata = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_data, "field 'tvData' and method 'onClick'");
    target.tvData = Utils.castView(view, R.id.tv_data, "field 'tvData'", TextView.class);
    viewTvData = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_study, "field 'tvStudy' and method 'onClick'");
    target.tvStudy = Utils.castView(view, R.id.tv_study, "field 'tvStudy'", TextView.class);
    viewTvStudy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The six tvTitle, three tvTop and three tvBtm views are plain fields with no listeners, and
    // each needs its own id in the layout.
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", TextView.class);
    target.tvTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_title3, "field 'tvTitle3'", TextView.class);
    target.tvTitle4 = Utils.findRequiredViewAsType(source, R.id.tv_title4, "field 'tvTitle4'", TextView.class);
    target.tvTitle5 = Utils.findRequiredViewAsType(source, R.id.tv_title5, "field 'tvTitle5'", TextView.class);
    target.tvTitle6 = Utils.findRequiredViewAsType(source, R.id.tv_title6, "field 'tvTitle6'", TextView.class);
    target.tvTop1 = Utils.findRequiredViewAsType(source, R.id.tv_top1, "field 'tvTop1'", TextView.class);
    target.tvTop2 = Utils.findRequiredViewAsType(source, R.id.tv_top2, "field 'tvTop2'", TextView.class);
    target.tvTop3 = Utils.findRequiredViewAsType(source, R.id.tv_top3, "field 'tvTop3'", TextView.class);
    target.tvBtm1 = Utils.findRequiredViewAsType(source, R.id.tv_btm1, "field 'tvBtm1'", TextView.class);
    target.tvBtm2 = Utils.findRequiredViewAsType(source, R.id.tv_btm2, "field 'tvBtm2'", TextView.class);
    target.tvBtm3 = Utils.findRequiredViewAsType(source, R.id.tv_btm3, "field 'tvBtm3'", TextView.class);
    // The ninth and last clickable view; like the others, its listener is removed in unbind.
    view = Utils.findRequiredView(source, R.id.iv_addImage, "field 'ivAddImage' and method 'onClick'");
    target.ivAddImage = Utils.castView(view, R.id.iv_addImage, "field 'ivAddImage'", ImageView.class);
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
    TeamDataAndStudyReportActivity target = this.target;
    // Guard against reuse: after the first unbind target is null, and any further call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.editText = null;
    target.ivClose = null;
    target.ivDown = null;
    target.rlSearTeam = null;
    target.rlSearch = null;
    target.scrollView = null;
    target.tvName = null;
    target.tvSearchButton = null;
    target.tvTime = null;
    target.tvTeamTitle = null;
    target.teamData = null;
    target.tvData = null;
    target.tvStudy = null;
    target.recyclerView = null;
    target.tvTitle1 = null;
    target.tvTitle2 = null;
    target.tvTitle3 = null;
    target.tvTitle4 = null;
    target.tvTitle5 = null;
    target.tvTitle6 = null;
    target.tvTop1 = null;
    target.tvTop2 = null;
    target.tvTop3 = null;
    target.tvBtm1 = null;
    target.tvBtm2 = null;
    target.tvBtm3 = null;
    target.ivAddImage = null;

    // Each anonymous listener captures target, so clearing them means the views no longer refer to
    // the activity even if the views outlive it.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewIvDown.setOnClickListener(null);
    viewIvDown = null;
    viewRlSearchTeam.setOnClickListener(null);
    viewRlSearchTeam = null;
    viewSearchButton.setOnClickListener(null);
    viewSearchButton = null;
    viewTvTeamdata.setOnClickListener(null);
    viewTvTeamdata = null;
    viewTvData.setOnClickListener(null);
    viewTvData = null;
    viewTvStudy.setOnClickListener(null);
    viewTvStudy = null;
    viewIvAddImage.setOnClickListener(null);
    viewIvAddImage = null;
  }
}
