/*
 * Shows a one-field text editor and submits its content to a backend as a JSON POST. Callers
 * launch it through startIntent, which packs the type, znum, id, activId and istracer extras;
 * onCreate copies them into fields and initView uses type to pick the title, prefill the EditText
 * from znum and decide whether the submit button shows. On submit, "task" notes go through
 * postSaveTask and every other type through Comment. Each request method builds a HashMap, turns
 * it into a JSONObject and posts it with VolleyUtil; on response code "0" it sends a refresh
 * broadcast and finishes. Besides the extras, payloads read shared values from the MyApplication
 * singleton and the stored account.
 */
package com.ellavik.neiquan.spirit.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ellavik.neiquan.spirit.MyApplication;
import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.activity.headimg.BaseActivity;
import com.ellavik.neiquan.spirit.info.ResponseBeanInfo;
import com.ellavik.neiquan.spirit.info.TopicInfo;
import com.ellavik.neiquan.spirit.util.ToastUtil;
import com.ellavik.neiquan.spirit.util.volley.VolleyUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PromoteActivity extends BaseActivity {
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.title_complete)
    TextView complete;
    @BindView(R.id.notice)
    EditText notice;
    /**
     * Lets the anonymous Volley callbacks reach the activity as a Context, since this inside them
     * is the listener.
     */
    private Context context = this;
    /**
     * The empty defaults last only until onCreate, which replaces type, znum and id with the
     * intent extras.
     */
    private String type = "";
    private String znum = "";
    private String id = "";
    private String activId;
    private String istracer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_promote);
        ButterKnife.bind(this);
        // Keys match the ones written by startIntent.
        type = getIntent().getStringExtra("type");
        znum = getIntent().getStringExtra("znum");
        id = getIntent().getStringExtra("id");
        activId = getIntent().getStringExtra("activId");
        istracer = getIntent().getStringExtra("istracer");
        // Runs after ButterKnife.bind so the views are set, and after reading the extras because
        // it reads type and znum.
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initView() {
        super.initView();
        // Only "task" gets the learning-notes title; "un", "improve" and any other type get the
        // improvement-plan title.
        if (type.equals("task")) {
            title.setText("学习心得");
        } else {
            title.setText("改进方案");
        }

        // Reuses the title bar's complete slot as a red submit button.
        complete.setText("提交");
        complete.setVisibility(View.VISIBLE);
        complete.setTextColor(getResources().getColor(R.color.red));

        // Every branch prefills the editor with znum; "improve" also hides submit, so the text can
        // be shown and edited but not sent.
        if (type.equals("un")) {
            notice.setText(znum);
        } else if (type.equals("improve")) {
            notice.setText(znum);
            complete.setVisibility(View.GONE);
        } else {
            notice.setText(znum);
        }

    }

    /**
     * The binding class routes clicks on both title views here.
     */
    @OnClick({R.id.title_back, R.id.title_complete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.title_complete:
                // TextUtils.isEmpty checks only length, so whitespace-only text is submitted,
                // while an empty field shows a "please fill in" toast.
                if (!TextUtils.isEmpty(notice.getText().toString())) {
                    // Routing mirrors the title choice in initView: "task" saves a task log, every
                    // other type saves an improvement plan.
                    if (type.equals("task")) {
                        postSaveTask(notice.getText().toString());
                    } else {
                        Comment();
                    }
                } else {
                    ToastUtil.showCompletedToast_(context, "请填写");
                }
                break;
        }
    }

    /**
     * context must be an Activity, because the cast before startActivity throws ClassCastException
     * otherwise.
     */
    public static void startIntent(Context context, String type, String znum, String id, String activId, String istracer) {
        Intent intent = new Intent(context, PromoteActivity.class).
                putExtra("type", type).
                putExtra("znum", znum).
                putExtra("id", id).
                putExtra("activId", activId).
                putExtra("istracer", istracer);
        ((Activity) context).startActivity(intent);
    }

    /**
     * 提交改进方案
     */
    public void Comment() {
        // Takes meal, pass, active and unit ids from the application singleton rather than the id
        // and activId extras; unitId is added only for type "un".
        Map<String, Object> postMap = new HashMap<>();
        postMap.put("userId", MyApplication.spUtil.get("account"));
        postMap.put("mealId", MyApplication.getIntance().mealId);
        postMap.put("pass", MyApplication.getIntance().passId);
        postMap.put("active", MyApplication.getIntance().activeId);
        if (type.equals("un")) {
            postMap.put("unitId", MyApplication.getIntance().unitId);
        }
        postMap.put("message", notice.getText().toString());

        Gson gson = new Gson();
        // The map is serialised with Gson and then parsed into the inherited myJsonObject; if
        // parsing throws, the trace is printed and myJsonObject keeps whatever it held before.
        String postStr = gson.toJson(postMap);
        try {
            myJsonObject = new JSONObject(postStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "http://api.example:8080/telephone-operator/track/addMealProgramme.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String str) {
                Log.i("aa", "post请求成功" + str);
                try {
                    Gson gson = new Gson();
                    TopicInfo postBeanInfo = gson.fromJson(str.toString(), TopicInfo.class);
                    // Only code "0" counts as success; any other code leaves the screen open with
                    // no message.
                    if (postBeanInfo.code.equals("0")) {
                        ToastUtil.showTest(context, "保存成功");

                        // "un" always broadcasts ref_tracer_un; other types broadcast ref_tracer
                        // only when istracer is exactly "tracer"; finish runs in all of these
                        // cases.
                        if (type.equals("un")) {
                            Intent intent = new Intent();
                            intent.setAction("ref_tracer_un");
                            intent.putExtra("id", "7");
                            sendBroadcast(intent);
                        } else {
                            if (!TextUtils.isEmpty(istracer)) {
                                if (istracer.equals("tracer")) {
                                    Intent intent = new Intent();
                                    intent.setAction("ref_tracer");
                                    intent.putExtra("id", "7");
                                    sendBroadcast(intent);
                                }
                            }
                        }
                        finish();
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 回显已保存的内容
     */
    public void Select() {
        // Restores a previously saved message: it sends the id extra as mealId with a fixed active
        // value of "8" and writes the returned message into the editor.
        Map<String, Object> postMap = new HashMap<>();
        postMap.put("userId", MyApplication.spUtil.get("account"));
        postMap.put("mealId", id);
        postMap.put("pass", MyApplication.getIntance().passId);
        postMap.put("active", "8");

        Gson gson = new Gson();
        String postStr = gson.toJson(postMap);
        try {
            myJsonObject = new JSONObject(postStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "http://api.example:8080/telephone-operator/track/selectRecordPassMessage.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String str) {
                Log.i("aa", "post请求成功" + str);
                try {
                    Gson gson = new Gson();
                    TopicInfo postBeanInfo = gson.fromJson(str.toString(), TopicInfo.class);
                    if (postBeanInfo.code.equals("0")) {
                        // A success code with no response object leaves the editor text unchanged.
                        if (postBeanInfo.response != null) {
                            notice.setText(postBeanInfo.response.message);
                        }
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 保存单位改进方案
     */
    public void CommentUn() {
        // Unlike Comment, it takes unitId and pass from the id and activId extras, and on success
        // it always sends ref_tracer_un.
        Map<String, Object> postMap = new HashMap<>();
        postMap.put("userId", MyApplication.spUtil.get("account"));
        postMap.put("unitId", id);
        postMap.put("pass", activId);
        postMap.put("message", notice.getText().toString());

        Gson gson = new Gson();
        String postStr = gson.toJson(postMap);
        try {
            myJsonObject = new JSONObject(postStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "http://api.example:8080/telephone-operator/track/addUnitProgramme.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String str) {
                Log.i("aa", "post请求成功" + str);
                try {
                    Gson gson = new Gson();
                    TopicInfo postBeanInfo = gson.fromJson(str.toString(), TopicInfo.class);
                    if (postBeanInfo.code.equals("0")) {
                        ToastUtil.showTest(context, "保存成功");
                        Intent intent = new Intent();
                        intent.setAction("ref_tracer_un");
                        intent.putExtra("id", "7");
                        sendBroadcast(intent);
                        finish();
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 任务保存提交
     *
     * @param remark
     */
    public void postSaveTask(String remark) {
        // The payload carries the user's text under remark; taskChildId comes from the application
        // singleton.
        Map<String, Object> postMap = new HashMap<>();
        postMap.put("userId", MyApplication.spUtil.get("account"));
        postMap.put("taskChildId", MyApplication.getIntance().taskId); //任务子集id
        postMap.put("type", "13"); //学习心得
        postMap.put("targetId", ""); //目标Id  ，目前固定

        postMap.put("remark", remark);

        Gson gson = new Gson();
        String postStr = gson.toJson(postMap);
        try {
            myJsonObject = new JSONObject(postStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "http://api.example:9002/jt/taskTrain/addUserTaskLog", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String str) {
                Log.i("aa", "post请求成功" + str);
                Gson gson = new Gson();
                // Success here means getCode() equals "0"; it then broadcasts ref_Task with id "3"
                // and finishes, without showing a toast.
                ResponseBeanInfo info = gson.fromJson(str.toString(), ResponseBeanInfo.class);
                if (info.getCode().equals("0")) {
                    Intent intent = new Intent();
                    intent.setAction("ref_Task");
                    intent.putExtra("id", "3");
                    sendBroadcast(intent);
                    finish();
                }
            }
        });
    }
}
