/*
 * Shows one stage's practice templates as a paged, pull-to-refresh list. On a tap, the user either
 * opens a template's speaking exercise or, when the queryType extra is "4", picks templates for a
 * study plan. Intent extras feed postHead, whose server response replaces or extends
 * saleListInfoList; settingItem rebuilds the adapter from that list, and the item callbacks read
 * the same list by position. currentpage is shared between the paging callbacks and postHead.
 * saveStudy posts the chosen ids and then reloads from page one.
 */
package com.ellavik.neiquan.spirit.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.hubert.guide.core.Controller;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.spirit.MyApplication;
import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.activity.headimg.BaseActivity;
import com.ellavik.neiquan.spirit.adapter.PracticeSecneAdapter;
import com.ellavik.neiquan.spirit.info.PracticeTemplateInfo;
import com.ellavik.neiquan.spirit.info.TeamInfo;
import com.ellavik.neiquan.spirit.util.BlurTransformation;
import com.ellavik.neiquan.spirit.util.DialogUtil;
import com.ellavik.neiquan.spirit.util.ProjectUtil;
import com.ellavik.neiquan.spirit.util.ToastUtil;
import com.ellavik.neiquan.spirit.util.Util;
import com.ellavik.neiquan.spirit.util.ValidatorUtil;
import com.ellavik.neiquan.spirit.util.volley.VolleyUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * des:学习训练模板
 */
