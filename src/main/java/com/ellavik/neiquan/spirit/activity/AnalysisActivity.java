/*
 * Shows a paged list of analysis items from one of two server endpoints and lets the user filter
 * it by period, open, delete or create items. The "type" intent extra picks the source: "um" sends
 * every load through postHead, any other value through netAnalysis. Both success callbacks share
 * currentpage, saleItemInfos and analysisAdapter. Loads are triggered by onResume, a radio change,
 * pull-to-refresh, load-more and an EventBus "add_analysis_after" string; a non-loading call
 * replaces the list and rebuilds the adapter, while a loading call appends. EventBus registration
 * in onCreate is paired with unregistration in onDestroy, and onPause appends a timing record to
 * the stored "buriedpointinfo" JSON.
 */
package com.ellavik.neiquan.spirit.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.spirit.Constant.NetURL;
import com.ellavik.neiquan.spirit.MyApplication;
import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.activity.headimg.BaseActivity;
import com.ellavik.neiquan.spirit.adapter.AnalysisAdapter;
import com.ellavik.neiquan.spirit.info.BaseInfo;
import com.ellavik.neiquan.spirit.info.BuriedPointInfo;
import com.ellavik.neiquan.spirit.info.SaleItemInfo;
import com.ellavik.neiquan.spirit.util.DialogUtil;
import com.ellavik.neiquan.spirit.util.PopupWindowUtil;
import com.ellavik.neiquan.spirit.util.RecyclerUtil;
import com.ellavik.neiquan.spirit.util.volley.VolleyUtil;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.Map;

/**
 * Receives onRefresh and onLoadMore from XRecyclerView, onItemClick and onDeleteBtnCilck from
 * AnalysisAdapter, and view clicks both from ButterKnife bindings and from the popup views wired
 * in initImgPopView.
 */
public class AnalysisActivity extends BaseActivity implements XRecyclerView.LoadingListener, AnalysisAdapter.IonSlidingViewClickListener, View.OnClickListener {

