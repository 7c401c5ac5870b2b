/*
 * Shows the practice report for one user topic record. onCreate reads the launching extras and
 * posts a record query. The success callback checks auditStatus in the reply and builds a
 * ViewPager holding one report fragment. A title-bar menu opens a popup with share, submit and
 * delete items. Submit and delete post to the server, and a successful delete closes the screen
 * and broadcasts a refresh. Each request turns a map into a JSON body in the shared myJsonObject
 * and sends it through VolleyUtil with a success callback. The report queries use the userId extra
 * when it is present and the stored account otherwise.
 */
package com.ellavik.neiquan.spirit.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.spirit.MyApplication;
import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.activity.headimg.BaseActivity;
import com.ellavik.neiquan.spirit.adapter.FragmentAdapter;
import com.ellavik.neiquan.spirit.fragment.ReportRecordsFrigment;
import com.ellavik.neiquan.spirit.info.PracticeTemplateInfo;
import com.ellavik.neiquan.spirit.info.ResponseBeanInfo;
import com.ellavik.neiquan.spirit.info.TeamInfo;
import com.ellavik.neiquan.spirit.util.DialogUtil;
import com.ellavik.neiquan.spirit.util.LogUtil;
import com.ellavik.neiquan.spirit.util.ToastUtil;
import com.ellavik.neiquan.spirit.util.volley.VolleyUtil;
import com.ellavik.neiquan.spirit.widget.AlertDialog;
import com.ellavik.neiquan.spirit.widget.tablayout.SlidingTabLayout;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TeacherPracticeAuditReviewedActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The activity itself, used as the context for inflation, dialogs, toasts and requests.
     */
    private Context context=this;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.title_iv)
    ImageView TitleRightIv;


    @BindView(R.id.pop_linear)
    LinearLayout popLinear;

    //记录报告
    private ReportRecordsFrigment reportRecordsFrigment;
    @BindView(R.id.tabLayout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    /**
     * Set from the launching intent in onCreate; id is sent as userTopicId with every record
     * request.
     */
    private String type;
    private String strTitle;
    private String id;

    /**
     * Reassigned from a newly inflated popup each time the menu icon is tapped.
     */
    private TextView tvShare;
    private TextView tvSubmit;
    private TextView tvDelete;
    private PopupWindow sharePop;

    private String userId;
    /**
     * Holds the last successful report response re-serialized as JSON; postReportRecord writes it
     * first and postAiHead may overwrite it.
     */
    private String info;
    private View viewSubmit;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_teacher_practiceaudit);
        // Binding must come before initView, which sets the title text on a bound view.
        ButterKnife.bind(this);
        // The extras are read before initView because postReportRecord, started from it, sends id
        // and userId.
        type=getIntent().getStringExtra("type");
        id=getIntent().getStringExtra("id");
        strTitle=getIntent().getStringExtra("title");
        userId=getIntent().getStringExtra("userId");
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("练习报告");
        initViewParge();

        // The emptiness check runs first so equals is never called on a null taskType.
        if(!TextUtils.isEmpty(MyApplication.getIntance().taskType)){
            if(MyApplication.getIntance().taskType.equals("16")){
                //记录任务完成日志
                postSaveTask();
            }
        }

    }

    /**
     * Only these two ids are wired by annotation; the popup's items reach this same method because
     * the activity registers itself as their click listener.
     */
    @OnClick({R.id.title_back, R.id.title_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;

            case R.id.title_iv:
                // A new popup is built on every tap; inflating with a null parent means the
                // layout's root layout parameters are not applied.
                View contentView = LayoutInflater.from(context).inflate(R.layout.popup_share, null);
                tvShare = (TextView) contentView.findViewById(R.id.tv_share);
                tvSubmit = (TextView) contentView.findViewById(R.id.tv_submit);
                tvDelete = (TextView) contentView.findViewById(R.id.tv_delete);
                viewSubmit = contentView.findViewById(R.id.view_submit);


                tvShare.setOnClickListener(this);
                tvSubmit.setOnClickListener(this);
                tvDelete.setOnClickListener(this);

                // A focusable popup with a background drawable set can be dismissed by an outside
                // touch or the back key, which then runs the dismiss listener below.
                window = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                window.setOutsideTouchable(true);
                window.setTouchable(true);

                window.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Undoes the dimming applied when the popup opened by restoring full alpha
                        // and clearing the dim flag.
                        WindowManager.LayoutParams params = getWindow().getAttributes();
                        params.alpha = 1f;
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                        getWindow().setAttributes(params);
                    }
                });
                window.showAsDropDown(TitleRightIv, 0, 0);
                // Dims the activity window to 30% alpha while the popup is shown.
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 0.3f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(params);


                type.equals("1");
                if (type.equals("102")){
                    tvSubmit.setVisibility(View.GONE);
                    viewSubmit.setVisibility(View.GONE);
                }else{
                    tvSubmit.setVisibility(View.GONE);
                    viewSubmit.setVisibility(View.GONE);


                }


                // Delete is hidden when the stored identity is one of the listed roles and the
                // screen was opened with a non-empty userId extra.
                if (!TextUtils.isEmpty(MyApplication.spUtil.get("identity"))) {
                    if (MyApplication.spUtil.get("identity").equals("CCM") || MyApplication.spUtil.get("identity").equals("isSuperCCM")
                            || MyApplication.spUtil.get("identity").equals("isSuperCCM")){
                        if (!TextUtils.isEmpty(userId)) {
                            tvDelete.setVisibility(View.GONE);
                        }
                    }

                }

                break;
            case R.id.tv_share:
                break;
            case R.id.tv_submit:
                // The popup is dismissed first so its dismiss listener restores the window before
                // the loading dialog appears.
                window.dismiss();
                postHead();
                break;
            case R.id.tv_delete:
                //删除练习记录
                window.dismiss();
                // Deletion runs only from the positive button; the negative button just closes the
                // dialog.
                new AlertDialog.Builder(this)
                        .setTitle("温馨提示")
                        .setMessage("确定要删除练习记录吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                postDelete();
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .create().show();
                break;
        }
    }
    /**
     * The popup built by the last menu tap; the submit and delete cases dismiss it, and those
     * items exist only after such a tap.
     */
    private PopupWindow window;
    /**
     * 设置ViewPage
     */
    private void initViewParge() {
        // The pager is not built here; postReportRecord builds it in its success callback once
        // auditStatus is known.
        postReportRecord();
    }

    /**
     * Used when auditStatus is empty or is neither "11" nor "3"; it hides the tab strip and passes
     * only id and userId to the fragment.
     */
    private void init1() {
        // The menu icon is hidden when type is "101" or a userId was given; otherwise the icon is
        // set, and tapping it opens the popup.
        if (type.equals("101")){
            TitleRightIv.setVisibility(View.GONE);

        }else if (!TextUtils.isEmpty(userId)) {
            TitleRightIv.setVisibility(View.GONE);

        }else{
            TitleRightIv.setImageDrawable(getResources().getDrawable(R.mipmap.nav_duoxuan));

        }
        mTabLayout.setVisibility(View.GONE);
        //设置缓存数量与当前页
        mViewpager.setOffscreenPageLimit(1);
        mViewpager.setCurrentItem(0);

        // Each call makes a new adapter and a new fragment, replacing whatever the pager held
        // before.
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager());
        reportRecordsFrigment = new ReportRecordsFrigment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("userId", userId);

        reportRecordsFrigment.setArguments(bundle);
        adapter.addFragment(reportRecordsFrigment, "练习记录");
        mViewpager.setAdapter(adapter);
        mTabLayout.setViewPager(mViewpager);
    }

    /**
     * Called with "2" when auditStatus is "11" and with "1" when it is "3"; this parameter shadows
     * the type field, both in the check below and in the fragment's arguments.
     */
    private void init2(String type) {
        if (type.equals("101")){
            TitleRightIv.setVisibility(View.GONE);

        }else if (!TextUtils.isEmpty(userId)) {
            TitleRightIv.setVisibility(View.GONE);

        }else{
            TitleRightIv.setImageDrawable(getResources().getDrawable(R.mipmap.nav_duoxuan));

        }
        //设置缓存数量与当前页
        mViewpager.setOffscreenPageLimit(1);
        mViewpager.setCurrentItem(0);

        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager());
        reportRecordsFrigment = new ReportRecordsFrigment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("type", type);
        bundle.putString("userId", userId);
        reportRecordsFrigment.setArguments(bundle);

        Bundle bundle1 = new Bundle();
        bundle1.putString("id", id);
        bundle1.putString("type", type);
        bundle.putString("userId", userId);

        adapter.addFragment(reportRecordsFrigment, "练习记录");
        mViewpager.setAdapter(adapter);
        mTabLayout.setViewPager(mViewpager);
    }


    /**
     * 跳转
     *
     * @param context
     */
    public static void startIntent(Context context, String type,String id,String title,String userId) {
        // context must be an Activity because of the cast below; any other Context throws
        // ClassCastException.
        Intent intent = new Intent(context, TeacherPracticeAuditReviewedActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        intent.putExtra("userId", userId);
        ((Activity) context).startActivity(intent);
    }


    public void postHead(){
        DialogUtil.showLoading(context, false);
        // The map is serialized with Gson and parsed into the JSONObject that VolleyUtil takes,
        // giving a body such as {"userId": account, "userTopicId": id}.
        Map params = new HashMap<>();
        params.put("userId", MyApplication.spUtil.get("account"));
        params.put("userTopicId", id);

        String strEntity = new Gson().toJson(params);
        try {
            myJsonObject = new JSONObject(strEntity);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://app.example:8080/telephone-operator/aiUserTopic/updateAudioStatus.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                LogUtil.i("post请求成功" + response);
                DialogUtil.dismissLoading();

                // This local info shadows the activity's info field inside the callback.
                PracticeTemplateInfo info = new Gson().fromJson(response, PracticeTemplateInfo.class);
                if (info.code.equals("0")) {
                    ToastUtil.showCompletedToast(context, "提交成功");

                }
            }
        });
    }

    //删除练习记录
    public void postDelete(){
        DialogUtil.showLoading(context, false);
        Map params = new HashMap<>();
        params.put("userId", MyApplication.spUtil.get("account"));
        params.put("userTopicId", id);

        String strEntity = new Gson().toJson(params);
        try {
            myJsonObject = new JSONObject(strEntity);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://app.example:8080/telephone-operator/aiUserTopic/deleteAudioStatus.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                LogUtil.i("post请求成功" + response);
                DialogUtil.dismissLoading();

                PracticeTemplateInfo info = new Gson().fromJson(response, PracticeTemplateInfo.class);
                if (info.code.equals("0")) {
                    ToastUtil.showCompletedToast(context, "删除成功");

                    // finish does not end this method, so the broadcast below is still sent.
                    finish();
                    Intent intent = new Intent();
                    intent.setAction("ref_topic_practice");
                    sendBroadcast(intent);

                }
            }
        });
    }
    //记录报告
    public void postReportRecord(){
        // The loading dialog shown here is dismissed in this request's success callback.
        DialogUtil.showLoading(context, false);
        Map params = new HashMap<>();
        params.put("userTopicId", id);
        // A non-empty userId extra takes precedence; otherwise the stored account is sent.
        // postAiHead uses the same rule.
        if (!TextUtils.isEmpty(userId)) {
            params.put("userId", userId);

        }else{
            params.put("userId", MyApplication.spUtil.get("account"));

        }

        String strEntity = new Gson().toJson(params);
        try {
            myJsonObject = new JSONObject(strEntity);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://app.example:8080/telephone-operator/aiUserTopic/sceneToppicContentInfo.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                DialogUtil.dismissLoading();
                TeamInfo info = new Gson().fromJson(response.toString(), TeamInfo.class);
                if (info.code.equals("0")) {

                    // The field is qualified because the local info shadows it; the reply's
                    // response object is kept as a JSON string.
                    TeacherPracticeAuditReviewedActivity.this.info=new Gson().toJson(info.response);

                    // Picks the layout from the reply: "11" calls init2("2") and postAiHead; "3"
                    // calls init2("1"); any other value or an empty status calls init1.
                    if (!TextUtils.isEmpty(info.response.userTopicInfo.auditStatus)){
                        if (info.response.userTopicInfo.auditStatus.equals("11")){
                            title.setText("练习报告");
                            TeacherPracticeAuditReviewedActivity.this.init2("2");

                            // Queries practice details, which may then replace info with that
                            // reply's response.
                            postAiHead();
                        }else  if (info.response.userTopicInfo.auditStatus.equals("3")){
                            TeacherPracticeAuditReviewedActivity.this.init2("1");

                        }
                        else {
                            TeacherPracticeAuditReviewedActivity.this.init1();
                        }
                    }else {
                        TeacherPracticeAuditReviewedActivity.this.init1();
                    }


                }

            }
        });
    }
    //记录任务完成日志
    public void postSaveTask(){
        // Runs from initView without a loading dialog and sends the stored account, the app-wide
        // taskId as taskChildId, and type "16".
        Map params = new HashMap<>();
        params.put("userId", MyApplication.spUtil.get("account"));
        params.put("taskChildId", MyApplication.getIntance().taskId);
        params.put("type", "16");
        String strEntity = new Gson().toJson(params);
        try {
            myJsonObject = new JSONObject(strEntity);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://app.example:9002/jt/taskTrain/addUserTaskLog", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                ResponseBeanInfo info = new Gson().fromJson(response.toString(), ResponseBeanInfo.class);
                // On code "0" it broadcasts "ref_Task" with an id extra of "3".
                if (info.getCode().equals("0")) {
                    Intent intent = new Intent();
                    intent.setAction("ref_Task");
                    intent.putExtra("id", "3");
                    sendBroadcast(intent);

                }

            }
        });
    }

    /**
     * Sends the same userTopicId and userId as postReportRecord; on reply code "0" it overwrites
     * info with this reply's response as JSON.
     */
    public void postAiHead(){
        Map params = new HashMap<>();
        params.put("userTopicId", id);
        if (!TextUtils.isEmpty(userId)){
            params.put("userId", userId);

        }else{
            params.put("userId", MyApplication.spUtil.get("account"));

        }
        String strEntity = new Gson().toJson(params);
        try {
            myJsonObject = new JSONObject(strEntity);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://app.example:8080/telephone-operator/analogTopic/queryPracticeDetails.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response);
                DialogUtil.dismissLoading();
                TeamInfo info = new Gson().fromJson(response.toString(), TeamInfo.class);
                if (info.code.equals("0")) {

                    TeacherPracticeAuditReviewedActivity.this.info=new Gson().toJson(info.response);


                }

            }
        });
    }
}
