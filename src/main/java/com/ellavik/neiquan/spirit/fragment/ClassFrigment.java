/*
 * Shows a two-pane course browser: a left list of entries (a general entry, a hot entry and server
 * labels) and a right, pull-to-refresh list of courses for the selected entry. initView sets up
 * both lists and calls postHead(), whose response builds lableList, caches the meal and hot lists
 * and fills both panes. A tap on the left goes to onItemClick1, which moves the check mark and
 * then shows the cached meal list, fetches the recommended list, or pages through one label via
 * postHead(boolean, int) or postHiHead. labeNum, labeId, isHi and currentpage are shared state
 * that decide which request refresh and load-more repeat, so they must be set before those
 * requests run.
 */
package com.ellavik.neiquan.spirit.fragment;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.spirit.Constant.NetURL;
import com.ellavik.neiquan.spirit.MyApplication;
import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.activity.SearchTypeActivity;
import com.ellavik.neiquan.spirit.adapter.ClassLeftAdapter;
import com.ellavik.neiquan.spirit.adapter.ClassRightAdapter;
import com.ellavik.neiquan.spirit.base.BaseFragment;
import com.ellavik.neiquan.spirit.info.ClassInfo;
import com.ellavik.neiquan.spirit.info.ClassRightInfo;
import com.ellavik.neiquan.spirit.info.TeamInfo;
import com.ellavik.neiquan.spirit.info.TeamListInfo;
import com.ellavik.neiquan.spirit.util.DialogUtil;
import com.ellavik.neiquan.spirit.util.XRecyclerUtil;
import com.ellavik.neiquan.spirit.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own left-row click listener and as the right list's refresh and load-more listener.
 */
public class ClassFrigment extends BaseFragment implements ClassLeftAdapter.OnItemClickListener, XRecyclerView.LoadingListener {

    private ClassLeftAdapter classLeftAdapter;
    private ClassRightAdapter classRightAdapter;

    @BindView(R.id.recyclerViewRight)
    XRecyclerView recyclerViewRight;
    @BindView(R.id.recyclerViewLeft)
    RecyclerView recyclerViewLeft;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    /**
     * Meal list cached from the index request; tapping entry 0 shows it again without a new
     * request.
     */
    private List<TeamInfo.Info> responseInfoBeanList = new ArrayList<>();
    /**
     * Hot list cached from the index request; it is shown when the index loads with labeNum 1.
     */
    private List<TeamInfo.Info> responseHotInfoBeanList = new ArrayList<>();

    /**
     * Courses now in the right pane; a first page replaces this list and load-more appends to it
     * in place.
     */
    private List<TeamInfo.Info> responseLableInfoBeanList = new ArrayList<>();
    /**
     * Left rows: with a non-empty type, general at 0, hot at 1 and labels from 2; without one, hot
     * at 0 and labels from 1.
     */
    private List<TeamListInfo.ResponseInfoBean> lableList = new ArrayList<>();
    private String labeId = "";
    /**
     * Selected entry counted as if the general entry were always at 0; 0 and 1 are the two fixed
     * entries and anything larger is a label.
     */
    private int labeNum = 0;
    /**
     * Page for label requests; reset to 1 on a label change or refresh and raised by load-more.
     */
    private int currentpage = 1;
    private String type;
    /**
     * True when the selected label's id equals the fixed id compared in postHead() and
     * onItemClick1, which sends paging to postHiHead instead of postHead(boolean, int).
     */
    private boolean isHi = false;


    @Override
    protected void initView() {
        // Clears the shared mealId on the application object each time the view is built.
        MyApplication.getIntance().mealId = "";
        XRecyclerUtil.initRecyclerViewLinearNor(getActivity(), recyclerViewLeft, LinearLayoutManager.VERTICAL);
        XRecyclerUtil.initRecyclerViewLinearNor(getActivity(), recyclerViewRight, LinearLayoutManager.VERTICAL);
        // Refresh and load-more on the right list call back into onRefresh and onLoadMore here.
        recyclerViewRight.setLoadingListener(this);
        if (getArguments() != null) {

            // Entry to preselect, 0 by default; with an empty type the index response forces it to
            // 1.
            labeNum = getArguments().getInt("position", 0);
            // An absent or empty type is stored as empty, which later leaves the general entry out
            // of the left list.
            if (!TextUtils.isEmpty(getArguments().getString("type"))) {
                type = getArguments().getString("type");
            } else {
                type = "";
            }
        } else {
            recyclerViewLeft.setVisibility(View.VISIBLE);
        }
        if (getActivity() != null) {
            classLeftAdapter = new ClassLeftAdapter(getActivity());
            recyclerViewLeft.setAdapter(classLeftAdapter);
        }

        // Loads the index data that fills both panes.
        postHead();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.me_act_class;
    }

