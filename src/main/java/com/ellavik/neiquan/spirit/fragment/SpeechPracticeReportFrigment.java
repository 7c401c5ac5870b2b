/*
 * Shows a paged list of practice records for one user, with radio buttons that pick the time
 * range, pull-to-refresh, loading of further pages and a reload on a broadcast. initView reads the
 * settings from the fragment arguments. After that, every reload path resets currentpage to 1 and
 * calls either postNewMoNi or postHead, chosen by Speechtype. Both send a JSON POST and, on
 * success, either replace the list through settingItem or append to saleListInfoList for
 * load-more. currentpage, queryType and saleListInfoList are shared between the request callbacks,
 * the radio listener and the XRecyclerView loading callbacks.
 */
package com.ellavik.neiquan.spirit.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.spirit.Constant.NetURL;
import com.ellavik.neiquan.spirit.MyApplication;
import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.adapter.PracticeTemplateAdapter;
import com.ellavik.neiquan.spirit.adapter.SpeechPracticeReportAdapter;
import com.ellavik.neiquan.spirit.base.BaseFragment;
import com.ellavik.neiquan.spirit.info.PracticeTemplateInfo;
import com.ellavik.neiquan.spirit.util.DialogUtil;
import com.ellavik.neiquan.spirit.util.LogUtil;
import com.ellavik.neiquan.spirit.util.XRecyclerUtil;
import com.ellavik.neiquan.spirit.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own XRecyclerView.LoadingListener, so pull-to-refresh calls onRefresh and scrolling
 * to the end calls onLoadMore.
 */
public class SpeechPracticeReportFrigment extends BaseFragment implements XRecyclerView.LoadingListener {
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    private SpeechPracticeReportAdapter speechPracticeReportAdapter;
    private PracticeTemplateAdapter practiceTemplateAdapter;