public class PracticeTemplateActivity extends BaseActivity implements XRecyclerView.LoadingListener, PracticeSecneAdapter.OnItemClickListener, PracticeSecneAdapter.OnItemViewClickListener {


    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.tv_addStudy)
    TextView tvAddStudy;
    @BindView(R.id.ll_btm)
    LinearLayout llBtm;

    private Context context = this;
    private String id;
    private String img;
    private PracticeSecneAdapter practiceSecneAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Page number last reported by the server. onLoadMore asks for the page after it, and
     * onRefresh resets it to 1.
     */
    private int currentpage = 1;
    private String type;
    /**
     * Mode switch read from the intent. Only the value "4" turns on selection mode and the
     * add-study button; null or any other value opens an exercise on tap.
     */
    private String queryType;
    private Controller controller;
    /**
     * Rows currently shown. A fresh load replaces it with the server's list and load-more appends
     * to it. The click callbacks index it by adapter position, so it must stay in step with what
     * the adapter displays.
     */
    private List<PracticeTemplateInfo.Info> saleListInfoList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_practicetemplate);
        MyApplication.add(ProjectUtil.getClassName(context), context);
        ButterKnife.bind(this);

        // Extras are read before initView, which depends on queryType. id becomes the stageId sent
        // with every list request.
        id = getIntent().getStringExtra("id");
        img = getIntent().getStringExtra("img");
        type=getIntent().getStringExtra("type");
        queryType=getIntent().getStringExtra("queryType");

        initView();
    }

    @Override
    protected void initView() {
        super.initView();

        tvTitle.setText(getIntent().getStringExtra("title"));
        BlurTransformation blurTransformation = new BlurTransformation(40);
        RequestOptions options = new RequestOptions().transform(blurTransformation);

        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        xrecyclerview.setLayoutManager(layoutManager);
        xrecyclerview.setNestedScrollingEnabled(false);
        xrecyclerview.setLoadingListener(this);


        // TextUtils.isEmpty guards a null queryType, which the startIntent overload without that
        // argument leaves behind.
        if(!TextUtils.isEmpty(queryType)&&queryType.equals("4")){
            tvAddStudy.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first display and on every return to the screen, always as a fresh load that
        // replaces the list. It reuses currentpage, so after paging to page 3, coming back reloads
        // only page 3's rows.
        postHead(false, currentpage);
    }

    @OnClick({R.id.title_back,R.id.tv_addStudy,R.id.tv_cancel,R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_addStudy:
                Intent intent=new Intent();
                // targetId comes from the last onItemClick in selection mode and is null if no row
                // was tapped. The receiver of the task_id broadcast gets it together with type "4"
                // and the fixed title.
                intent.putExtra("id",targetId);
                intent.putExtra("type","4");
                intent.putExtra("title","话术背诵");
                intent.setAction("task_id");
                sendBroadcast(intent);
                finish();

                break;
            case R.id.tv_cancel:
                tvAddStudy.setVisibility(View.VISIBLE);
                llBtm.setVisibility(View.GONE);
                // Rebuilds the adapter with the selection flag off, which leaves selection mode on
                // screen.
                settingItem(saleListInfoList,false);
                break;
            case R.id.tv_confirm:
                // Goes on only when Util.isFastClick returns true.
                if (Util.isFastClick()){
                    String ss="";
                    // Joins the ids of checked rows with commas, with no leading comma before the
                    // first. For example, checked ids "7" and "9" give "7,9".
                    for (int i=0;i<saleListInfoList.size();i++){
                        if (saleListInfoList.get(i).isCheck){
                            if (ValidatorUtil.isEmptyIgnoreBlank(ss)){
                                ss+=saleListInfoList.get(i).id;
                            }else{
                                ss+=","+saleListInfoList.get(i).id;
                            }
                        }
                    }

                    // An empty string means no row was checked, so nothing is sent and a prompt
                    // toast is shown instead.
                    if (!TextUtils.isEmpty(ss)){
                        saveStudy(ss);
                    }else{
                        ToastUtil.showCompletedToast(context,"请选择模板");
                    }

                }
                break;

        }

    }

    /**
     * isLoading true appends the page to the list (load-more); false replaces the list and
     * rebuilds the adapter. pageIndex is sent as given, and currentpage changes only from the
     * response.
     */
    public void postHead(final boolean isLoading, int pageIndex) {
        DialogUtil.showLoading(context, false);
        Map<String, String> map = new HashMap<>();
        map.put("pageIndex", "" + pageIndex);
        // The stored account value is concatenated into a string, so a null value would be sent as
        // the text "null".
        map.put("userId", "" + MyApplication.spUtil.get("account"));
        map.put("pageSize", "20");
        map.put("stageId", id);
        // The map is serialized with Gson and then parsed into a JSONObject, the body type that
        // VolleyUtil.postJsonLis takes here.
        String s = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(s);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:8080/telephone-operator/aiTopic/sceneTitle.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                DialogUtil.dismissLoading();
                xrecyclerview.complete();
                Gson gson = new Gson();
                PracticeTemplateInfo info = gson.fromJson(response, PracticeTemplateInfo.class);
                // Only code "0" changes the list. Any other code leaves the screen as it was,
                // apart from dismissing the dialog and ending the list's refresh or load-more.
                if (info.code.equals("0")) {
                    if (isLoading) {
                        // The server's currentPage, not the requested pageIndex, becomes the base
                        // for the next onLoadMore.
                        currentpage = info.response.currentPage;
                        saleListInfoList.addAll(info.response.list);
                        // Load-more reuses the existing adapter, so it relies on an earlier fresh
                        // load having created it through settingItem.
                        practiceSecneAdapter.refresh(saleListInfoList);
                    } else {
                        currentpage = info.response.currentPage;
                        // The response's list object replaces the old one, so later appends go
                        // into this new list.
                        saleListInfoList = info.response.list;
                        if(!TextUtils.isEmpty(queryType)&&queryType.equals("4")){
                            settingItem(saleListInfoList,true);
                        }else{
                            settingItem(saleListInfoList,false);
                        }

                    }

                    // When hasNext is false, the list stops offering load-more until a refresh
                    // reloads page 1.
                    if (!info.response.hasNext) {
                        xrecyclerview.noMoreLoading();
                    }
                }
            }


        });
    }

    /**
     * context must be an Activity because it is cast before startActivity. This overload leaves
     * queryType unset, so the screen opens in exercise mode.
     */
    public static void startIntent(Context context, String img, String id, String title, String des,String type) {
        Intent intent = new Intent(context, PracticeTemplateActivity.class);
        intent.putExtra("img", img);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        intent.putExtra("content", des);
        intent.putExtra("type", type);
        ((Activity) context).startActivity(intent);
    }

    public static void startIntent(Context context, String img, String id, String title, String des,String type,String queryType) {
        Intent intent = new Intent(context, PracticeTemplateActivity.class);
        intent.putExtra("img", img);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        intent.putExtra("content", des);
        intent.putExtra("type", type);
        intent.putExtra("queryType", queryType);
        ((Activity) context).startActivity(intent);
    }
    /**
     * An empty list hides the recycler view. Otherwise a new adapter is built on every call, with
     * isVisvible passed to its constructor; it is filled from info and given this activity as both
     * click listeners.
     */
    private void settingItem(List<PracticeTemplateInfo.Info> info, boolean isVisvible) {
        if (info.size() == 0) {
            xrecyclerview.setVisibility(View.GONE);
        } else {
            if (xrecyclerview != null) {
                xrecyclerview.setVisibility(View.VISIBLE);
                practiceSecneAdapter = new PracticeSecneAdapter(context,isVisvible);
                xrecyclerview.setAdapter(practiceSecneAdapter);
                practiceSecneAdapter.refresh(info);
                practiceSecneAdapter.setOnItemClickListener(this);
                practiceSecneAdapter.setOnItemViewClickListener(this);
            }
        }
    }


    @Override
    public void onRefresh() {
        // The reset happens before the request, so the next onLoadMore asks for page 2 even if
        // this response fails.
        currentpage = 1;
        postHead(false, 1);
    }

    @Override
    public void onLoadMore() {
        // Asks for the page after the one the server last reported. Rows are appended only if the
        // response code is "0".
        postHead(true, currentpage + 1);
    }

    /**
     * The single selected template id used by the add-study broadcast. It is set only in selection
     * mode.
     */
    private String targetId;
    @Override
    public void onItemClick(int position) {
        // Selection mode is single-choice: every row is unchecked, then the tapped row is checked
        // and the whole adapter is redrawn.
        if(!TextUtils.isEmpty(queryType)&&queryType.equals("4")){
            for (int i=0;i<saleListInfoList.size();i++){
                saleListInfoList.get(i).isCheck=false;
            }
            saleListInfoList.get(position).isCheck=true;
            targetId=saleListInfoList.get(position).id;
            practiceSecneAdapter.notifyDataSetChanged();
        }else{
            // Outside selection mode, a tap opens that template's exercise, passing its id, its
            // title and this screen's type extra.
            BeginSpeakingExerciseActivity.startIntent(context, saleListInfoList.get(position).id, saleListInfoList.get(position).title, type);
        }

    }


    /**
     * ids is either one id or the comma-joined list from the confirm button. It is sent as
     * targetId with plan type "4".
     */
    public void saveStudy(final String ids) {
        DialogUtil.showLoading(context, false);
        Map<String, Object> map = new HashMap<>();
        map.put("targetId",ids);
        map.put("studyPlanType","4");
        map.put("userId", MyApplication.spUtil.get("account"));
        String s = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(s);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:9002/jt/bigLecture/saveStudyPlan",
                myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String response) {
                        Log.i("aa", "post请求成功" + response);
                        DialogUtil.dismissLoading();
                        Gson gson = new Gson();
                        TeamInfo info = gson.fromJson(response.toString(), TeamInfo.class);
                        try {
                            // On success, the add button turns into a disabled "joined" state so
                            // it cannot be pressed again. Other screens are told through the
                            // refush_studylpan broadcast, and the list reloads from page one.
                            if (info.code.equals("0")) {
                                ToastUtil.showTest(context,"已加入学习训练清单");
                                tvAddStudy.setText("已加入");
                                tvAddStudy.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_20_layout));
                                tvAddStudy.setTextColor(getResources().getColor(R.color.color464646));
                                tvAddStudy.setEnabled(false);

                                Intent intent=new Intent();
                                intent.setAction("refush_studylpan");
                                sendBroadcast(intent);

                                currentpage=1;
                                postHead(false, currentpage);
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        } catch (Resources.NotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    //添加
    @Override
    public void onViewClick(int position, int tag) {
        // Adds the single template at this adapter position to the study plan.
        saveStudy(saleListInfoList.get(position).id);
    }
}
