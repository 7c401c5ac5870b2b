/*
 * Shows a grouped list of customer label categories fetched from the server, lets the user tick
 * labels or add custom ones, and hands the choice back to the caller. onCreate reads the customer
 * id, age, type and any earlier selections from the Intent, and initView then calls getLabel. The
 * success callback of getLabel marks the labels the server reports as selected, restores the
 * selections passed in, and only then builds the adapter in seetItem. The list field is shared by
 * the adapter, the add-label dialog in onViewClick and the btn_add handler, which walks it to
 * rebuild the id, custom-label and summary lists and returns them as the result. etidInfo posts
 * the current selections to an update endpoint, broadcasts a refresh action on success and closes
 * the screen.
 */
package com.ellavik.neiquan.spirit.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.spirit.MyApplication;
import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.activity.headimg.BaseActivity;
import com.ellavik.neiquan.spirit.adapter.LabelListAdapter;
import com.ellavik.neiquan.spirit.info.TeamInfo;
import com.ellavik.neiquan.spirit.info.TeamListInfo;
import com.ellavik.neiquan.spirit.util.ToastUtil;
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
 * Implements the adapter's view-click callback so that taps inside a category row reach
 * onViewClick.
 */
public class LabelListActivity extends BaseActivity implements LabelListAdapter.OnItemViewClickListener {
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.title_complete)
    TextView tvComplete;
    @BindView(R.id.recycleview)
    RecyclerView recyclerView;
    /**
     * Holds the activity itself; it is used for inflation, toasts, the recycler setup and the
     * network calls.
     */
    private Context context = this;
    /**
     * Categories from the server, each with a children list of labels. The whole list is replaced
     * on a successful fetch and later changed in place through the isCheck flags and the dialog's
     * additions.
     */
    private List<TeamListInfo.ResponseInfoBean> list = new ArrayList<>();
    /**
     * Ids of the chosen labels. It starts from the Intent extra and is rebuilt from the check
     * flags when btn_add is pressed.
     */
    private List<String> userLabelList = new ArrayList<>();
    /**
     * Chosen labels that have no dataId. They are restored by title and returned with the parentId
     * of their category.
     */
    private List<TeamListInfo.ResponseInfoBean> userCustomLabelList = new ArrayList<>();

    private String cusId;
    private LabelListAdapter labelListAdapter;
    private String age;
    private String type;
    /**
     * One summary line for each category that has ticked labels, in the form category-title
     * followed by slash-separated label titles.
     */
    private List<String> stringList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_labellist);
        ButterKnife.bind(this);
        cusId = getIntent().getStringExtra("cusId");
        age = getIntent().getStringExtra("age");
        type = getIntent().getStringExtra("type");
        // Both extras are optional. When one is absent, the empty list from the field initialiser
        // stays, so the later size checks see zero. The unchecked cast relies on the caller having
        // put a List of the matching element type.
        if (getIntent().getSerializableExtra("userLabelList") != null) {
            userLabelList = (List<String>) getIntent().getSerializableExtra("userLabelList");
        }
        if (getIntent().getSerializableExtra("userCustomLabelList") != null) {
            userCustomLabelList = (List<TeamListInfo.ResponseInfoBean>) getIntent().getSerializableExtra("userCustomLabelList");
        }
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("客户画像标签");
        // Only type "home" changes the title and shows the history button. An empty or different
        // type keeps the default title and whatever visibility the layout gives tvComplete.
        if (!TextUtils.isEmpty(type)) {
            if (type.equals("home")) {
                title.setText("第一步：勾选准客户画像");
                tvComplete.setText("过往记录");
                tvComplete.setVisibility(View.VISIBLE);
            }
        }

        // The layout manager is set here so the adapter attached later by seetItem can lay out its
        // rows.
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerView, LinearLayoutManager.VERTICAL);

        getLabel();
    }

    @OnClick({R.id.title_back, R.id.btn_add, R.id.title_complete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.btn_add:
                List<String> titleList = new ArrayList<>();
                // If no categories were fetched, the loops are skipped. The result then carries
                // the id and custom lists exactly as received through the Intent, with an empty
                // summary list and an empty titleList.
                if (list != null && list.size() > 0) {
                    // The lists are cleared so that each press rebuilds them from the current
                    // check state instead of appending to earlier results.
                    userLabelList.clear();
                    userCustomLabelList.clear();
                    stringList.clear();
                    for (int i = 0; i < list.size(); i++) {
                        int restrictType = list.get(i).restrictType;
                        // Example: a category titled "Age" with "20s" and "30s" ticked gives
                        // summaryLine "Age-20s/30s". The first ticked title adds the category
                        // prefix, and each later one is appended after a slash.
                        String summaryLine = "";
                        boolean isCheck = false;
                        for (int j = 0; j < list.get(i).children.size(); j++) {
                            if (list.get(i).children.get(j).isCheck) {
                                titleList.add(list.get(i).children.get(j).title);
                                isCheck = true;
                                // A ticked label with a dataId is returned by its id.
                                if (!TextUtils.isEmpty(list.get(i).children.get(j).dataId)) {
                                    userLabelList.add(list.get(i).children.get(j).dataId);
                                } else {
                                    // custom label without an id: keep it with its parent category
                                    TeamListInfo.ResponseInfoBean bean = new TeamListInfo.ResponseInfoBean();
                                    bean.parentId = list.get(i).dataId;
                                    bean.title = list.get(i).children.get(j).title;
                                    bean.isSelect = "1";
                                    userCustomLabelList.add(bean);
                                }

                                if (TextUtils.isEmpty(summaryLine)) {
                                    summaryLine = list.get(i).title + "-" + list.get(i).children.get(j).title;
                                } else {
                                    summaryLine = summaryLine + "/" + list.get(i).children.get(j).title;
                                }
                            }
                        }
                        // restrictType 1 and 2 mark categories that need at least one selection
                        if ((restrictType == 1 || restrictType == 2) && !isCheck) {
                            // Because this check runs after each category is scanned, a required
                            // category that is left empty stops the press. Lists rebuilt for
                            // earlier categories stay partly filled, no result is set, and the
                            // screen stays open.
                            ToastUtil.showCompletedToast(this.context, "有必选未选中");
                            return;
                        }
                        if (!TextUtils.isEmpty(summaryLine)) {
                            stringList.add(summaryLine);
                        }
                    }

                }
                // titleList holds the bare titles of every ticked label across all categories,
                // in display order.
                Intent intent = new Intent();
                // The result extras are "userLabel" for the ids, "labelList" for the custom beans,
                // "string" for the summaries and "stringList" for the bare titles.
                intent.putExtra("userLabel", (Serializable) userLabelList);
                intent.putExtra("labelList", (Serializable) userCustomLabelList);
                intent.putExtra("string", (Serializable) stringList);
                intent.putExtra("stringList", (Serializable) titleList);
                this.setResult(0, intent);
                finish();
                break;
            case R.id.title_complete:
                // Opens AcquisitionMangerActivity with an empty string argument. This screen stays
                // open.
                AcquisitionMangerActivity.startIntent(context, "");
                break;
        }
    }

    /**
     * Every startIntent variant calls startActivityForResult with request code 0, so the context
     * must be an Activity or the cast throws ClassCastException. This variant passes no earlier
     * selections.
     */
    public static void startIntent(Context context, String age, String type) {
        Intent intent = new Intent(context, LabelListActivity.class);
        intent.putExtra("age", age);
        intent.putExtra("type", type);
        ((Activity) context).startActivityForResult(intent, 0);
    }

    /**
     * Passing cusId makes getLabel send customerId, so the server can report that customer's own
     * selections through isSelect.
     */
    public static void startIntent(Context context, String cusId, List<String> userLabelList, String age, String type) {
        Intent intent = new Intent(context, LabelListActivity.class);
        intent.putExtra("cusId", cusId);
        intent.putExtra("age", age);
        intent.putExtra("type", type);
        intent.putExtra("userLabelList", (Serializable) userLabelList);
        ((Activity) context).startActivityForResult(intent, 0);
    }

    /**
     * This variant also passes custom labels, which getLabel ticks again by matching their titles.
     */
    public static void startIntent(Context context, List<String> userLabelList, List<TeamListInfo.ResponseInfoBean> userCustomLabelList
            , String age, String type) {
        Intent intent = new Intent(context, LabelListActivity.class);
        intent.putExtra("userCustomLabelList", (Serializable) userCustomLabelList);
        intent.putExtra("age", age);
        intent.putExtra("type", type);
        intent.putExtra("userLabelList", (Serializable) userLabelList);
        ((Activity) context).startActivityForResult(intent, 0);
    }

    /**
     * Builds the request body by serialising the map with Gson and parsing the text back into a
     * JSONObject. userId comes from the stored "account" value, and customerId is added only when
     * cusId is not empty.
     */
    public void getLabel() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        if (!TextUtils.isEmpty(cusId)) {
            map.put("customerId", cusId);
        }
        map.put("age", age);
        Gson gson = new Gson();
        String strEntity = gson.toJson(map);
        try {
            // The parsed body is stored in myJsonObject, which the request below sends.
            myJsonObject = new JSONObject(strEntity);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "http://spirit.example:9002/jt/customer/queryUserLabelList", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String data) {
                Log.i("aa", "post请求成功" + data);
                Gson gson = new Gson();

                // Only a response with code "0" and a non-null response list replaces list. Any
                // other outcome leaves the screen without an adapter.
                TeamListInfo homeInfo = gson.fromJson(data.toString(), TeamListInfo.class);
                if (homeInfo.code.equals("0")) {
                    if (homeInfo.response != null) {
                        list = homeInfo.response;

                        // First pass: a server-side isSelect of "1" becomes isCheck true, the flag
                        // that btn_add reads.
                        for (int i = 0; i < list.size(); i++) {
                            for (int j = 0; j < list.get(i).children.size(); j++) {
                                if (!TextUtils.isEmpty(list.get(i).children.get(j).isSelect)) {
                                    if ("1".equals(list.get(i).children.get(j).isSelect)) {
                                        list.get(i).children.get(j).isCheck = true;
                                    }

                                }
                            }
                        }

                        // Second pass: each label's dataId is compared against every id passed in.
                        // A match sets both isSelect and isCheck.
                        if (userLabelList != null && userLabelList.size() > 0) {
                            for (int i = 0; i < list.size(); i++) {
                                for (int j = 0; j < list.get(i).children.size(); j++) {
                                    if (!TextUtils.isEmpty(list.get(i).children.get(j).isSelect)) {
                                        if ("1".equals(list.get(i).children.get(j).isSelect)) {
                                            list.get(i).children.get(j).isCheck = true;
                                        }
                                    }
                                    for (int k = 0; k < userLabelList.size(); k++) {
                                        if (!TextUtils.isEmpty(age)) {
                                            // with an age given, the first category is not restored from userLabelList
                                            if (i > 0 && userLabelList.get(k).equals(list.get(i).children.get(j).dataId)) {
                                                list.get(i).children.get(j).isSelect = "1";
                                                list.get(i).children.get(j).isCheck = true;
                                            }
                                        } else {
                                            if (userLabelList.get(k).equals(list.get(i).children.get(j).dataId)) {
                                                list.get(i).children.get(j).isSelect = "1";
                                                list.get(i).children.get(j).isCheck = true;
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // Custom labels are matched by title alone, so every label in any category
                        // that has the same title gets ticked.
                        if (userCustomLabelList != null && userCustomLabelList.size() > 0) {
                            for (int i = 0; i < list.size(); i++) {
                                for (int j = 0; j < list.get(i).children.size(); j++) {

                                    for (int k = 0; k < userCustomLabelList.size(); k++) {
                                        if (userCustomLabelList.get(k).title.equals(list.get(i).children.get(j).title)) {
                                            list.get(i).children.get(j).isSelect = "1";
                                            list.get(i).children.get(j).isCheck = true;
                                        }
                                    }
                                }
                            }
                        }
                        // The adapter is built only after all the flags are set, so the first
                        // render already shows them.
                        seetItem();


                    }
                }
            }
        });
    }

    /**
     * Creates a new adapter on each call, fills it with the current list and registers this
     * activity for its clicks.
     */
    private void seetItem() {
        labelListAdapter = new LabelListAdapter(context);
        recyclerView.setAdapter(labelListAdapter);
        labelListAdapter.refresh(list);
        labelListAdapter.setOnItemViewClickListener(this);
    }

    @Override
    public void onViewClick(int position, int type) {

        // Only type 0 opens the add-label dialog. Other types are ignored.
        if (type == 0) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.dialog_edittext, null);
            final EditText et_change = (EditText) layout.findViewById(R.id.message);
            Button btn_cancel = (Button) layout.findViewById(R.id.cancel_btn);
            Button btn_confirm = (Button) layout.findViewById(R.id.confirm_btn);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setIcon(android.R.drawable.ic_dialog_info).setView(layout);
            final AlertDialog dialog = builder.show();
            btn_cancel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            btn_confirm.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    String labelTitle = et_change.getText().toString();
                    // Empty input adds nothing. The dialog is dismissed in either case.
                    if (labelTitle != null && !labelTitle.isEmpty()) {
                        TeamListInfo.ResponseInfoBean bean = new TeamListInfo.ResponseInfoBean();
                        bean.title = labelTitle;
                        bean.isSelect = "1";
                        bean.isCheck = true;
                        // restrictType 3 and 1 allow a single choice: unselect the others first
                        if ((list.get(position).restrictType == 3 || list.get(position).restrictType == 1) && (list.get(position).children != null && list.get(position).children.size() > 0)) {
                            for (int i = 0; i < list.get(position).children.size(); i++) {
                                list.get(position).children.get(i).isCheck = false;
                            }
                        }

                        // The new bean has no dataId, so btn_add returns it in the custom list
                        // with this category's dataId as its parentId.
                        list.get(position).children.add(bean);
                        // A full refresh is used because the bean is added inside a category's
                        // children rather than as a top-level row.
                        labelListAdapter.notifyDataSetChanged();
                    }
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * Sends the id and label lists as they currently stand, meaning what btn_add last rebuilt or
     * else what arrived in the Intent. Only code "0" broadcasts the "refush_qcq" action and
     * finishes the screen.
     */
    public void etidInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", cusId);
        map.put("userLabelList", userLabelList);
        map.put("userCustomLabelList", userCustomLabelList);
        Gson gson = new Gson();
        String strEntity = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(strEntity);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://spirit.example:9002/jt/customer/updateCustomerInfo", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String data) {
                Log.i("aa", "post请求成功" + data);
                Gson gson = new Gson();

                TeamInfo homeInfo = gson.fromJson(data.toString(), TeamInfo.class);
                if (homeInfo.code.equals("0")) {
                    Intent intent = new Intent();
                    intent.setAction("refush_qcq");
                    sendBroadcast(intent);
                    finish();
                }
            }
        });
    }
}