    /**
     * Both views route here; a tap on the search view opens SearchTypeActivity.
     */
    @OnClick({R.id.btn_studylist, R.id.ll_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_search:
                SearchTypeActivity.startIntent(getActivity());
                break;
        }
    }


    /**
     * Posts the index request and, on code "0", rebuilds lableList from the fixed entries plus the
     * server labels, fills the right pane for labeNum and, when labeNum points at a label, starts
     * that label's first page.
     */
    public void postHead() {
        DialogUtil.showLoading(getActivity(), false);//TL  TSR  UM
        Map<String, String> params = new HashMap<String, String>();
        // userType is "2" for identity TL, or, when identity is neither TL nor TSR, for UM in
        // identity or studyTime; every other case, including no identity, sends "1".
        String userType = "1";
        if (TextUtils.isEmpty(MyApplication.spUtil.get("identity"))) {
            userType = "1";
        } else {

            if (MyApplication.spUtil.get("identity").equals("TL")) {
                userType = "2";
            } else if (MyApplication.spUtil.get("identity").equals("TSR")) {
                userType = "1";
            } else {
                if (MyApplication.spUtil.get("identity").equals("UM") || MyApplication.spUtil.get("studyTime").equals("UM")) {
                    userType = "2";
                } else {
                    userType = "1";
                }
            }
        }
        params.put("userType", userType);
        params.put("userId", MyApplication.spUtil.get("account"));
        params.put("orgCode", MyApplication.spUtil.get("companyType"));
        // The map goes through Gson into the myJsonObject field that the Volley call reads; if
        // parsing fails the stack trace is printed and the field keeps its earlier value.
        Gson gson = new Gson();
        String string = gson.toJson(params);
        try {
            myJsonObject = new JSONObject(string);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "http://api.example:9002/jt/bigLecture/index", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

            @Override
            public void OnSuccess(String string) {
                Log.i("aa", "post请求成功" + string);
                DialogUtil.dismissLoading();
                TeamInfo info = new Gson().fromJson(string.toString(), TeamInfo.class);
                // Stops any running refresh or load-more spinner; the view is null after unbind,
                // so it is checked first.
                if (recyclerViewRight != null) {
                    recyclerViewRight.loadMoreComplete();
                    recyclerViewRight.refreshComplete();
                }
                if (info.code.equals("0")) {
                    // Clearing first keeps a refresh from adding the fixed entries and labels a
                    // second time.
                    lableList.clear();
                    if (info.response.mealList != null) {
                        // A null meal list leaves the earlier cache in place.
                        responseInfoBeanList = info.response.mealList;
                    }
                    responseHotInfoBeanList = info.response.hotClassList;
                    TeamListInfo.ResponseInfoBean generalEntry = new TeamListInfo.ResponseInfoBean();
                    generalEntry.title = ("通用原理");
                    generalEntry.dataId = ("0");
                    if (labeNum == 0) {
                        generalEntry.isCheck = true;
                    } else {
                        generalEntry.isCheck = false;
                    }

                    TeamListInfo.ResponseInfoBean hotEntry = new TeamListInfo.ResponseInfoBean();
                    hotEntry.title = ("热门课程");
                    hotEntry.dataId = ("1");
                    hotEntry.isCheck = false;
                    // With a type both fixed entries are listed; without one only the hot entry
                    // is, and labeNum becomes 1 so the hot list is selected.
                    if (!TextUtils.isEmpty(type)) {
                        lableList.add(generalEntry);
                        lableList.add(hotEntry);
                    } else {
                        labeNum = 1;
                        hotEntry.isCheck = true;
                        lableList.add(hotEntry);
                    }

                    // Fills the right pane for a fixed entry; labels are handled below once the
                    // label list is in.
                    if (labeNum == 0) {
                        generalEntry.isCheck = true;
                        hotEntry.isCheck = false;
                        settingItem(info.response.mealList);
                    } else if (labeNum == 1) {
                        generalEntry.isCheck = false;
                        hotEntry.isCheck = true;
                        settingItem(responseHotInfoBeanList);
                    }


                    if (info.response.labelList != null) {
                        lableList.addAll(info.response.labelList);
                        // For a label, e.g. labeNum 3 with a type: row 3 is the second server
                        // label, it alone gets the check mark, and its id picks postHiHead or
                        // postHead(boolean, int) for page 1.
                        if (labeNum > 1) {
                            for (int i = 0; i < lableList.size(); i++) {
                                lableList.get(i).isCheck = false;
                            }
                            lableList.get(labeNum).isCheck = true;
                            classLeftAdapter.setDatas(lableList);
                            isHi = "8aad66a78239a1720182491704de096f".equals(lableList.get(labeNum).dataId);
                            labeId = lableList.get(labeNum).dataId;
                            currentpage = 1;
                            if (recyclerViewRight != null) {
                                // Turns load-more back on, since an earlier last page may have
                                // switched it off.
                                recyclerViewRight.setLoadingMoreEnabled(true);
                            }
                            if (isHi) {
                                postHiHead(false, currentpage);
                            } else {
                                postHead(false, currentpage);
                            }
                        }
                        // Puts the left rows into a fresh adapter and registers this fragment for
                        // their clicks.
                        settingLableItem(lableList);
                    }

                }


            }
        });
    }


    /**
     * Requests one page of courses for labeId; isLoading true appends the page to the right list,
     * false replaces the list through a new adapter.
     */
    public void postHead(final boolean isLoading, int page) {
        DialogUtil.showLoading(getActivity(), false);
        Map<String, String> params = new HashMap<String, String>();
        params.put("company", MyApplication.spUtil.get("companyType"));
        params.put("labelId", labeId);
        params.put("userId", MyApplication.spUtil.get("account"));
        // Page numbers start at 1, as currentpage does.
        params.put("pageNum", page + "");
        params.put("pageSize", NetURL.PAGE_SIZE);
        Gson gson = new Gson();
        String string = gson.toJson(params);
        try {
            myJsonObject = new JSONObject(string);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "http://api.example:9002/jt/bigLecture/queryClassList", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

            @Override
            public void OnSuccess(String string) {
                Log.i("aa", "post请求成功" + string);
                DialogUtil.dismissLoading();
                if (recyclerViewRight != null) {
                    recyclerViewRight.loadMoreComplete();
                    recyclerViewRight.refreshComplete();
                }
                ClassInfo classInfo = new Gson().fromJson(string.toString(), ClassInfo.class);
                if (classInfo.code.equals("0") && classInfo.response != null) {
                    // Appending uses the current right adapter, so a first page must have gone
                    // through settingItem before any load-more.
                    if (isLoading) {
                        responseLableInfoBeanList.addAll(classInfo.response.list);
                        classRightAdapter.refresh(responseLableInfoBeanList);
                    } else {
                        responseLableInfoBeanList = classInfo.response.list;
                        settingItem(responseLableInfoBeanList);
                    }

                    // On the last page load-more is switched off until a label change or refresh
                    // turns it back on.
                    if (!classInfo.response.hasNextPage) {
                        if (recyclerViewRight != null) {
                            recyclerViewRight.noMoreLoading();
                            recyclerViewRight.setLoadingMoreEnabled(false);
                        }
                    }
                }


            }
        });
    }


    /**
     * Pages the label matched by isHi the same way as postHead(boolean, int), but its page list
     * sits in response.data.courseList and its end flag is data.last.
     */
    public void postHiHead(final boolean isLoading, int page) {
        DialogUtil.showLoading(getActivity(), false);
        Map<String, String> params = new HashMap<String, String>();
        params.put("company", MyApplication.spUtil.get("companyType"));
        params.put("labelId", labeId);
        params.put("userId", MyApplication.spUtil.get("account"));
        params.put("pageNum", page + "");
        params.put("pageSize", NetURL.PAGE_SIZE);
        Gson gson = new Gson();
        String string = gson.toJson(params);
        try {
            myJsonObject = new JSONObject(string);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "http://api.example:9002/jt/hiFinance/team/courseList", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

            @Override
            public void OnSuccess(String string) {
                Log.i("aa", "post请求成功" + string);
                DialogUtil.dismissLoading();
                if (recyclerViewRight != null) {
                    recyclerViewRight.loadMoreComplete();
                    recyclerViewRight.refreshComplete();
                }
                ClassInfo classInfo = new Gson().fromJson(string.toString(), ClassInfo.class);
                // data is checked too because both the list and the end flag live inside it.
                if (classInfo.code.equals("0") && classInfo.response != null && classInfo.response.data != null) {
                    if (isLoading) {
                        responseLableInfoBeanList.addAll(classInfo.response.data.courseList);
                        classRightAdapter.refresh(responseLableInfoBeanList);
                    } else {
                        responseLableInfoBeanList = classInfo.response.data.courseList;
                        settingItem(responseLableInfoBeanList);
                    }
                    // The last page switches load-more off, as in postHead(boolean, int).
                    if (classInfo.response.data.last) {
                        if (recyclerViewRight != null) {
                            recyclerViewRight.noMoreLoading();
                            recyclerViewRight.setLoadingMoreEnabled(false);
                        }
                    }
                }

            }
        });
    }

    /**
     * 推荐班级
     */
    public void postRecommend() {
        // Fetches the list for entry 1 in one request with no paging; onLoadMore skips entries 0
        // and 1, so nothing is appended to it.
        DialogUtil.showLoading(getActivity(), false);
        Map<String, String> params = new HashMap<String, String>();
        params.put("orgCode", MyApplication.spUtil.get("companyType"));
        params.put("userId", MyApplication.spUtil.get("account"));
        Gson gson = new Gson();
        String string = gson.toJson(params);
        try {
            myJsonObject = new JSONObject(string);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(getActivity(), "http://api.example:9002/jt/bigLecture/queryHotClassList", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String string) {
                Log.i("aa", "post请求成功" + string);
                DialogUtil.dismissLoading();
                if (recyclerViewRight != null) {
                    recyclerViewRight.loadMoreComplete();
                    recyclerViewRight.refreshComplete();
                }
                ClassRightInfo classRightInfo = new Gson().fromJson(string.toString(), ClassRightInfo.class);
                if (classRightInfo.code.equals("0") && classRightInfo.response != null) {
                    // Here the response itself is the list rather than a wrapper around one.
                    responseLableInfoBeanList = classRightInfo.response;
                    settingItem(responseLableInfoBeanList);
                }
            }
        });
    }


    /**
     * Builds a new right adapter on each call, so the pane shows exactly the argument; a null list
     * or unbound view leaves the pane as it was, and a detached fragment returns without change.
     */
    private void settingItem(List<TeamInfo.Info> list) {
        if (recyclerViewRight == null || list == null) {

        } else {
            if (recyclerViewRight == null) {
                return;
            }
            if (getActivity() == null) {
                return;
            }
            recyclerViewRight.setVisibility(View.VISIBLE);
            classRightAdapter = new ClassRightAdapter(getActivity());
            recyclerViewRight.setAdapter(classRightAdapter);
            classRightAdapter.setDatas(list);


        }

    }


    /**
     * Replaces the left adapter and sets this fragment as its listener, so row taps reach
     * onItemClick1.
     */
    private void settingLableItem(List<TeamListInfo.ResponseInfoBean> list) {
        if (getActivity() == null) {

        } else {
            if (recyclerViewLeft != null && getActivity() != null) {
                classLeftAdapter = new ClassLeftAdapter(getActivity());
                recyclerViewLeft.setAdapter(classLeftAdapter);
            }
            classLeftAdapter.setDatas(list);
            classLeftAdapter.setOnItemClickListener(this);

        }

    }

    @Override
    public void onItemClick1(int position) {
        isHi = false;
        // Without a type the general entry is not in the list, so the entry number runs one ahead.
        int entry = TextUtils.isEmpty(type) ? position + 1 : position;
        labeNum = entry;
        for (int i = 0; i < lableList.size(); i++) {
            lableList.get(i).isCheck = false;
        }
        // The check mark uses the row position, not the entry number, because lableList is indexed
        // by row.
        lableList.get(position).isCheck = true;
        classLeftAdapter.setDatas(lableList);
        if (entry == 0) {
            isHi = false;
            // Shows the cached meal list in a fresh right adapter.
            settingItem(responseInfoBeanList);
        } else if (entry == 1) {
            isHi = false;
            postRecommend();
        } else {
            // The fixed id, also compared in postHead(), sends this label to postHiHead; any other
            // id goes to postHead(boolean, int).
            if (!TextUtils.isEmpty(lableList.get(position).dataId) && lableList.get(position).dataId.equals("8aad66a78239a1720182491704de096f")) {
                isHi = true;
                labeId = lableList.get(position).dataId;
                currentpage = 1;
                // Load-more is turned back on in case the previous label reached its last page.
                recyclerViewRight.setLoadingMoreEnabled(true);
                postHiHead(false, currentpage);
            } else {
                isHi = false;
                labeId = lableList.get(position).dataId;
                currentpage = 1;
                recyclerViewRight.setLoadingMoreEnabled(true);
                postHead(false, currentpage);
            }

        }
    }

    @Override
    public void onRefresh() {
        // For a fixed entry the whole index is reloaded, which rebuilds the left list and
        // reselects by labeNum; for a label only page 1 is fetched again.
        if (labeNum == 0 || labeNum == 1) {//通用原理 热门课程
            postHead();
        } else {
            currentpage = 1;
            recyclerViewRight.setLoadingMoreEnabled(true);
            if (isHi) {
                postHiHead(false, 1);
            } else {
                postHead(false, 1);

            }
        }


    }

    @Override
    public void onLoadMore() {
        // Fixed entries have no paging, so the spinner is only stopped.
        if (labeNum == 0 || labeNum == 1) {
            recyclerViewRight.loadMoreComplete();
        } else {
            // currentpage rises before the request, e.g. from 1 to 2 on the first load-more after
            // a label tap.
            currentpage++;
            if (isHi) {
                postHiHead(true, currentpage);
            } else {
                postHead(true, currentpage);

            }
        }

    }
}