    @BindView(R.id.ll_nor)
    LinearLayout llNor;
    private String userid;
    private String type;
    @BindView(R.id.radiogroup)
    RadioGroup radioGroup;
    @BindView(R.id.radio_thisday)
    RadioButton radioThisDay;
    @BindView(R.id.radio_thisweek)
    RadioButton radioThisWeek;
    @BindView(R.id.radio_thismonth)
    RadioButton radioThisMonth;
    @BindView(R.id.radio_alll)
    RadioButton radioAll;
    @BindView(R.id.radio_yestarday)
    RadioButton radioYestarday;
    /**
     * Page number of the last page shown; load-more asks for currentpage + 1, and each successful
     * reply overwrites it with the page number the server reports.
     */
    private int currentpage = 1;
    /**
     * Time-range code sent to the server; initView overwrites this default with the queryType
     * argument, which leaves it null when that argument is absent.
     */
    private String queryType = "4";
    /**
     * Only the value "2" matters: it sends every request through postNewMoNi, while any other
     * value, including none, uses postHead.
     */
    private String Speechtype;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_seleposition;
    }

    @Override
    protected void initView() {
        registerBoradcastReceiver();
        // getArguments() must be non-null here; each of the four settings may be absent, which
        // leaves its field null.
        type = getArguments().getString("type");
        userid = getArguments().getString("userid");
        Speechtype = getArguments().getString("Speechtype");
        // A missing queryType argument replaces the default "4" with null, so no radio button is
        // checked below, postHead then leaves queryType out and postNewMoNi sends "0".
        queryType = getArguments().getString("queryType");
        XRecyclerUtil.initRecyclerViewLinearNor(getContext(), xrecyclerview, LinearLayoutManager.VERTICAL);
        xrecyclerview.setLoadingListener(this);
        if (!TextUtils.isEmpty(Speechtype) && Speechtype.equals("2")) {
            postNewMoNi(false, currentpage);
        } else {
            postHead(false, currentpage);
        }
        radioGroup.setVisibility(View.VISIBLE);
        // The buttons are checked before the listener is attached below, so restoring the initial
        // selection does not start a second first-page request.
        if (!TextUtils.isEmpty(queryType)) {
            if (queryType.equals("4")) {
                radioThisDay.setChecked(true);
            } else if (queryType.equals("2")) {
                radioThisWeek.setChecked(true);
            } else if (queryType.equals("3")) {
                radioThisMonth.setChecked(true);
            } else if (queryType.equals("0")) {
                radioAll.setChecked(true);
            } else if (queryType.equals("1")) {
                radioYestarday.setChecked(true);
            }
        }
        // Each case sets the new time-range code, re-enables load-more (a previous last page may
        // have turned it off), resets to page 1 and reloads; for example, choosing radio_thisweek
        // sends queryType "2" with page 1.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId) {
                    case R.id.radio_thisday:
                        queryType = "4";
                        xrecyclerview.setLoadingMoreEnabled(true);
                        currentpage = 1;
                        if (!TextUtils.isEmpty(Speechtype) && Speechtype.equals("2")) {
                            postNewMoNi(false, currentpage);
                        } else {
                            postHead(false, currentpage);
                        }
                        break;
                    case R.id.radio_thisweek:
                        queryType = "2";
                        xrecyclerview.setLoadingMoreEnabled(true);
                        currentpage = 1;
                        if (!TextUtils.isEmpty(Speechtype) && Speechtype.equals("2")) {
                            postNewMoNi(false, currentpage);
                        } else {
                            postHead(false, currentpage);
                        }
                        break;
                    case R.id.radio_thismonth:
                        queryType = "3";
                        xrecyclerview.setLoadingMoreEnabled(true);
                        currentpage = 1;
                        if (!TextUtils.isEmpty(Speechtype) && Speechtype.equals("2")) {
                            postNewMoNi(false, currentpage);
                        } else {
                            postHead(false, currentpage);
                        }
                        break;
                    case R.id.radio_alll:
                        queryType = "0";
                        xrecyclerview.setLoadingMoreEnabled(true);
                        currentpage = 1;
                        if (!TextUtils.isEmpty(Speechtype) && Speechtype.equals("2")) {
                            postNewMoNi(false, currentpage);
                        } else {
                            postHead(false, currentpage);
                        }
                        break;
                    case R.id.radio_yestarday:
                        queryType = "1";
                        xrecyclerview.setLoadingMoreEnabled(true);
                        currentpage = 1;
                        if (!TextUtils.isEmpty(Speechtype) && Speechtype.equals("2")) {
                            postNewMoNi(false, currentpage);
                        } else {
                            postHead(false, currentpage);
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Requests one page from the endpoint chosen by type ("3", "4" or any other value). On success
     * it either replaces the list (isLoading false) or appends to it (isLoading true).
     */
    public void postHead(final boolean isLoading, int page) {
        Map<String, Object> pamas = new HashMap<>();
        if (!TextUtils.isEmpty(userid)) {
            pamas.put("userId", userid);
        } else {
            // Without a userid argument, the stored "account" value is sent as the user.
            pamas.put("userId", MyApplication.spUtil.get("account"));
        }
        if (!TextUtils.isEmpty(queryType)) {
            pamas.put("queryType", queryType);
        }
        pamas.put("pageIndex", page + "");
        // Remembers the time range this request was sent with, so a late load-more reply can be
        // matched against the current selection.
        final String sentQueryType = queryType;
        pamas.put("pageSize", NetURL.PAGE_SIZE);
        String url = "";
        if (!TextUtils.isEmpty(type) && type.equals("3")) {
            url = "http://app.example:8080/telephone-operator/aiUserTopic/notToExamineList.do";
        } else if (!TextUtils.isEmpty(type) && type.equals("4")) {
            url = "http://app.example:8080/telephone-operator/aiUserTopic/finshExamineList.do";
        } else {
            url = "http://app.example:8080/telephone-operator/aiUserTopic/sceneToppicList.do";
        }
        // The parameter map is turned into a JSON string with Gson and parsed into the shared
        // myJsonObject field, which becomes the request body.
        Gson gson = new Gson();
        String jsonBean = gson.toJson(pamas);
        try {
            myJsonObject = new JSONObject(jsonBean);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), url, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                // The loading indicator and both list spinners are stopped before the reply is
                // examined, so they end even when the reply is then dropped or carries a code
                // other than "0".
                DialogUtil.dismissLoading();
                if (xrecyclerview != null) {
                    xrecyclerview.loadMoreComplete();
                    xrecyclerview.refreshComplete();
                }
                Gson gson = new Gson();
                PracticeTemplateInfo practiceInfo = gson.fromJson(response, PracticeTemplateInfo.class);
                // A load-more reply whose time range no longer matches queryType is dropped, since
                // appending it would mix pages from two ranges; first-page replies are not checked
                // here.
                if (isLoading && !TextUtils.equals(sentQueryType, queryType)) {
                    return;
                }
                // Only code "0" updates the list. For example, with currentpage 2, onLoadMore asks
                // for page 3; the reply's currentPage (3) becomes currentpage, and its items are
                // appended and shown through refresh.
                if (practiceInfo.code.equals("0")) {
                    if (isLoading) {
                        currentpage = practiceInfo.response.currentPage;
                        saleListInfoList.addAll(practiceInfo.response.list);
                        speechPracticeReportAdapter.refresh(saleListInfoList);
                    } else {
                        currentpage = practiceInfo.response.currentPage;
                        saleListInfoList = practiceInfo.response.list;
                        settingItem(saleListInfoList);
                    }
                    // When the server reports no further page, the footer shows the end of the
                    // list and load-more stays off until a reload turns it back on.
                    if (practiceInfo.response.hasNext) {
                        xrecyclerview.setLoadingMoreEnabled(true);
                    } else {
                        if (xrecyclerview != null) {
                            xrecyclerview.noMoreLoading();
                            xrecyclerview.setLoadingMoreEnabled(false);
                        }
                    }
                }
            }
        });
    }

    /**
     * Same flow as postHead but against a single endpoint: the page goes out as pageNum, an empty
     * queryType is sent as "0", and the reply is read through pageNum and hasNextPage.
     */
    public void postNewMoNi(final boolean isLoading, int page) {
        Map<String, Object> pamas = new HashMap<>();
        if (!TextUtils.isEmpty(userid)) {
            pamas.put("userId", userid);
        } else {
            pamas.put("userId", MyApplication.spUtil.get("account"));
        }
        if (!TextUtils.isEmpty(queryType)) {
            pamas.put("queryType", queryType);
        } else {
            pamas.put("queryType", "0");
        }
        pamas.put("pageNum", page + "");
        final String sentQueryType = queryType;
        pamas.put("pageSize", NetURL.PAGE_SIZE);
        String url = "http://app.example:9002/jt/training/queryPracticeList";
        Gson gson = new Gson();
        String jsonBean = gson.toJson(pamas);
        LogUtil.i("josn===" + jsonBean);
        try {
            myJsonObject = new JSONObject(jsonBean);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), url, myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                DialogUtil.dismissLoading();
                if (xrecyclerview != null) {
                    xrecyclerview.loadMoreComplete();
                    xrecyclerview.refreshComplete();
                }
                Gson gson = new Gson();
                PracticeTemplateInfo practiceInfo = gson.fromJson(response, PracticeTemplateInfo.class);
                if (isLoading && !TextUtils.equals(sentQueryType, queryType)) {
                    return;
                }
                if (practiceInfo.code.equals("0")) {
                    if (isLoading) {
                        currentpage = practiceInfo.response.pageNum;
                        saleListInfoList.addAll(practiceInfo.response.list);
                        speechPracticeReportAdapter.refresh(saleListInfoList);
                    } else {
                        currentpage = practiceInfo.response.pageNum;
                        saleListInfoList = practiceInfo.response.list;
                        settingItem(saleListInfoList);
                    }
                    if (practiceInfo.response.hasNextPage) {
                        xrecyclerview.setLoadingMoreEnabled(true);
                    } else {
                        if (xrecyclerview != null) {
                            xrecyclerview.noMoreLoading();
                            xrecyclerview.setLoadingMoreEnabled(false);
                        }
                    }
                }
            }
        });
    }

    /**
     * For a non-empty list, a new SpeechPracticeReportAdapter is built over that list and
     * attached; its mode is "3" or "4" taken from type, and "1" for anything else, so every
     * first-page load starts a fresh adapter.
     */
    private void settingItem(List<PracticeTemplateInfo.Info> saleListInfoList) {
        // An empty result shows the llNor placeholder and empties the current adapter.
        if (saleListInfoList.size() == 0) {
            llNor.setVisibility(View.VISIBLE);
            if (speechPracticeReportAdapter != null) {
                speechPracticeReportAdapter.refresh(saleListInfoList);
            }
        } else {
            llNor.setVisibility(View.GONE);
            if (xrecyclerview != null) {
                xrecyclerview.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(type) && type.equals("3")) {
                    speechPracticeReportAdapter = new SpeechPracticeReportAdapter(getActivity(), saleListInfoList, false, "3", userid);
                } else if (!TextUtils.isEmpty(type) && type.equals("4")) {
                    speechPracticeReportAdapter = new SpeechPracticeReportAdapter(getActivity(), saleListInfoList, false, "4", userid);
                } else {
                    speechPracticeReportAdapter = new SpeechPracticeReportAdapter(getActivity(), saleListInfoList, false, "1", userid);
                }
                xrecyclerview.setAdapter(speechPracticeReportAdapter);
            }
        }
    }

    /**
     * The list shown by the adapter: a first page replaces this reference with the reply's list,
     * and load-more appends to it before calling the adapter's refresh.
     */
    private List<PracticeTemplateInfo.Info> saleListInfoList = new ArrayList<>();

    /**
     * Pull-to-refresh re-enables load-more, goes back to page 1 and reloads with the current
     * queryType.
     */
    @Override
    public void onRefresh() {
        xrecyclerview.setLoadingMoreEnabled(true);
        currentpage = 1;
        if (!TextUtils.isEmpty(Speechtype) && Speechtype.equals("2")) {
            postNewMoNi(false, currentpage);
        } else {
            postHead(false, currentpage);
        }
    }

    @Override
    public void onDestroyView() {
        // Balances the registration done in initView, so the receiver lives only as long as this
        // fragment's view.
        super.onDestroyView();
        getActivity().unregisterReceiver(mBroadcastReceiver);
    }

    @Override
    public void onLoadMore() {
        if (!TextUtils.isEmpty(Speechtype) && Speechtype.equals("2")) {
            postNewMoNi(true, currentpage + 1);
        } else {
            postHead(true, currentpage + 1);
        }
    }

    /**
     * Registers mBroadcastReceiver on the hosting activity for the "ref_topic_practice" action;
     * initView calls it once, before reading the arguments.
     */
    public void registerBoradcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("ref_topic_practice");
        getActivity().registerReceiver(mBroadcastReceiver, myIntentFilter);
    }

    /**
     * Created as a field initializer, so it exists before initView registers it; any
     * "ref_topic_practice" broadcast reloads page 1 for the current settings, just like a
     * pull-to-refresh.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("ref_topic_practice")) {
                if (!TextUtils.isEmpty(Speechtype) && Speechtype.equals("2")) {
                    xrecyclerview.setLoadingMoreEnabled(true);
                    currentpage = 1;
                    postNewMoNi(false, currentpage);
                } else {
                    xrecyclerview.setLoadingMoreEnabled(true);
                    currentpage = 1;
                    postHead(false, currentpage);
                }
            }

        }
    };
}