    /**
     * Extra keys read by TempletReportActivity when onItemClick opens a published item.
     */
    private static final String REPORT_ID = "reportId";
    private static final String REPORT_URL = "report_url";
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.worklog_data)
    TextView add;
    @BindView(R.id.ll_bg)
    LinearLayout llNor;

    @BindView(R.id.worklog_addworklog)
    TextView bottom;
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    @BindView(R.id.ll_nothing)
    LinearLayout llNothing;
    @BindView(R.id.tv_retry)
    TextView tvTry;
    /**
     * Taken from the intent, sent as "typeNumber" by postHead and forwarded to every child screen
     * this activity starts.
     */
    private String passListId;
    private Context context = this;
    /**
     * Holds the page index last reported by the server, not the one requested; load-more asks for
     * currentpage + 1, and refresh and filter changes reset it to 1.
     */
    private int currentpage = 1;
    private AnalysisAdapter analysisAdapter;
    /**
     * Backs the adapter and is indexed by adapter position in the click and delete handlers, so it
     * must stay in step with the rows on screen.
     */
    private List<SaleItemInfo> saleItemInfos;
    private LinearLayoutManager layoutManager;
    /**
     * The value "um" selects the listUM endpoint, the llNothing empty view and the adapter flag
     * false.
     */
    private String type;
    /**
     * When non-empty, netAnalysis requests this account instead of the logged-in one, the create
     * buttons are hidden, and onPause may file the time under studyScheduleJson.
     */
    private String userid;
    private PopupWindow imgPop;
    private View imgView;
    @BindView(R.id.pop_linear)
    LinearLayout pop_linear;
    private TextView album;
    private TextView takephoto;
    private TextView cancel;
    /**
     * Start of the current visible span; reset on every resume and read in onPause.
     */
    private long bStartTime = 0;
    /**
     * Period filter code sent to the server; it comes from the intent and is then overwritten by
     * radio selections.
     */
    private String queryType;
    private String id;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.radiogroup)
    RadioGroup radioGroup;
    @BindView(R.id.radio_alll)
    RadioButton radioAll;
    @BindView(R.id.radio_thisday)
    RadioButton radioThisDay;
    @BindView(R.id.radio_thisweek)
    RadioButton radioThisWeek;
    @BindView(R.id.radio_thismonth)
    RadioButton radioThisMonth;
    @BindView(R.id.radio_yestarday)
    RadioButton radioYestarDay;
    private String taskType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_worklog);
        ButterKnife.bind(this);
        // Every extra is optional; a missing one stays null, which is why later checks use
        // TextUtils.isEmpty or put the literal first in equals.
        type = getIntent().getStringExtra("type");
        userid = getIntent().getStringExtra("userid");
        passListId = getIntent().getStringExtra("passListId");
        queryType = getIntent().getStringExtra("queryType");
        taskType = getIntent().getStringExtra("taskType");
        id = getIntent().getStringExtra("id");
        // Registration lets onEventMainThread receive posted strings; it must stay balanced by the
        // unregister call in onDestroy.
        EventBus.getDefault().register(context);
        if (!TextUtils.isEmpty(userid)) {
            bStartTime = System.currentTimeMillis();
        } else {
            bStartTime = System.currentTimeMillis();
        }
        // initView attaches the loading listener and adapter plumbing before any request can call
        // back into the recycler.
        initView();
        initImgPopView();
        // The preselection runs before the change listener is attached below, so it triggers no
        // request; the first load comes from onResume.
        if (!TextUtils.isEmpty(queryType)) {
            radioGroup.setVisibility(View.VISIBLE);
            // Maps "4", "2", "3", "0" and "1" to the day, week, month, all and yesterday buttons;
            // any other non-empty code checks no button but is still sent to the server.
            if (queryType.equals("4")) {
                radioThisDay.setChecked(true);
            } else if (queryType.equals("2")) {
                radioThisWeek.setChecked(true);
            } else if (queryType.equals("3")) {
                radioThisMonth.setChecked(true);
            } else if (queryType.equals("0")) {
                radioAll.setChecked(true);
            } else if (queryType.equals("1")) {
                radioYestarDay.setChecked(true);
            }
        }
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each branch stores its code, re-enables load-more (a previous last page may have
                // disabled it), resets to page 1 and reloads with isLoading false, so the list is
                // replaced rather than appended.
                switch (checkedId) {
                    case R.id.radio_thisday:
                        queryType = "4";
                        xrecyclerview.setLoadingMoreEnabled(true);
                        currentpage = 1;
                        if (!TextUtils.isEmpty(type) && type.equals("um")) {
                            postHead(false, currentpage);
                        } else {
                            netAnalysis(false, currentpage);
                        }
                        break;
                    case R.id.radio_alll:
                        queryType = "0";
                        xrecyclerview.setLoadingMoreEnabled(true);
                        currentpage = 1;
                        if (!TextUtils.isEmpty(type) && type.equals("um")) {
                            postHead(false, currentpage);
                        } else {
                            netAnalysis(false, currentpage);
                        }
                        break;
                    case R.id.radio_yestarday:
                        queryType = "1";
                        xrecyclerview.setLoadingMoreEnabled(true);
                        currentpage = 1;
                        if (!TextUtils.isEmpty(type) && type.equals("um")) {
                            postHead(false, currentpage);
                        } else {
                            netAnalysis(false, currentpage);
                        }
                        break;
                    case R.id.radio_thisweek:
                        queryType = "2";
                        xrecyclerview.setLoadingMoreEnabled(true);
                        currentpage = 1;
                        if (!TextUtils.isEmpty(type) && type.equals("um")) {
                            postHead(false, currentpage);
                        } else {
                            netAnalysis(false, currentpage);
                        }
                        break;
                    case R.id.radio_thismonth:
                        queryType = "3";
                        xrecyclerview.setLoadingMoreEnabled(true);
                        currentpage = 1;
                        if (!TextUtils.isEmpty(type) && type.equals("um")) {
                            postHead(false, currentpage);
                        } else {
                            netAnalysis(false, currentpage);
                        }
                        break;
                }
            }
        });
        // With an "id" extra, the template screen for that id opens straight away on top of this
        // list.
        if (!TextUtils.isEmpty(id)) {
            TempletActivity.startIntent(context, "" + id, type, passListId);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarting the timer here makes each onPause measure only the span since the latest
        // resume.
        bStartTime = System.currentTimeMillis();
        // Every resume reloads page 1 with a replacing load, so returning from a child screen
        // shows fresh data; currentpage is not reset here but is overwritten by the server's page
        // in the callback.
        xrecyclerview.setLoadingMoreEnabled(true);
        if (!TextUtils.isEmpty(type) && type.equals("um")) {
            postHead(false, 1);
        } else {
            netAnalysis(false, 1);
        }
    }

    /**
     * 填充界面
     */
    private void settingContent() {
        // Replaces the list with page currentpage from whichever endpoint type selects.
        if (!TextUtils.isEmpty(type) && type.equals("um")) {
            postHead(false, currentpage);
        } else {
            netAnalysis(false, currentpage);
        }
    }

    /**
     * Posts to listNewTSR.do; with isLoading true the page is appended to saleItemInfos, otherwise
     * it replaces the list through settingItem.
     */
    private void netAnalysis(final boolean isLoading, final int page) {
        VolleyUtil.post(context, "http://sales-helper.example:8080/telephone-operator/question/listNewTSR.do", new VolleyUtil.OnSuccessListener() {

            private String relevanceRecordingId;

            @Override
            public void OnSuccess(BaseInfo success) {
                DialogUtil.dismissLoading();
                xrecyclerview.loadMoreComplete();
                xrecyclerview.refreshComplete();
                currentpage = success.getCurrentPage();
                relevanceRecordingId = success.getRelevanceRecordingId();
                if (isLoading) {
                    // Appending assumes an earlier replacing load already set saleItemInfos, which
                    // onResume ensures before the user can scroll.
                    saleItemInfos.addAll(success.getList());
                    analysisAdapter.refresh(saleItemInfos);
                } else {
                    saleItemInfos = success.getList();
                    settingItem(saleItemInfos);
                }

                // On the last page load-more is switched off; refresh, filter changes, deletes,
                // resume and the "add_analysis_after" event switch it back on.
                if (!success.isHasNext()) {
                    xrecyclerview.noMoreLoading();
                    xrecyclerview.setLoadingMoreEnabled(false);
                }
            }
        }, new VolleyUtil.OnPostListener() {

            @Override
            public Map<String, String> getPostParams() {


                // Parameters go into the shared VolleyUtil.PostValues map, filled when the request
                // is built.
                VolleyUtil.PostValues.put("pageSize", NetURL.PAGE_SIZE);

                // A non-empty userid requests that account's list; otherwise the logged-in account
                // stored under "account" is used.
                if (!TextUtils.isEmpty(userid)) {
                    VolleyUtil.PostValues.put("account", "" + userid);
                } else {
                    VolleyUtil.PostValues.put("account", MyApplication.spUtil.get("account"));
                }

                // queryType is left out of the request when empty.
                if (!TextUtils.isEmpty(queryType)) {
                    VolleyUtil.PostValues.put("queryType", queryType);
                }
                return VolleyUtil.PostValues.put("pageIndex", "" + page);
            }
        });
    }

    /**
     * Works like netAnalysis but posts to listUM.do, always uses the logged-in account and also
     * sends passListId as "typeNumber".
     */
    public void postHead(final boolean isLoading, final int pageNo) {
        VolleyUtil.post(context, "http://sales-helper.example:8080/telephone-operator/question/listUM.do", new VolleyUtil.OnSuccessListener() {

            private String relevanceRecordingId;

            @Override
            public void OnSuccess(BaseInfo success) {
                DialogUtil.dismissLoading();
                xrecyclerview.loadMoreComplete();
                xrecyclerview.refreshComplete();
                currentpage = success.getCurrentPage();
                relevanceRecordingId = success.getRelevanceRecordingId();
                if (isLoading) {
                    saleItemInfos.addAll(success.getList());
                    analysisAdapter.refresh(saleItemInfos);
                } else {
                    saleItemInfos = success.getList();
                    settingItem(saleItemInfos);
                }
                if (!success.isHasNext()) {
                    xrecyclerview.noMoreLoading();
                    xrecyclerview.setLoadingMoreEnabled(false);
                }
            }
        }, new VolleyUtil.OnPostListener() {

            @Override
            public Map<String, String> getPostParams() {

                VolleyUtil.PostValues.put("pageSize", NetURL.PAGE_SIZE);
                VolleyUtil.PostValues.put("account", MyApplication.spUtil.get("account"));
                VolleyUtil.PostValues.put("typeNumber", passListId);
                if (!TextUtils.isEmpty(queryType)) {
                    VolleyUtil.PostValues.put("queryType", queryType);
                }
                return VolleyUtil.PostValues.put("pageIndex", "" + pageNo);
            }
        });
    }

    /**
     * An empty page hides the recycler and shows llNothing for "um" or llNor otherwise; a
     * non-empty page hides both and builds a new adapter each time.
     */
    private void settingItem(List<SaleItemInfo> list) {
        int size = list.size();
        if (size == 0) {
            if (!TextUtils.isEmpty(type) && type.equals("um")) {
                llNothing.setVisibility(View.VISIBLE);
            } else {
                llNor.setVisibility(View.VISIBLE);
            }
            xrecyclerview.setVisibility(View.GONE);
        } else {
            llNor.setVisibility(View.GONE);
            llNothing.setVisibility(View.GONE);
            xrecyclerview.setVisibility(View.VISIBLE);
            // The adapter's third argument is true only when userid is empty and type is not "um".
            if (!TextUtils.isEmpty(userid)) {
                analysisAdapter = new AnalysisAdapter(context, list, false);
            } else if (!TextUtils.isEmpty(type) && type.equals("um")) {
                analysisAdapter = new AnalysisAdapter(context, list, false);
            } else {
                analysisAdapter = new AnalysisAdapter(context, list, true);
            }

            xrecyclerview.setAdapter(analysisAdapter);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // Vertical, non-reversed layout; RecyclerUtil applies the shared recycler setup and this
        // activity becomes its loading listener.
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        RecyclerUtil.initRecyclerView(context, xrecyclerview, layoutManager);
        xrecyclerview.setLoadingListener(AnalysisActivity.this);
        if (!MyApplication.spUtil.get("identity").equals("CCM")) {
            title.setText("组长问题核查");
        } else {
            title.setText("问题核查");
        }
        title.setText("问题核查");
        add.setVisibility(View.GONE);
        // Viewing another user's list or the "um" list hides the start and retry buttons, so new
        // analyses are started only from the user's own list.
        if (!TextUtils.isEmpty(userid)) {
            bottom.setVisibility(View.GONE);
            tvTry.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(type) && type.equals("um")) {
            bottom.setVisibility(View.GONE);
            tvTry.setVisibility(View.GONE);
        }
        bottom.setText("开始分析");
    }

    @Override
    public void onItemClick(View view, int position) {
        // isShelves "1" opens TempletNoStartActivity with the item's dataId, passListId, validity
        // and type; "0" opens TempletReportActivity with the title, url and dataId; any other
        // value does nothing.
        if ("1".equals(saleItemInfos.get(position).getIsShelves())) {
            TempletNoStartActivity.startIntent(context, saleItemInfos.get(position).getDataId(), saleItemInfos.get(position).getDataId(), passListId, saleItemInfos.get(position).getIsValid(), type);
        } else if ("0".equals(saleItemInfos.get(position).getIsShelves())) {
            Intent intent = new Intent(context, TempletReportActivity.class);
            intent.putExtra(REPORT_ID, saleItemInfos.get(position).getTitle());
            intent.putExtra(REPORT_URL, saleItemInfos.get(position).getUrl());
            intent.putExtra("passListId", saleItemInfos.get(position).getDataId());
            intent.putExtra("type", "share");
            intent.putExtra("userid", userid);
            ((Activity) context).startActivity(intent);
        }
    }

    @Override
    public void onDeleteBtnCilck(View view, int position) {
        // Delete requests come from the adapter's slide menu at the given position.
        netDeleteAnalysis(position);
    }

    /**
     * On success the item at the same position is removed, so the list must not be reloaded
     * between tap and reply; an emptied list switches to llNor.
     */
    private void netDeleteAnalysis(final int position) {
        DialogUtil.showLoading(context, true);
        VolleyUtil.post(context, "http://sales-helper.example:8080/telephone-operator/question/delete.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo success) {
                DialogUtil.dismissLoading();
                analysisAdapter.closeMenu();
                xrecyclerview.setLoadingMoreEnabled(true);
                saleItemInfos.remove(position);
                analysisAdapter.refresh(saleItemInfos);

                if (saleItemInfos.size() == 0) {
                    llNor.setVisibility(View.VISIBLE);
                    xrecyclerview.setVisibility(View.GONE);
                }
            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                // The dataId is read when the request is built, using the position captured at tap
                // time.
                return VolleyUtil.PostValues.put("dataId", saleItemInfos.get(position).getDataId());
            }
        });
    }

    @Override
    public void onRefresh() {
        xrecyclerview.setLoadingMoreEnabled(true);
        currentpage = 1;
        if (!TextUtils.isEmpty(type) && type.equals("um")) {
            postHead(false, currentpage);
        } else {
            netAnalysis(false, currentpage);
        }
    }

    @Override
    public void onLoadMore() {
        // Requests the page after the server-reported one; with currentpage 2 this asks for page 3
        // and appends it.
        if (!TextUtils.isEmpty(type) && type.equals("um")) {
            postHead(true, currentpage + 1);
        } else {
            netAnalysis(true, currentpage + 1);
        }
    }

    /**
     * The context must be an Activity because of the cast before startActivity.
     */
    public static void startIntent(Context context, String type, String passListId) {
        Intent intent = new Intent(context, AnalysisActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("passListId", passListId);
        ((Activity) context).startActivity(intent);
    }

    /**
     * Adds an "id" extra, which makes onCreate open that template as soon as this screen starts.
     */
    public static void startIntent(Context context, String type, String passListId, String id) {
        Intent intent = new Intent(context, AnalysisActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("passListId", passListId);
        intent.putExtra("id", id);
        ((Activity) context).startActivity(intent);
    }

    @OnClick({R.id.title_back, R.id.tv_retry, R.id.worklog_addworklog})
    @Override
    public void onClick(View v) {
        // The bottom button and the retry text both open an empty template; the popup ids reach
        // this method through listeners set in initImgPopView.
        switch (v.getId()) {
            case R.id.worklog_addworklog:
                TempletActivity.startIntent(context, "", type, passListId);
                break;
            case R.id.tv_retry:
                TempletActivity.startIntent(context, "", type, passListId);
                break;
            /**
             * 返回键
             */
            case R.id.title_back:
                finish();
                break;
            case R.id.pop_img_album:
                // The last argument is passed as the string "false".
                ChooseTapeActivity.startIntent(AnalysisActivity.this, type, passListId, false + "");
                PopupWindowUtil.dismiss(context, imgPop, pop_linear);
                break;
            case R.id.pop_img_takephoto:
                TempletActivity.startIntent(context, "", type, passListId);
                PopupWindowUtil.dismiss(context, imgPop, pop_linear);
                break;
            /**
             * 取消图片选择键
             */
            case R.id.pop_img_cancel:
                PopupWindowUtil.dismiss(context, imgPop, pop_linear);
                break;
        }
    }

    /**
     * The EventBus main-thread convention delivers this on the UI thread; only
     * "add_analysis_after" reloads page 1, and other strings are ignored.
     */
    public void onEventMainThread(String s) {
        if ("add_analysis_after".equals(s)) {
            xrecyclerview.setLoadingMoreEnabled(true);
            currentpage = 1;
            if (!TextUtils.isEmpty(type) && type.equals("um")) {
                postHead(false, currentpage);
            } else {
                netAnalysis(false, currentpage);
            }
        }
    }

    /**
     * popmenu的初始化
     */
    private void initImgPopView() {
        // Inflated without a parent; its album, direct-analysis and cancel views route clicks to
        // onClick, which dismisses imgPop.
        imgView = getLayoutInflater().inflate(R.layout.me_pop_img, null);
        album = (TextView) imgView.findViewById(R.id.pop_img_album);
        takephoto = (TextView) imgView.findViewById(R.id.pop_img_takephoto);
        cancel = (TextView) imgView.findViewById(R.id.pop_img_cancel);
        album.setText("调取销售录音进行分析");
        takephoto.setText("直接分析");
        album.setOnClickListener(this);
        takephoto.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    /**
     * Records usage time in the stored "buriedpointinfo" JSON on every pause. bStartTime is set
     * on every resume, so each pause measures from the last resume. For example, resumed at
     * 1000 ms and paused at 61000 ms gives useTime "60000".
     */
    @Override
    protected void onPause() {
        super.onPause();
        long bEndTime = System.currentTimeMillis();
        // Another user's account gets a record in studyScheduleJson with clickType "2" and tsrId;
        // the user's own view goes to modularJson with clickType "9".
        if (!TextUtils.isEmpty(userid) && !MyApplication.spUtil.get("account").equals(userid)) {//tsr
            BuriedPointInfo buriedPointInfo = null;
            // Stored JSON is reused so records accumulate; only a fresh object takes startTime
            // from this span, so that field keeps the first recorded start until the key is
            // cleared.
            if (!TextUtils.isEmpty(MyApplication.spUtil.get("buriedpointinfo"))) {
                String json = MyApplication.spUtil.get("buriedpointinfo");
                buriedPointInfo = new Gson().fromJson(json, BuriedPointInfo.class);
            } else {
                buriedPointInfo = new BuriedPointInfo();
                buriedPointInfo.startTime = "" + bStartTime;
            }
            BuriedPointInfo.ResponseInfoBean responseInfoBean = new BuriedPointInfo.ResponseInfoBean();

            responseInfoBean.userId = MyApplication.spUtil.get("account");
            responseInfoBean.startTime = "" + bStartTime;
            responseInfoBean.endTime = "" + bEndTime;
            responseInfoBean.useTime = "" + (bEndTime - bStartTime);
            responseInfoBean.clickType = "2";
            responseInfoBean.tsrId = userid;
            buriedPointInfo.studyScheduleJson.add(responseInfoBean);
            String json = new Gson().toJson(buriedPointInfo);
            MyApplication.spUtil.put("buriedpointinfo", json);

        } else {//自己
            BuriedPointInfo buriedPointInfo = null;
            if (!TextUtils.isEmpty(MyApplication.spUtil.get("buriedpointinfo"))) {
                String json = MyApplication.spUtil.get("buriedpointinfo");
                buriedPointInfo = new Gson().fromJson(json, BuriedPointInfo.class);
            } else {
                buriedPointInfo = new BuriedPointInfo();
                buriedPointInfo.startTime = "" + bStartTime;
            }
            BuriedPointInfo.ResponseInfoBean responseInfoBean = new BuriedPointInfo.ResponseInfoBean();

            responseInfoBean.userId = MyApplication.spUtil.get("account");
            responseInfoBean.startTime = "" + bStartTime;
            responseInfoBean.endTime = "" + bEndTime;
            responseInfoBean.useTime = "" + (bEndTime - bStartTime);
            responseInfoBean.clickType = "9";
            buriedPointInfo.modularJson.add(responseInfoBean);
            String json = new Gson().toJson(buriedPointInfo);
            MyApplication.spUtil.put("buriedpointinfo", json);


        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in onCreate so events no longer reach this finished screen.
        EventBus.getDefault().unregister(context);
    }


}
