/*
 * Shows the intro screen that comes before a speaking practice or an exam, using the extras that
 * one of the startIntent overloads put into the launching Intent. initView picks one of three
 * modes from type: "3" builds exam text from score and attempt counts and may disable starting;
 * "2" shows the content extra; any other value loads the scene title, intro and content list from
 * the server through postHead. The start button is gated by isEnbel and the RECORD_AUDIO
 * permission. Once permission is granted, either directly or after the request dialog and
 * onRequestPermissionsResult, toPractice opens StartPracticingActivity and closes this screen.
 */
package com.ellavik.neiquan.spirit.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ellavik.neiquan.spirit.MyApplication;
import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.activity.headimg.BaseActivity;
import com.ellavik.neiquan.spirit.adapter.BeginSpeakingListAdapter;
import com.ellavik.neiquan.spirit.info.PracticeTemplateInfo;
import com.ellavik.neiquan.spirit.util.DialogUtil;
import com.ellavik.neiquan.spirit.util.HmsUtil;
import com.ellavik.neiquan.spirit.util.LogUtil;
import com.ellavik.neiquan.spirit.util.ProjectUtil;
import com.ellavik.neiquan.spirit.util.ToastUtil;
import com.ellavik.neiquan.spirit.util.Util;
import com.ellavik.neiquan.spirit.util.XRecyclerUtil;
import com.ellavik.neiquan.spirit.util.recoder.AudioRecorder;
import com.ellavik.neiquan.spirit.util.volley.VolleyUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BeginSpeakingExerciseActivity extends BaseActivity {

    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.title_iv)
    ImageView ivTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_content_title)
    TextView tvContentTitle;
    private Context context = this;
    /**
     * Filled from Intent extras in onCreate; a key that the chosen startIntent overload did not
     * put stays null.
     */
    private String strtitle, content, id, type, thisfenshu, zfenshu, cishu, zcishu;
    private BeginSpeakingListAdapter beginSpeakingListAdapter;
    /**
     * Starts true and is set to false only in exam mode when no attempts remain; onClick and the
     * permission prompt at the end of initView both read it.
     */
    private boolean isEnbel = true;
    private AudioRecorder audioRecorder;
    /**
     * Array form passed to ActivityCompat.requestPermissions under request code
     * MY_PERMISSIONS_REQUEST_RECORD_AUDIO.
     */
    private static String[] PERMISSION_AUDIO = {Manifest.permission.RECORD_AUDIO};
    private static final int MY_PERMISSIONS_REQUEST_RECORD_AUDIO = 11;
    private static final int MY_PERMISSIONS_REQUEST_WRITE = 12;
    private String fenshu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_beginspeakingexercise);
        ButterKnife.bind(this);
        // Registers this activity with MyApplication under its class name.
        MyApplication.add(ProjectUtil.getClassName(context), context);
        id = getIntent().getStringExtra("id");
        strtitle = getIntent().getStringExtra("title");
        type = getIntent().getStringExtra("type");
        content = getIntent().getStringExtra("content");
        //考试相关参数
        thisfenshu = getIntent().getStringExtra("thisfenshu");
        zfenshu = getIntent().getStringExtra("xitongfenshu");
        cishu = getIntent().getStringExtra("cishu");
        zcishu = getIntent().getStringExtra("zcishu");
        fenshu = getIntent().getStringExtra("fenshu");
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText(strtitle);
        ivTitle.setImageDrawable(getResources().getDrawable(R.mipmap.icon_seeting));
        // Stores "xiaofeng" as the default voice when none is saved, so postHead later finds a
        // value and sends voiceType "1".
        if (TextUtils.isEmpty(MyApplication.spUtil.get("xiao"))) {
            MyApplication.spUtil.put("xiao", "xiaofeng");
        }
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerView, LinearLayoutManager.VERTICAL);
        // Exam mode overrides the title passed in and renames the start button.
        if (!TextUtils.isEmpty(type) && type.equals("3")) {
            title.setText("考试");
            tvStart.setText("开始考试");
            // If either attempt count is missing, the user is treated as not having taken the exam
            // yet, and no remaining-attempts figure is computed.
            if (TextUtils.isEmpty(cishu) || TextUtils.isEmpty(zcishu)) {
                tvContentTitle.setText("温馨提醒");
                //还未参加过考试
                tvContent.setText("本次考试满分" + zfenshu + " 分， " + thisfenshu + "分通关。\n" +
                        "您一共有 " + zcishu + "次考试机会，加油！\n" +
                        "如果您参加了多次考试，本系统会以您最后一次考试成绩为准哦~\n" +
                        "相信自己，加油！");
            } else {
                tvContentTitle.setText("温馨提醒");
                //考试次数用完了
                if (Integer.valueOf(zcishu) - Integer.valueOf(cishu) <= 0) {
                    tvContent.setText("本次考试满分" + zfenshu + " 分，" + thisfenshu + "分通关。\n" +
                            "您一共有 " + zcishu + "次考试机会，加油！\n" +
                            "如果您参加了多次考试，本系统会以您最后一次考试成绩为准哦~\n" +
                            "今日您已经没有考试机会了。");
                    // Greys the button and clears isEnbel; the button still receives clicks, but
                    // onClick answers them with a toast instead of starting.
                    tvStart.setBackground(getResources().getDrawable(R.drawable.bg_circle_color_10_divider));
                    isEnbel = false;
                } else {
                    tvContent.setText("本次考试满分" + zfenshu + " 分，" + thisfenshu + "分通关。\n" +
                            "您一共有 " + zcishu + "次考试机会，加油！\n" +
                            "如果您参加了多次考试，本系统会以您最后一次考试成绩为准哦~\n" +
                            "今日您还有 " + (Integer.valueOf(zcishu) - Integer.valueOf(cishu)) + "次考试机会，相信自己，加油！");
                }
            }
            ivTitle.setVisibility(View.GONE);
        } else if (type.equals("2")) {
            tvContent.setText(content);
        } else {
            postHead();
        }
        // This runs on every open unless the exam has no attempts left. If RECORD_AUDIO is not yet
        // granted, the user is asked for it; otherwise practice starts from the start button.
        if (isEnbel && ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            showDialogTipUserRequestPermission();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The recorder is released only if one exists.
        if (audioRecorder != null) {
            audioRecorder.release(context);
            audioRecorder.stopRecord(context);
        }
    }

    @OnClick({R.id.title_back, R.id.tv_start, R.id.title_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.tv_start:
                if (!isEnbel) {
                    ToastUtil.showCompletedToast(context, "您已没有考试机会");
                } else {
                    // chekPermission runs only when Util.isFastClick() returns true.
                    if (Util.isFastClick()) {
                        chekPermission();
                    }
                }
                break;
        }
    }

    /**
     * The context is cast to Activity, so callers must pass an Activity; this overload sets no
     * fenshu, so toPractice passes null for it.
     */
    public static void startIntent(Context context, String id, String title, String type) {
        Intent intent = new Intent(context, BeginSpeakingExerciseActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        ((Activity) context).startActivity(intent);
    }

    /**
     * Adds fenshu, which is not shown on this screen and is passed on to StartPracticingActivity
     * by toPractice.
     */
    public static void startIntent(Context context, String id, String title, String type, String fenshu) {
        Intent intent = new Intent(context, BeginSpeakingExerciseActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        intent.putExtra("fenshu", fenshu);
        ((Activity) context).startActivity(intent);
    }

    //type=3 考试：thisfenshu 通关分数，xitongfenshu 满分，cishu 已考次数，zcishu 总次数
    public static void startIntent(Context context, String id, String title, String type, String thisfenshu, String xitongfenshu, String cishu, String zcishu) {
        Intent intent = new Intent(context, BeginSpeakingExerciseActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        intent.putExtra("thisfenshu", thisfenshu);
        intent.putExtra("xitongfenshu", xitongfenshu);
        intent.putExtra("cishu", cishu);
        intent.putExtra("zcishu", zcishu);
        ((Activity) context).startActivity(intent);
    }

    /**
     * Sends {sceneTitleId, voiceType} as JSON. The map is serialized with Gson and then parsed
     * into myJsonObject; if parsing fails, the earlier value of myJsonObject is posted.
     */
    public void postHead() {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("sceneTitleId", id);
        // Maps the saved voice to voiceType: "xiaoyan" gives "2", "xiaofeng" gives "1", and any
        // other stored value sends no voiceType key.
        if (MyApplication.spUtil.get("xiao") != null) {
            if (MyApplication.spUtil.get("xiao").equals("xiaoyan")) {
                paramsMap.put("voiceType", "2");//小燕
            } else if (MyApplication.spUtil.get("xiao").equals("xiaofeng")) {
                paramsMap.put("voiceType", "1");//小峰
            }
        } else {
            paramsMap.put("voiceType", "2");//小燕
        }
        String strMap = new Gson().toJson(paramsMap);
        try {
            myJsonObject = new JSONObject(strMap);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:8080/telephone-operator/aiTopic/sceneInfoList.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                LogUtil.i("post请求成功" + response);
                // Only a success listener is given, so the loading dialog is dismissed here only
                // when the request succeeds.
                DialogUtil.dismissLoading();
                PracticeTemplateInfo info = new Gson().fromJson(response, PracticeTemplateInfo.class);
                // The intro, title and list are filled only when the response code is "0";
                // otherwise the screen keeps what initView set.
                if (info.code.equals("0")) {
                    String intro = info.response.sceneTitleInfo.introduction;
                    tvContent.setText(intro);
                    title.setText(info.response.sceneTitleInfo.title);
                    // A new adapter is built on each successful response, replacing any earlier
                    // one.
                    beginSpeakingListAdapter = new BeginSpeakingListAdapter(context);
                    beginSpeakingListAdapter.setDatas(info.response.sceneContentList);
                    recyclerView.setAdapter(beginSpeakingListAdapter);
                    beginSpeakingListAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Steps the recorder by its status. STATUS_NO_READY creates a file named from the current time
     * (yyyyMMddHHmmss, fourteen digits) and starts recording; STATUS_START stops HmsUtil and
     * pauses; any other status calls startRecord again. It does nothing when audioRecorder is
     * null, and logs an IllegalStateException instead of passing it on.
     */
    public void doNext() {
        if (audioRecorder != null) {
            try {
                if (null != audioRecorder && audioRecorder.getStatus() == AudioRecorder.Status.STATUS_NO_READY) {
                    // 创建文件
                    SimpleDateFormat sImageFileNameFormat = new SimpleDateFormat("yyyyMMddHHmmss");
                    String fileName = sImageFileNameFormat.format(new Date());
                    audioRecorder.createDefaultAudio(fileName);
                    audioRecorder.startRecord(null);
                } else if (null != audioRecorder && audioRecorder.getStatus() == AudioRecorder.Status.STATUS_START) {
                    HmsUtil.getInstance().stopHms();
                    audioRecorder.pauseRecord();
                } else {
                    audioRecorder.startRecord(null);
                }
            } catch (IllegalStateException e) {
                LogUtil.i("IllegalStateException :" + e.getMessage());
            }
        }
    }

    /**
     * 权限
     */
    private void chekPermission() {
        // If permission is already granted, practice starts at once; otherwise the explanation
        // dialog appears first.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            showDialogTipUserRequestPermission();
        } else {
            toPractice();
        }
    }

    private void showDialogTipUserRequestPermission() {

        // Cannot be dismissed by back or by tapping outside. The positive button starts the system
        // request whose result returns to onRequestPermissionsResult; the negative button only
        // closes the dialog.
        new AlertDialog.Builder(this)
                .setTitle("录音不可用")
                .setMessage("需要录音权限才能练习")
                .setPositiveButton("立即开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityCompat.requestPermissions(BeginSpeakingExerciseActivity.this, PERMISSION_AUDIO, MY_PERMISSIONS_REQUEST_RECORD_AUDIO);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).setCancelable(false).show();
    }

    private void showDialogTipUserRequestPermissionWrite() {

        // Its positive button uses request code MY_PERMISSIONS_REQUEST_WRITE, which
        // onRequestPermissionsResult handles in its second branch.
        new AlertDialog.Builder(this)
                .setTitle("存储不可用")
                .setMessage("需要存储权限才能练习")
                .setPositiveButton("立即开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityCompat.requestPermissions(BeginSpeakingExerciseActivity.this, new String[]{Manifest.permission.RECORD_AUDIO}, MY_PERMISSIONS_REQUEST_WRITE);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).setCancelable(false).show();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Both request codes lead to toPractice on grant. On denial the user gets a toast and stays
        // on this screen.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == MY_PERMISSIONS_REQUEST_RECORD_AUDIO) {//录音回调
            // An empty grantResults array counts as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                toPractice();
            } else {
                //提示用户手动打开权限
                Toast.makeText(context, "请打开录音权限，设置》应用权限管理》阶T》录音权限", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == MY_PERMISSIONS_REQUEST_WRITE) {//存储回调
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                toPractice();
            } else {
                //提示用户手动打开权限
                Toast.makeText(context, "请打开存储权限，设置》应用权限管理》阶T》存储权限", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void toPractice() {
        // The id is read again from the Intent, not from the field. Finishing afterwards removes
        // this screen from the back stack, so leaving practice does not return here.
        StartPracticingActivity.startIntent(context, getIntent().getStringExtra("id"), "0", "", "0", fenshu);
        finish();
    }
}
