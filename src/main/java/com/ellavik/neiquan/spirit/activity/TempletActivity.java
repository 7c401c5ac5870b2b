/*
 * Lets the user pick question-check labels, optionally a team member and a recording, and then
 * either start an analysis or hand the chosen ids back by broadcast. On start, postList loads the
 * label groups and any team-member list, preselecting labels whose ids came in the "id" extra.
 * Group and child taps keep the selects list in step with each entry's selected flag. The
 * comma-joined dataIds of selects become ids, which are sent either to the chooselist request in
 * okContent or in the "task_id" broadcast. The Activity context field, the selects list and the
 * ids string are shared by the click handlers, the network callbacks and onActivityResult.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ellavik.neiquan.spirit.Constant.NetURL;
import com.ellavik.neiquan.spirit.MyApplication;
import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.activity.headimg.BaseActivity;
import com.ellavik.neiquan.spirit.adapter.TempletAdapter;
import com.ellavik.neiquan.spirit.adapter.TempletTsrAdapter;
import com.ellavik.neiquan.spirit.info.BaseInfo;
import com.ellavik.neiquan.spirit.info.ResponseInfo;
import com.ellavik.neiquan.spirit.info.SaleItemInfo;
import com.ellavik.neiquan.spirit.info.TeamInfo;
import com.ellavik.neiquan.spirit.listener.OnItemClickListener;
import com.ellavik.neiquan.spirit.util.DialogUtil;
import com.ellavik.neiquan.spirit.util.LogUtil;
import com.ellavik.neiquan.spirit.util.PopupWindowUtil;
import com.ellavik.neiquan.spirit.util.ProjectUtil;
import com.ellavik.neiquan.spirit.util.ToastUtil;
import com.ellavik.neiquan.spirit.util.ValidatorUtil;
import com.ellavik.neiquan.spirit.util.XRecyclerUtil;
import com.ellavik.neiquan.spirit.util.volley.VolleyUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TempletActivity extends BaseActivity implements XRecyclerView.LoadingListener, OnItemClickListener, TempletTsrAdapter.OnItemClickListener, View.OnClickListener {

    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;

    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.open_tape)
    TextView tvOpenTape;
    @BindView(R.id.tv_select_ter)
    TextView tvSelectTsr;
    @BindView(R.id.pop_linear)
    LinearLayout popLinear;

    @BindView(R.id.sure)
    TextView sure;
    @BindView(R.id.tv_addStudy)
    TextView tvAddStudy;
    @BindView(R.id.name)
    EditText name;

    /**
     * Held as a Context but cast back to Activity when starting activities for a result, so it
     * must stay this activity.
     */
    private Context context = this;
    private LinearLayoutManager layoutManager;
    /**
     * Replaced by the server's current page on each netTemplet reply, so onLoadMore asks for the
     * page after the one the server last returned.
     */
    private int currentpage = 1;
    private BaseInfo templetInfo;
    private TempletAdapter templetAdapter;
    private TempletTsrAdapter templetTsrAdapter;
    /**
     * Group entries shown by templetAdapter; the adapter is built on this same list, so later
     * appends plus notifyDataSetChanged show up without a new adapter.
     */
    private ArrayList<SaleItemInfo> saleItemInfos = new ArrayList<>();
    private ArrayList<SaleItemInfo> newsaleItemInfos = new ArrayList<>();
    /**
     * Team-member entries for the horizontal list; replaced only when a reply carries a non-empty
     * list, so an empty reply keeps the previous entries.
     */
    private List<SaleItemInfo> tsrInfos = new ArrayList<>();
    /**
     * Chosen entries in pick order. postList adds the reply's head entry first, so a size of 1
     * means no label has been picked yet, and the head's dataId always leads the joined ids.
     */
    private ArrayList<SaleItemInfo> selects = new ArrayList<>();
    /**
     * userId of the picked team member, "" when none is picked; okContent sends it only when
     * non-empty.
     */
    private String tsrUserId = "";
    /**
     * Recording id returned by ChooseTapeActivity; stays "" if the user analyses without choosing
     * a recording.
     */
    private String dataId = "" ;
    private String passListId;
    private String type;
    /**
     * Ids from the "id" extra split on commas; null when that extra is empty, which turns off
     * preselection in postList.
     */
    private String[] strs;
    private static final String DATAID = "dataid";
    private String targetId = "";
    private PopupWindow imgPop;
    private View imgView;
    private TextView album, takephoto, cancel;
    /**
     * Comma-joined dataIds of selects, rebuilt by each confirming click before it is read by
     * okContent's parameters or the broadcast.
     */
    private String ids;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.me_act_templet);
        // Extras are read before initView and settingContent because both branch on type and
        // targetId.
        passListId = getIntent().getStringExtra("passListId") ;
        type = getIntent().getStringExtra("type");
        targetId = getIntent().getStringExtra("id");
        // Views must be bound before initView touches them.
        ButterKnife.bind(this);

        MyApplication.add(ProjectUtil.getClassName(context), context);

        initView();

        // Runs after initView so the list's layout manager and listeners exist before the label
        // reply arrives.
        settingContent();
        initImgPopView();
    }

    private void settingContent() {
        // strs must be ready before postList, because preselection runs inside its success
        // callback.
        if (!TextUtils.isEmpty(targetId)) {
            strs = targetId.split(",");
        }
        postList();
    }

    /**
     * Loads one page of modules. With isload false it builds the list from the reply's head plus
     * the page and creates fresh adapters; with isload true it only appends the page and refreshes
     * the existing adapter, so a first non-load call must have created templetAdapter.
     */
    private void netTemplet(final boolean isload, int pageIndex) {
        DialogUtil.showLoading(context, true);

        VolleyUtil.post(context, "http://api.example:8080/telephone-operator/question/moodulelist.do", new VolleyUtil.OnSuccessListener() {

            @Override
            public void OnSuccess(BaseInfo result) {
                DialogUtil.dismissLoading();

                // Ends the load-more spinner before the list is touched, on both the first load
                // and later loads.
                xrecyclerview.loadMoreComplete();
                templetInfo = result.getMoodule();
                currentpage = templetInfo.getCurrentPage();
                if (isload) {

                    saleItemInfos.addAll(templetInfo.getList());
                    templetAdapter.notifyDataSetChanged();
                } else {

                    saleItemInfos.add(result.getHead());
                    saleItemInfos.addAll(templetInfo.getList());

                    if (result.getTsrList() != null && result.getTsrList().size() > 0) {
                        tsrInfos = result.getTsrList();
                    }
                    settingItem(saleItemInfos);
                }
                // Once the server reports no further page, load-more is switched off so onLoadMore
                // stops firing.
                if (!templetInfo.isHasNext()) {
                    xrecyclerview.noMoreLoading();
                    xrecyclerview.setLoadingMoreEnabled(false);
                }

            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                // PostValues.put returns the parameter map, so the last put's result is what the
                // request sends.
                VolleyUtil.PostValues.put("number", MyApplication.spUtil.get("number"));
                VolleyUtil.PostValues.put("pageSize", NetURL.PAGE_SIZE);
                return VolleyUtil.PostValues.put("pageIndex", pageIndex + "");

            }
        });

    }

    /**
     * Builds new adapters on the given list and registers this activity for both item-click
     * interfaces; with no team members the picker heading is hidden instead.
     */
    private void settingItem(List<SaleItemInfo> templetInfos) {
        templetAdapter = new TempletAdapter(context, templetInfos);
        xrecyclerview.setAdapter(templetAdapter);
        templetAdapter.setOnItemClickListener(this);
        if (tsrInfos != null && tsrInfos.size() > 0) {
            templetTsrAdapter = new TempletTsrAdapter(context, tsrInfos);
            recyclerView.setAdapter(templetTsrAdapter);
            templetTsrAdapter.setOnItemClickListener(this);
        } else {
            tvSelectTsr.setVisibility(View.GONE);
        }

    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("选择问题核查模板");
        // Type "3" is the pick-and-return mode: recording choice, direct analysis and title entry
        // are hidden, and the add button is relabelled so it only sends ids back.
        if (!TextUtils.isEmpty(type) && type.equals("3")) {
            tvOpenTape.setVisibility(View.GONE);
            tvAddStudy.setText("确定");
            sure.setVisibility(View.GONE);
            name.setVisibility(View.GONE);
        } else {
            // In other modes the team-member picker is shown only for the "TL" identity stored in
            // preferences.
            if (MyApplication.spUtil.get("identity").equals("TL")) {
                tvSelectTsr.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
            }
        }

        XRecyclerUtil.initRecyclerViewLinear(context, xrecyclerview, LinearLayoutManager.VERTICAL);
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerView, LinearLayoutManager.HORIZONTAL);
        xrecyclerview.setLoadingListener(this);
        // Pull-to-refresh is turned off, which is why onRefresh has no body.
        xrecyclerview.setPullRefreshEnabled(false);

    }

    /**
     * The pop_img_* cases are reached through initImgPopView's listeners rather than this
     * annotation.
     */
    @OnClick({R.id.title_back, R.id.sure, R.id.title_complete, R.id.open_tape, R.id.tv_addStudy})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_complete:
                MyApplication.getIntance().studyPath = "4";
                // Opens DesActivity with the "dataid" extra and the trimmed title, after setting
                // the application-wide studyPath to "4".
                DesActivity.startIntent(context, true, getIntent().getStringExtra(DATAID), name.getText().toString().trim(), "5");
                break;
            case R.id.open_tape:
                // Size 1 means only the head entry is in selects, so no label is chosen yet.
                if (selects.size() == 1) {
                    ToastUtil.showMust(context, "请先选择分析模板");
                    return;
                }
                if (TextUtils.isEmpty(name.getText().toString())) {
                    ToastUtil.showMust(context, "请填写标题");
                    return;
                }
                ids = "";
                // Joins dataIds with commas, skipping the comma while ids is still blank. Example:
                // head "h" then labels "x" and "y" give "h,x,y".
                for (int i = 0; i < selects.size(); i++) {
                    if (ValidatorUtil.isEmptyIgnoreBlank(ids)) {
                        ids += selects.get(i).getDataId();
                    } else {
                        ids += "," + selects.get(i).getDataId();
                    }
                }
                Intent intent = new Intent(context, ChooseTapeActivity.class);
                intent.putExtra("type", type);
                intent.putExtra("passListId", passListId);
                intent.putExtra("isOut", "false");
                ((Activity) context).startActivityForResult(intent, 0);
                break;
            case R.id.tv_addStudy:
                // This path needs neither a title nor a picked label; it sends whatever selects
                // holds, head included.
                ids = "";
                for (int i = 0; i < selects.size(); i++) {
                    if (ValidatorUtil.isEmptyIgnoreBlank(ids)) {
                        ids += selects.get(i).getDataId();
                    } else {
                        ids += "," + selects.get(i).getDataId();
                    }
                }
                LogUtil.i("ids====" + ids);
                Intent newmethodIntent = new Intent();
                newmethodIntent.putExtra("id", ids);
                newmethodIntent.putExtra("type", "3");
                newmethodIntent.putExtra("title", "问题核查");
                newmethodIntent.setAction("task_id");
                // The package restriction keeps the "task_id" broadcast within this app's
                // receivers.
                newmethodIntent.setPackage(getPackageName());
                sendBroadcast(newmethodIntent);
                finish();
                break;
            case R.id.sure:

                // Same guards as open_tape, but analysis starts at once with dataId as it stands,
                // "" unless a recording was chosen earlier.
                if (selects.size() == 1) {
                    ToastUtil.showMust(context, "请先选择分析模板");
                    return;
                }
                if (TextUtils.isEmpty(name.getText().toString())) {
                    ToastUtil.showMust(context, "请填写标题");
                    return;
                }
                ids = "";
                for (int i = 0; i < selects.size(); i++) {
                    if (ValidatorUtil.isEmptyIgnoreBlank(ids)) {
                        ids += selects.get(i).getDataId();
                    } else {
                        ids += "," + selects.get(i).getDataId();
                    }
                }
                LogUtil.i("ids==" + ids);

                okContent();
                break;
            // Popup choice that picks a recording first; like open_tape it expects
            // ChooseTapeActivity to answer request code 0, then closes the popup.
            case R.id.pop_img_album:
                Intent pop_img_album = new Intent(context, ChooseTapeActivity.class);
                pop_img_album.putExtra("type", type);
                pop_img_album.putExtra("passListId", passListId);
                pop_img_album.putExtra("isOut", "false");
                ((Activity) context).startActivityForResult(pop_img_album, 0);

                PopupWindowUtil.dismiss(context, imgPop, popLinear);
                break;
            // Popup choice that analyses right away without a recording, reusing the ids already
            // built.
            case R.id.pop_img_takephoto:
                okContent();
                PopupWindowUtil.dismiss(context, imgPop, popLinear);
                break;
            case R.id.pop_img_cancel:
                PopupWindowUtil.dismiss(context, imgPop, popLinear);

                break;
            default:
                break;

        }
    }

    /**
     * The caller must be an Activity because of the cast; ids travel as the "id" extra and become
     * the preselection list.
     */
    public static void startIntent(Context context, String ids, String type, String passListId) {
        Intent intent = new Intent(context, TempletActivity.class);
        intent.putExtra("id", ids);
        intent.putExtra("type", type);
        intent.putExtra("passListId", passListId);
        ((Activity) context).startActivity(intent);
    }

    /**
     * Posts the analysis request and, on success, opens RecordingProgressActivity with the reply's
     * head followed by its selected modules, the returned questionlog id, the recording id and the
     * title.
     */
    private void okContent() {
        DialogUtil.showLoading(context, true);

        VolleyUtil.post(context, "http://api.example:8080/telephone-operator/question/chooselist.do", new VolleyUtil.OnSuccessListener() {

            @Override
            public void OnSuccess(BaseInfo result) {

                DialogUtil.dismissLoading();
                // newsaleItemInfos is cleared first so a second success does not stack entries
                // from an earlier reply.
                newsaleItemInfos.clear();
                newsaleItemInfos.add(result.getHead());
                newsaleItemInfos.addAll(result.getSelectmoodule());
                // Removes ChooseTapeActivity and this activity from MyApplication's registry
                // before the progress screen opens, then posts "add_analysis_after" on EventBus.
                MyApplication.delete("ChooseTapeActivity");
                MyApplication.delete(ProjectUtil.getClassName(context));

                RecordingProgressActivity.startIntent(context, newsaleItemInfos, result.getQuestionlogId(), dataId, name.getText().toString().trim(), passListId, type);
                EventBus.getDefault().post("add_analysis_after");
            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                VolleyUtil.PostValues.put("title", name.getText().toString().trim());
                if (!TextUtils.isEmpty(tsrUserId)) {
                    VolleyUtil.PostValues.put("tsrUserId", tsrUserId);
                }
                VolleyUtil.PostValues.put("userId", MyApplication.spUtil.get("account"));
                VolleyUtil.PostValues.put("relevanceRecordingId", dataId);
                // A set mealId also forces type "6"; passId and activeId are sent only when
                // present in the application state.
                if (!TextUtils.isEmpty(MyApplication.getIntance().mealId)) {
                    VolleyUtil.PostValues.put("mealId", MyApplication.getIntance().mealId);
                    VolleyUtil.PostValues.put("type","6");
                }
                if (!TextUtils.isEmpty(MyApplication.getIntance().passId)){
                    VolleyUtil.PostValues.put("passId",MyApplication.getIntance().passId);
                }
                if (!TextUtils.isEmpty(MyApplication.getIntance().activeId)){
                    VolleyUtil.PostValues.put("activeId",MyApplication.getIntance().activeId);
                }

                // unitId is added only for the "un" mode passed in the "type" extra.
                if (!TextUtils.isEmpty(type) && type.equals("un")) {
                    VolleyUtil.PostValues.put("unitId", MyApplication.getIntance().unitId);
                }

                return VolleyUtil.PostValues.put("ids", ids);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both request-code-0 starters land here; only result code 4 is acted on, and data is read
        // without a null check, so that reply must carry an Intent.
        if (requestCode == 0 && resultCode == 4) {
            dataId = data.getStringExtra("dataId");
            okContent();
        }
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        // Asks for the page after the server's last reported page and appends it.
        netTemplet(true, currentpage + 1);
    }

    /**
     * With a non-null view a whole group is toggled: its children take the group's new state and
     * are added to or removed from selects. With a null view nothing is toggled here; selects is
     * only brought in line with each child's current flag, so those flags must already be set.
     */
    @Override
    public void onItemClick(View view, int position) {
        if (view != null) {
            if (saleItemInfos.get(position).isSelected()) {
                saleItemInfos.get(position).setSelected(false);
                if (saleItemInfos.get(position).getTwoLabelList() != null && saleItemInfos.get(position).getTwoLabelList().size() > 0) {
                    for (int i = 0; i < saleItemInfos.get(position).getTwoLabelList().size(); i++) {
                        saleItemInfos.get(position).getTwoLabelList().get(i).setSelected(false);
                        selects.remove(saleItemInfos.get(position).getTwoLabelList().get(i));
                    }
                }
                LogUtil.i("select=2==" + selects.size());

            } else {
                saleItemInfos.get(position).setSelected(true);
                if (saleItemInfos.get(position).getTwoLabelList() != null && saleItemInfos.get(position).getTwoLabelList().size() > 0) {
                    for (int i = 0; i < saleItemInfos.get(position).getTwoLabelList().size(); i++) {
                        saleItemInfos.get(position).getTwoLabelList().get(i).setSelected(true);
                        // The contains check keeps a child from being listed twice when a group is
                        // selected again.
                        if (!selects.contains(saleItemInfos.get(position).getTwoLabelList().get(i))) {
                            selects.add(saleItemInfos.get(position).getTwoLabelList().get(i));
                        }
                    }
                }
                // On selection the group's id is copied into its dataId field.
                saleItemInfos.get(position).setDataId(saleItemInfos.get(position).getId());

                LogUtil.i("select==3=" + selects.size());
            }

            templetAdapter.notifyDataSetChanged();
        } else {
            // This branch reads getTwoLabelList without a null check, so it needs a group that has
            // a child list.
            for (int i = 0; i < saleItemInfos.get(position).getTwoLabelList().size(); i++) {
                if (saleItemInfos.get(position).getTwoLabelList().get(i).isSelected()) {
                    if (!selects.contains(saleItemInfos.get(position).getTwoLabelList().get(i))) {
                        selects.add(saleItemInfos.get(position).getTwoLabelList().get(i));
                    }
                } else {
                    selects.remove(saleItemInfos.get(position).getTwoLabelList().get(i));
                }
            }

            LogUtil.i("select==4=" + selects.size());

        }
    }

    /**
     * Single-choice team-member picker: tapping the picked member clears the choice and the title;
     * tapping another clears every flag, picks that one, keeps its userId and prefills the title
     * as "Name: ".
     */
    @Override
    public void onItemClick(int position) {
        if (tsrInfos.get(position).isSelected()) {
            name.setText("");
            tsrUserId = "";
            tsrInfos.get(position).setSelected(false);

            templetTsrAdapter.notifyDataSetChanged();
        } else {
            for (int i = 0; i < tsrInfos.size(); i++) {
                tsrInfos.get(i).setSelected(false);
            }
            name.setText(tsrInfos.get(position).getName() + ": ");
            tsrUserId = tsrInfos.get(position).getUserId();
            tsrInfos.get(position).setSelected(true);

            templetTsrAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * Fetches the first-level label groups as JSON. When the code is "0", it puts the head entry
     * into selects, appends the groups, takes any team members, applies preselection and builds
     * the adapters.
     */
    public void postList() {
        Map<String, String> params = new HashMap<>();
        params.put("userId", MyApplication.spUtil.get("account"));
        params.put("orgCode", MyApplication.spUtil.get("companyType"));
        Gson gson = new Gson();
        String json = gson.toJson(params);
        try {
            // A JSONException here is only logged, and the request then goes out with whatever
            // myJsonObject already held.
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:9002/jt/questionLabel/questionOneLabelList", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                Log.i("aa", "post请求成功" + json);

                ResponseInfo responseInfo = new Gson().fromJson(json, ResponseInfo.class);
                // Any code other than "0", or a null parse, leaves the list and adapters unset.
                if (responseInfo != null &&
                        TextUtils.equals("0", responseInfo.getCode())) {
                    BaseInfo questionOneLabelResponse = responseInfo.getResponse();
                    selects.add(questionOneLabelResponse.getHead());
                    saleItemInfos.addAll(questionOneLabelResponse.getLabelList());
                    if (questionOneLabelResponse.getTsrList() != null && questionOneLabelResponse.getTsrList().size() > 0) {
                        tsrInfos = questionOneLabelResponse.getTsrList();
                    }
                    // preselect labels whose ids were passed in
                    if (strs != null && strs.length > 0) {
                        for (int j = 0; j < saleItemInfos.size(); j++) {
                            if (saleItemInfos.get(j).getTwoLabelList() != null) {
                                boolean isall = true;
                                for (int k = 0; k < saleItemInfos.get(j).getTwoLabelList().size(); k++) {
                                    if (!Arrays.asList(strs).contains(saleItemInfos.get(j).getTwoLabelList().get(k).getDataId())) {
                                        isall = false;
                                    }

                                    for (int i = 0; i < strs.length; i++) {

                                        if (saleItemInfos.get(j).getTwoLabelList().get(k).getDataId().equals(strs[i])) {
                                            saleItemInfos.get(j).getTwoLabelList().get(k).setSelected(true);
                                            selects.add(saleItemInfos.get(j).getTwoLabelList().get(k));
                                        }

                                    }

                                }
                                if (isall) {
                                    saleItemInfos.get(j).setSelected(true);
                                }
                            }

                        }
                    }
                    settingItem(saleItemInfos);
                }

            }
        });
    }

    /**
     * Inflates the two-choice popup, labels the recording and direct-analysis options, and routes
     * all three buttons to onClick.
     */
    private void initImgPopView() {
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
     * Posts the given ids as a type-3 study plan for the current account. On code "0" it shows a
     * toast and sends the in-package "refush_studylpan" broadcast.
     */
    public void saveStudy(String ids) {
        DialogUtil.showLoading(context, false);
        Map<String, String> params = new HashMap<>();
        params.put("targetId", ids);
        params.put("studyPlanType", "3");
        params.put("userId", MyApplication.spUtil.get("account"));
        Gson gson = new Gson();
        String json = gson.toJson(params);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:9002/jt/bigLecture/saveStudyPlan", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String json) {
                Log.i("aa", "post请求成功" + json);
                DialogUtil.dismissLoading();

                // A null or malformed reply is not caught by the catch clauses below, which name
                // JsonSyntaxException and Resources.NotFoundException.
                TeamInfo teamInfo = new Gson().fromJson(json.toString(), TeamInfo.class);
                try {
                    if (teamInfo.code.equals("0")) {
                        ToastUtil.showTest(context, "已加入学习训练清单");
                        Intent intent = new Intent();
                        intent.setAction("refush_studylpan");
                        intent.setPackage(getPackageName());
                        sendBroadcast(intent);
                    }


                } catch (JsonSyntaxException e1) {
                    e1.printStackTrace();
                } catch (Resources.NotFoundException e1) {
                    e1.printStackTrace();
                }
            }
        });
    }
}
