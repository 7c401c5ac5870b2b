/*
 * Runs a keyword search screen with a tappable search history and grouped results, and can also
 * act as a picker that returns the items the user ticked. History comes from the "home" store in
 * SerachUtils and is shown as a four-column grid; a search from the keyboard or a history tap goes
 * through postHead, whose reply is grouped into listCourst and handed to settingItem. When
 * launched with a non-empty "type" extra, the submit button collects every checked item from
 * listCourst and returns them to the caller with result code 1.
 */
package com.ellavik.neiquan.spirit.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.spirit.MyApplication;
import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.activity.headimg.BaseActivity;
import com.ellavik.neiquan.spirit.adapter.HistorySearchAdapter;
import com.ellavik.neiquan.spirit.adapter.SearchResultAdapter;
import com.ellavik.neiquan.spirit.info.TeamInfo;
import com.ellavik.neiquan.spirit.util.SerachUtils;
import com.ellavik.neiquan.spirit.util.XRecyclerUtil;
import com.ellavik.neiquan.spirit.util.volley.VolleyUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the history grid's click listener, so tapping a saved term reruns that search.
 */
public class SearchTypeActivity extends BaseActivity implements HistorySearchAdapter.OnItemClickListener {
    @BindView(R.id.xrecyclerview)
    RecyclerView xrecyclerview;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.clear)
    ImageView ivClear;
    @BindView(R.id.delete_rl)
    RelativeLayout rlDelete;
    @BindView(R.id.fluid_layout_hot)
    RecyclerView mFluidLayoutHot;
    @BindView(R.id.btn_subment)
    Button btnSubment;
    private Context context = this;
    /**
     * Search results grouped by category; each entry's dataList holds the items shown and ticked
     * under that heading.
     */
    private List<TeamInfo.Info> listCourst = new ArrayList<>();
    private int currentpage = 1;
    private SearchResultAdapter searchResultAdapter;
    /**
     * Latest query sent to the server; a reply whose keyword differs from this is dropped.
     */
    private String content;
    private List<String> searchHistory;
    private HistorySearchAdapter historySearchAdapter;
    private String id;
    /**
     * True only in picker mode (non-empty "type"); it is passed to every new SearchResultAdapter.
     */
    private boolean isCheck = false;
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_search_home);
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        // A non-empty "type" switches the screen into picker mode and reveals the submit button.
        if (!TextUtils.isEmpty(type)) {
            isCheck = true;
            btnSubment.setVisibility(View.VISIBLE);
        }
        searchHistory = SerachUtils.getInstance("home").getSearchList();

        // The delete-history row appears only when there is at least one saved term.
        if (searchHistory.size() == 0) {
            rlDelete.setVisibility(View.GONE);
        } else {
            rlDelete.setVisibility(View.VISIBLE);
        }
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
        mFluidLayoutHot.setLayoutManager(layoutManager);
        historySearchAdapter = new HistorySearchAdapter(this, searchHistory);
        mFluidLayoutHot.setAdapter(historySearchAdapter);
        historySearchAdapter.setOnItemClickListener(this);

        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        XRecyclerUtil.initRecyclerViewLinearNor(context, xrecyclerview, LinearLayoutManager.VERTICAL);

        etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Results are cleared before the request, and the term is saved and recorded in
                // content before postHead so the reply matches it; returning false leaves the
                // editor's default handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (listCourst != null) {
                        listCourst.clear();
                    }
                    saveHistory(etContent.getText().toString());
                    content = etContent.getText().toString();
                    postHead(etContent.getText().toString());
                }
                return false;
            }
        });
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon shows only while the box holds text; clearing the box through the
                // clear button hides it here too.
                if (!TextUtils.isEmpty(etContent.getText().toString())) {
                    ivClear.setVisibility(View.VISIBLE);
                } else {
                    ivClear.setVisibility(View.GONE);
                }
            }
        });

    }

    @OnClick({R.id.btn_subment, R.id.clear, R.id.clear_all_history, R.id.tv_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_subment:
                Intent intent = new Intent();
                // Walks every group and copies each ticked item into the returned list, filling
                // the fields the caller reads: title prefers studyTitle over title, studyType "5"
                // maps to type "14" and any other value to "0", standardNum becomes "1", and
                // targetId is overwritten only when dataId is non-empty. For example, two groups
                // with one ticked item each give a list of two.
                if (listCourst != null) {
                    List<TeamInfo.Info> list = new ArrayList<>();
                    for (int i = 0; i < listCourst.size(); i++) {
                        for (int j = 0; j < listCourst.get(i).dataList.size(); j++) {
                            if (listCourst.get(i).dataList.get(j).isCheck) {
                                TeamInfo.Info classInfo = new TeamInfo.Info();
                                if (!TextUtils.isEmpty(listCourst.get(i).dataList.get(j).studyTitle)) {
                                    classInfo.title = listCourst.get(i).dataList.get(j).studyTitle;
                                } else {
                                    classInfo.title = listCourst.get(i).dataList.get(j).title;
                                }
                                classInfo.dataId = listCourst.get(i).dataList.get(j).dataId;

                                classInfo.standardNum = "0";
                                if (!TextUtils.isEmpty(listCourst.get(i).dataList.get(j).studyType) && listCourst.get(i).dataList.get(j).studyType.equals("5")) {
                                    listCourst.get(i).dataList.get(j).type = "14";
                                } else {
                                    listCourst.get(i).dataList.get(j).type = "0";
                                }
                                listCourst.get(i).dataList.get(j).classInfo = classInfo;
                                listCourst.get(i).dataList.get(j).standardNum = "1";
                                listCourst.get(i).dataList.get(j).taskDetailsTitle = classInfo.title;
                                if (!TextUtils.isEmpty(classInfo.dataId)) {
                                    listCourst.get(i).dataList.get(j).targetId = classInfo.dataId;
                                }
                                list.add(listCourst.get(i).dataList.get(j));
                            }
                        }
                    }
                    // Result code 1 with extra "list"; the three-argument startIntent launches
                    // with request code 1 for this exchange.
                    intent.putExtra("list", (Serializable) list);
                    setResult(1, intent);
                    finish();
                }
                break;
            case R.id.clear:
                etContent.setText("");
                if (listCourst != null) {
                    // Results are cleared only once an adapter exists, since notifyDataSetChanged
                    // needs one.
                    if (searchResultAdapter != null) {
                        listCourst.clear();
                        searchResultAdapter.notifyDataSetChanged();
                    }
                }
                break;
            case R.id.clear_all_history:
                // Empties the stored history, the in-memory list and the grid adapter together so
                // they stay in step.
                SerachUtils.getInstance("home").clear();
                searchHistory.clear();
                historySearchAdapter.clearAndAddAll();
                rlDelete.setVisibility(View.GONE);
                break;
            case R.id.tv_cancel:
                finish();
                break;
        }
    }

    /**
     * Sends userId and orgCode from shared preferences plus the keyword as a JSON body, built via
     * a Gson map and then parsed into myJsonObject. On success with code "0", it rebuilds
     * listCourst with one group per non-empty list in a fixed order (classes, meals, recordings,
     * scripts, learning maps, community) and shows it.
     */
    public void postHead(String content) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("orgCode", MyApplication.spUtil.get("companyType"));
        map.put("keyWord", content);
        Gson gson = new Gson();
        String toJson = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(toJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:9002/jt/index/searchByOrgCode", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                Gson gson = new Gson();
                // The parameter shadows the field: if the user searched "a" and then "ab" before
                // the first reply arrived, the reply for "a" sees content "ab" here and is
                // discarded.
                if (!content.equals(SearchTypeActivity.this.content)) {
                    return;
                }
                TeamInfo teamInfo = gson.fromJson(response.toString(), TeamInfo.class);
                if (teamInfo.code.equals("0")) {
                    // Cleared again here because a reply can arrive after other edits to the list;
                    // null or empty lists add no group.
                    listCourst.clear();
                    if (teamInfo.response.classList != null && teamInfo.response.classList.size() > 0) {
                        TeamInfo.Info info = new TeamInfo.Info();
                        info.title = "课程";
                        info.dataList = teamInfo.response.classList;
                        listCourst.add(info);
                    }
                    if (teamInfo.response.mealList != null && teamInfo.response.mealList.size() > 0) {
                        TeamInfo.Info info = new TeamInfo.Info();
                        info.title = "套餐";
                        info.dataList = teamInfo.response.mealList;
                        listCourst.add(info);
                    }
                    if (teamInfo.response.recordList != null && teamInfo.response.recordList.size() > 0) {
                        TeamInfo.Info info = new TeamInfo.Info();
                        info.title = "录音案例";
                        info.dataList = teamInfo.response.recordList;
                        listCourst.add(info);
                    }
                    if (teamInfo.response.topicList != null && teamInfo.response.topicList.size() > 0) {
                        TeamInfo.Info info = new TeamInfo.Info();
                        info.title = "话术案例";
                        info.dataList = teamInfo.response.topicList;
                        listCourst.add(info);
                    }
                    if (teamInfo.response.learnMapList != null && teamInfo.response.learnMapList.size() > 0) {
                        TeamInfo.Info info = new TeamInfo.Info();
                        info.title = "学习地图";
                        info.dataList = teamInfo.response.learnMapList;
                        listCourst.add(info);
                    }

                    if (teamInfo.response.consultationList != null && teamInfo.response.consultationList.size() > 0) {
                        TeamInfo.Info info = new TeamInfo.Info();
                        info.title = "阶T社区";
                        info.dataList = teamInfo.response.consultationList;
                        listCourst.add(info);
                    }

                    settingItem(listCourst, content);
                }
            }
        });

    }

    /**
     * An empty group list hides the results view; otherwise a fresh adapter is built each time,
     * carrying the query, the caller's id and picker mode.
     */
    private void settingItem(List<TeamInfo.Info> member, String content) {
        if (member.size() == 0) {
            xrecyclerview.setVisibility(View.GONE);
        } else {
            if (xrecyclerview != null) {
                xrecyclerview.setVisibility(View.VISIBLE);
                searchResultAdapter = new SearchResultAdapter(context, content, id, isCheck);
                xrecyclerview.setAdapter(searchResultAdapter);
                searchResultAdapter.setDatas(member);
            }
        }
    }

    /**
     * Each overload casts context to Activity, so the caller must be an Activity or the cast
     * throws ClassCastException.
     */
    public static void startIntent(Context context) {
        Intent intent = new Intent(context, SearchTypeActivity.class);
        ((Activity) context).startActivity(intent);
    }

    public static void startIntent(Context context, String id) {
        Intent intent = new Intent(context, SearchTypeActivity.class);
        intent.putExtra("id", id);
        ((Activity) context).startActivity(intent);
    }

    /**
     * Only this overload starts for a result and passes "type", so it alone opens picker mode and
     * gets the selection back.
     */
    public static void startIntent(Context context, String id, String type) {
        Intent intent = new Intent(context, SearchTypeActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        ((Activity) context).startActivityForResult(intent, 1);
    }

    @Override
    public void onItemClick(int position) {
        rlDelete.setVisibility(View.GONE);
        if (listCourst != null) {
            listCourst.clear();
        }
        // content is set before postHead so the reply passes the stale-reply check; the term is
        // not saved to history again.
        content = searchHistory.get(position);
        etContent.setText(content);
        // Places the cursor after the inserted term.
        etContent.setSelection(content.length());
        postHead(content);
    }

    /**
     * Reloads the stored list, then saves the term only if no entry equals it exactly
     * (case-sensitive), writes the list back through saveFile and refreshes the grid.
     */
    private void saveHistory(String text) {
        rlDelete.setVisibility(View.GONE);
        boolean isExist = false;
        searchHistory = SerachUtils.getInstance("home").getSearchList();
        for (String history : searchHistory) {
            if (history.equals(text)) {
                isExist = true;
            }
        }
        if (!isExist) {
            SerachUtils.getInstance("home").saveSearch(text);
        }
        SerachUtils.getInstance("home").saveFile(searchHistory);
        historySearchAdapter.refresh(searchHistory);
        rlDelete.setVisibility(View.GONE);
    }
}
