/*
 * Shows the result screen after a practice run and saves that run. initView takes the total time
 * and an average length per recording from the intent extras and the MyApplication globals. It
 * flags the run as invalid when that average is under 5 s, and it shows the time. Saving uploads
 * the recordings in MyApplication.submitLuYin to Aliyun OSS one at a time and writes each returned
 * URL into the matching submitContent entry. postHead then posts the record, and its success
 * callback starts at most one follow-up request, chosen by startType, taskId and dataId, before it
 * opens the review screen. These steps share a Handler watchdog, the popup progress bar and the
 * fields position, uptime, isUploading and type.
 */
package com.ellavik.neiquan.spirit.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.model.OSSException;
import com.google.gson.Gson;
import com.ellavik.neiquan.spirit.MyApplication;
import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.activity.headimg.BaseActivity;
import com.ellavik.neiquan.spirit.info.PracticeTemplateInfo;
import com.ellavik.neiquan.spirit.info.ResponseBeanInfo;
import com.ellavik.neiquan.spirit.info.TeamInfo;
import com.ellavik.neiquan.spirit.util.DialogUtil;
import com.ellavik.neiquan.spirit.util.LogUtil;
import com.ellavik.neiquan.spirit.util.PopupWindowUtil;
import com.ellavik.neiquan.spirit.util.ToastUtil;
import com.ellavik.neiquan.spirit.util.Tools;
import com.ellavik.neiquan.spirit.util.Util;
import com.ellavik.neiquan.spirit.util.aliyun.AliUpLoadCallBack;
import com.ellavik.neiquan.spirit.util.aliyun.AliyunUploadUtils;
import com.ellavik.neiquan.spirit.util.volley.VolleyUtil;
import com.ellavik.neiquan.spirit.widget.AlertDialog;

import java.io.File;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 练习完成
 */
public class FinishExerciseActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Shows plain seconds when the run is under a minute and whole minutes otherwise; initView
     * sets it.
     */
    @BindView(R.id.tv_time)
    TextView tvTime;
    /**
     * Anchor layout passed to PopupWindowUtil each time the upload popup is shown or dismissed.
     */
    @BindView(R.id.pop_linear)
    LinearLayout popLinear;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    private Context context = this;
    /**
     * Upload progress popup. Save and submit each assign it again when they show it, and it is
     * dismissed on stop, on a failed upload, on a save with no recordings or after a successful
     * post.
     */
    private PopupWindow sharePop;
    /**
     * Popup content inflated once in initChargeView; it holds seekBar, stop and save.
     */
    private View chargeView;
    private String id;
    private String title;
    @BindView(R.id.tv_miao_num)
    TextView tvMiaoNum;
    @BindView(R.id.tv_miao)
    TextView tvMiao;
    @BindView(R.id.tv_fen)
    TextView tvFen;
    /**
     * Total practice time in seconds as a decimal string from the intent; initView parses it
     * unless subType is "2".
     */
    private String time;
    /**
     * Gate for the upload callbacks. Save and submit set it true, and stop or a failed upload set
     * it false, so results that come back from a stopped chain are dropped.
     */
    private boolean isUploading = true;
    private SeekBar seekBar;
    private TextView stop;
    @BindView(R.id.tv_save)
    TextView tvSave;
    /**
     * Label inside the popup that tv_save sets to the saving text; no click listener is attached
     * to it.
     */
    private TextView save;
    private int loopIndex = 0;//轮训
    private int loopCount = 0;//轮训

    Handler timerHandler = null;
    /**
     * Watchdog ticks since the last reset. Each tick is 10 s, and the record is posted when the
     * count reaches 3.
     */
    private int uptime = 0;
    /**
     * Submission type that postHead sends: "1" from the save button, "2" from submit. It is kept
     * in a field so the watchdog can post with the same value.
     */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Watchdog for uploads. Message 1 re-posts itself every 10 s until the stop button, a failed
        // upload or onDestroy clears it. Each successful upload, the stop button and a failed upload
        // reset uptime to 0. After three ticks without a reset (30 s), the bar is set to 3*30 = 90
        // and the record is posted anyway. Because uptime keeps growing past 3, this fires only
        // once per reset.
        timerHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1://上传超时任务
                        uptime++;
                        if(uptime == 3){
                            seekBar.setProgress(uptime*30);
                            postHead(type);

                        }
                        timerHandler.sendEmptyMessageDelayed(1, 10000);
                        break;
                }
            }
        };

        setContentView(R.layout.me_act_finishexercise);
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        time = getIntent().getStringExtra("time");
        // The "type" extra goes into subType, not into the type field; it only decides where
        // initView reads the total time from.
        subType = getIntent().getStringExtra("type");
        MyApplication.delete("StartPracticingActivity");
        MyApplication.delete("BeginSpeakingExerciseActivity");
        // Must run before any click can arrive, because the stop handler, seekBar and save label
        // all live in the popup view it inflates, and the watchdog writes to seekBar.
        initChargeView();

        initView();
    }

    private String subType;
    /**
     * Starts true and is cleared only in initView. postHead sends validType "2" while it holds and
     * "1" otherwise.
     */
    private boolean isOk = true;//录音是否合格
    private DecimalFormat df = new DecimalFormat("######0");


    /**
     * Works out the total time, judges whether the recordings are long enough and fills the time
     * views. The judgement has to happen here because postHead reads isOk later.
     */
    @Override
    protected void initView() {
        super.initView();
        int timeSum = 0;
        // With subType "2" the total comes from MyApplication's millisecond counter, so 95400 ms
        // becomes 95 s. Any other value parses the time extra, which must then hold a decimal
        // integer or Integer.valueOf throws.
        if(!TextUtils.isEmpty(subType) && subType.equals("2")) {
            Long alltime = MyApplication.getIntance().time;
            timeSum = (int) (alltime / 1000);
        }else{
            timeSum =  Integer.valueOf(time);
        }

        // Integer division gives the average length per recording. 23 s over 5 recordings gives 4,
        // so isOk turns false, while 25 s gives 5 and passes. With no recordings isOk stays true.
        if(MyApplication.getIntance().submitLuYin != null && MyApplication.getIntance().submitLuYin.size() > 0){//如果大于0
           int timeS = timeSum/MyApplication.getIntance().submitLuYin.size();//取到每段录音的时长
            if(timeS < 5){//如果小于5秒  表示不合格
                isOk = false;
            }
        }




        // The warning appears only for an invalid run that was started as "tracer" or that has a
        // non-empty taskId. In both cases the run can still be saved, and it is sent with
        // validType "1".
        if(!TextUtils.isEmpty(MyApplication.getIntance().startType) && MyApplication.getIntance().startType.equals("tracer")){
            if(!isOk){
                new AlertDialog.Builder(this).setTitle("温馨提示").setMessage("您的练习记录中存在不合格的录音，点击继续可以保存练习记录，但是将标记为异常。")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .create().show();
            }
        }else{
            if(!TextUtils.isEmpty(MyApplication.getIntance().taskId)){
                if(!isOk){
                    new AlertDialog.Builder(this).setTitle("温馨提示").setMessage("您的练习记录中存在不合格的录音，点击继续可以保存练习记录，但是将标记为异常。")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            })
                            .create().show();


                }
            }

        }



        // Under a minute, tvTime holds the seconds, the unit label is set to seconds and the
        // second unit is hidden. Otherwise 135 s shows as 2 in tvTime and 15 in tvMiaoNum.
        if (timeSum < 60) {
            tvFen.setText("秒");
            tvMiao.setVisibility(View.GONE);
            tvTime.setText(timeSum + "");

        } else {
            int min = timeSum / 60;//分钟
            int ss = timeSum % 60;//秒

            tvTime.setText(min + "");
            tvMiaoNum.setText(ss + "");
        }



    }

    /**
     * Receives tv_back, tv_save and tv_submit through the binding class, and tv_stop from the
     * popup's stop button, which initChargeView wires to this listener.
     */
    @Override
    @OnClick({R.id.tv_back, R.id.tv_save, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back: // 返回
                MyApplication.delete("BeginSpeakingExerciseActivity");
                finish();
                break;
            case R.id.tv_stop:
                // The watchdog stops, so the record is not posted later. isUploading=false makes any
                // upload still in flight ignore its result. position=0 restarts the next save from
                // the first recording.
                uptime = 0;//停止执行任务
                timerHandler.removeMessages(1);
                isUploading = false;
                tvSave.setEnabled(true);
                position = 0;
                PopupWindowUtil.dismiss(context, sharePop, popLinear);
                break;
            // Starts a save with type "1". The save button stays disabled until stop, a failed
            // upload or an empty recording list enables it again, or until the activity finishes.
            case R.id.tv_save:
                tvSave.setEnabled(false);
                isUploading =true;
                type = "1";
                save.setText("正在保存");
                // The popup, the watchdog and the upload all run only when Util.isFastClick()
                // returns true.
                if (Util.isFastClick()) {
                    sharePop = PopupWindowUtil.showPopImgNoDiss(context, chargeView, popLinear);
                    // Starts the watchdog. Only this path starts it, so a submit has no timeout.
                    timerHandler.sendEmptyMessageDelayed(1, 10000);



                    if(MyApplication.getIntance().submitLuYin != null && MyApplication.getIntance().submitLuYin.size() > 0) {
                        // Only the first recording is uploaded here; netSoundtoAliyun starts each
                        // of the rest from its success callback.
                        netSoundtoAliyun(MyApplication.getIntance().submitLuYin.get(0));
                    }else{
                        // With no recordings the popup closes with a failure toast and saving is
                        // re-enabled, but the record is still posted with type "1". The watchdog
                        // stops, as after a failed upload, so it posts no second record.
                        uptime = 0;
                        timerHandler.removeMessages(1);
                        isUploading = false;
                        loopIndex = 0;
                        loopCount = 0;
                        position = 0;
                        PopupWindowUtil.dismiss(context, sharePop, popLinear);
                        ToastUtil.showCompletedToast(context, "提交失败，请重试");
                        tvSave.setEnabled(true);
                        postHead(type);

                    }


                }

                break;
            // Submit uses type "2" and neither disables the save button nor starts the watchdog.
            // With no recordings it only shows the popup, and nothing is uploaded or posted.
            case R.id.tv_submit: // 保存并提交
                isUploading = true;
                type = "2";
                sharePop = PopupWindowUtil.showPopImgNoDiss(context, chargeView, popLinear);

                if(MyApplication.getIntance().submitLuYin != null && MyApplication.getIntance().submitLuYin.size() > 0) {
                    netSoundtoAliyun(MyApplication.getIntance().submitLuYin.get(0));}

                break;
        }
    }

    /**
     * Index of the recording whose upload is in flight. It also picks the submitContent entry that
     * receives that URL, and it goes back to 0 on stop, on a failed upload or on an empty save.
     */
    private int position = 0;

    /**
     * postHead
     */
    public void postHead(String type) {
        // Posts the practice record with the uploaded audio URLs, and on code "0" cleans up and
        // moves on. It is reached from the last upload, from the watchdog and from a save with no
        // recordings.
        DialogUtil.showLoading(context, false);
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("type", type);//提交类型
        map.put("sceneTitleId", id);
        map.put("sceneTitle", title);
        // validType follows isOk: "2" for a valid run, "1" for a run flagged in initView.
        if (isOk) {
            map.put("validType", "2");
        } else {
            map.put("validType", "1");
        }
        // The whole submitContent list is serialized, including each audioUrl written by
        // netSoundtoAliyun; entries past the last uploaded recording keep whatever audioUrl they
        // already had.
        map.put("sceneContentIds", MyApplication.getIntance().submitContent);
        // The map goes through Gson and is parsed back into the JSONObject that the request helper
        // takes. If parsing fails, the exception is only printed and myJsonObject keeps its
        // previous value.
        String json = new Gson().toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:8080/telephone-operator/aiTopic/submitSceneList.do", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String response) {
                        LogUtil.i("post请求成功" + response);
                        DialogUtil.dismissLoading();
                        Gson gson = new Gson();
                        PracticeTemplateInfo circle = gson.fromJson(response,
                                PracticeTemplateInfo.class);
                        // Only code "0" continues. Any other code closes the loading dialog but
                        // leaves the popup open and the recording files on disk.
                        if (circle.code.equals("0")) {
                            seekBar.setProgress(100);
                            try {
                                Thread.sleep(1000);

                                // After a successful post the local recording files are deleted
                                // one by one, and files that no longer exist are skipped.
                                if(MyApplication.getIntance().submitLuYin != null && MyApplication.getIntance().submitLuYin.size() > 0){
                                    for(int i = 0;i <MyApplication.getIntance().submitLuYin.size();i++) {
                                        File file = new File(MyApplication.getIntance().submitLuYin.get(i));
                                        if(file.exists()){
                                            file.delete();
                                        }
                                    }
                                }

                                PopupWindowUtil.dismiss(context, sharePop, popLinear);
                                Intent intent = new Intent();
                                intent.setAction("ref_topic_practice");
                                // "ref_topic_practice" is broadcast before any follow-up request
                                // starts.
                                sendBroadcast(intent);

                                // The follow-up depends on how the practice started. "tracer"
                                // posts a pass record with type "11". Otherwise a non-empty taskId
                                // sends either a scoring request, when dataId is set, which then
                                // logs the task, or the task log directly. With neither, no
                                // follow-up is sent.
                                if (!TextUtils.isEmpty(MyApplication.getIntance().startType) && MyApplication.getIntance().startType.equals("tracer")) {
                                    if (isOk) {

                                        postSave("11", circle.response.userTopicId);
                                    } else {
                                        postSave("11", circle.response.userTopicId);

                                    }

                                } else if(!TextUtils.isEmpty(MyApplication.getIntance().taskId)){
                                    List<PracticeTemplateInfo.Info> infos = MyApplication.getIntance().sceneContentList;
                                    if(!TextUtils.isEmpty(MyApplication.getIntance().dataId)){
                                        postTongGuan(circle.response.userTopicId,MyApplication.getIntance().dataId);
                                    }else{
                                        postSaveTask("4",circle.response.userTopicId);
                                    }

                                }
                                MyApplication.delete("BeginSpeakingExerciseActivity");
                                MyApplication.delete("PracticeTemplateActivity");
                                MyApplication.delete("StartPracticingActivity");
                                // Opens the review screen for the new userTopicId with mode "102"
                                // and an empty last argument, then finishes this screen.
                                TeacherPracticeAuditReviewedActivity.startIntent(context, "102",
                                        circle.response.userTopicId,title,"");
                                finish();
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * Starts this activity with the four extras that onCreate reads; the type argument ends up in
     * subType. context is cast to Activity, so passing any other Context throws
     * ClassCastException.
     */
    public static void startIntent(Context context, String id, String title,String time,String type) {
        Intent intent = new Intent(context, FinishExerciseActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        intent.putExtra("time", time);
        intent.putExtra("type", type);
        ((Activity) context).startActivity(intent);
    }


    /**
     * Inflates the popup content once and keeps references to its progress bar, stop button and
     * label. Only the stop button gets a listener, and it routes to the tv_stop case of onClick.
     */
    private void initChargeView() {
        chargeView = LayoutInflater.from(context).inflate(R.layout.popup_submit,
                null);
        seekBar = (SeekBar) chargeView.findViewById(R.id.seek_bar);
        stop = (TextView) chargeView.findViewById(R.id.tv_stop);
        save = (TextView) chargeView.findViewById(R.id.tv_save);
        stop.setOnClickListener(this);

    }

    /**
     * Uploads one recording under the "audio/" prefix, and its callbacks drive the whole chain.
     * Each success stores the URL and starts the next upload, the last success posts the record,
     * and a failure aborts everything.
     */
    private void netSoundtoAliyun(String filepath) {
        AliyunUploadUtils.getInstance(this).uploadSound(filepath, "audio/", new AliUpLoadCallBack() {
            @Override
            public void onSuccess(String RootPath, String name, String audiosound) {
                LogUtil.i("RootPathimgsound     " + RootPath + audiosound);

                // Results that arrive after a stop or a failure (isUploading false) are dropped.
                if (isUploading) {
                    // Another upload follows only while position is before the last recording and
                    // still has a matching submitContent entry. With 4 recordings and 4 entries,
                    // the successes at positions 0, 1 and 2 each start the next file and set the
                    // bar to 25, 50 and 75; the success at position 3 takes the else branch, sets
                    // 100 and posts.
                    if (position < MyApplication.getIntance().submitLuYin.size() - 1 && position < MyApplication.getIntance().submitContent.size()) {
                        if (position < MyApplication.getIntance().submitContent.size()) {
                            MyApplication.getIntance().submitContent.get(position).audioUrl = RootPath + audiosound;
                            uptime = 0;
                        }
                        position++;
                        netSoundtoAliyun(MyApplication.getIntance().submitLuYin.get(position));
                        seekBar.setProgress((int) (((double) (position) / (double) (MyApplication.getIntance().submitLuYin.size())) * 100));
                    } else {
                        // This branch is also reached early when submitContent is shorter. With 4
                        // recordings and 2 entries, position 2 lands here, stores no URL, sets the
                        // bar to 75 and posts, so recordings 3 and 4 are never uploaded.
                        if (position < MyApplication.getIntance().submitContent.size()) {
                            MyApplication.getIntance().submitContent.get(position).audioUrl = RootPath + audiosound;
                            uptime = 0;

                        }
                        position++;
                        seekBar.setProgress((int) (((double) (position) / (double) (MyApplication.getIntance().submitLuYin.size())) * 100));
                        // postHead uses the type field set by whichever button started the chain.
                        postHead(type);
                    }

                }
            }

            @Override
            public void onFailure(String clientname, OSSException e) {
                LogUtil.i("RootPathimgsound   fail " + e.toString());

                // Resets all upload state so the next save starts from the first recording, and
                // stops the watchdog, so the record is not posted later without its recordings.
                uptime = 0;
                timerHandler.removeMessages(1);
                isUploading = false;
                loopIndex = 0;
                loopCount = 0;
                position = 0;
                PopupWindowUtil.dismiss(context, sharePop, popLinear);
                ToastUtil.showCompletedToast(context, "提交失败，请重试");
                tvSave.setEnabled(true);
                Tools.dismissWaitDialog();
            }


        });

    }

    /**
     * 添加跟过页面
     */
    public void postSave(String type, String typeId) {
        // Records a pass for the tracer flow. The meal, pass and active ids come from
        // MyApplication, and typeId is the userTopicId returned to postHead. On code "0" it
        // broadcasts "ref_tracer" with type as its "id" extra.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("userId", MyApplication.spUtil.get("account"));
        params.put("mealId", MyApplication.getIntance().mealId);
        params.put("passId", MyApplication.getIntance().passId);
        params.put("activeId", MyApplication.getIntance().activeId);
        params.put("type", type);
        params.put("classId", typeId);
        String json = new Gson().toJson(params);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:8080/telephone-operator/track/saveUserPassInfoByOrg.do", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String response) {
                        Log.i("aa", "post请求成功" + response);
                        Gson gson = new Gson();
                        TeamInfo circle = gson.fromJson(response.toString(),
                                TeamInfo.class);
                        if (circle.code.equals("0")) {//成功标记
                            Intent intent = new Intent();
                            intent.setAction("ref_tracer");
                            intent.putExtra("id", type);
                            sendBroadcast(intent);
                        }
                    }
                });
    }

    /**
     * 添加任务记录
     */
    public void postSaveTask(String type, String typeId) {
        // Logs the record against the current taskId, with targetId set to typeId. On code "0" it
        // broadcasts "ref_Task" with "id" fixed to "3", whatever type was passed in.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("userId", MyApplication.spUtil.get("account"));
        params.put("taskChildId", MyApplication.getIntance().taskId);
        params.put("type", type);
        params.put("targetId", typeId);
        String json = new Gson().toJson(params);
        LogUtil.i("json===" + json);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:9002/jt/taskTrain/addUserTaskLog", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String response) {
                        Log.i("aa", "post请求成功" + response);
                        Gson gson = new Gson();
                        ResponseBeanInfo circle = gson.fromJson(response.toString(),
                                ResponseBeanInfo.class);
                        if (circle.getCode().equals("0")) {//成功标记
                            Intent intent = new Intent();
                            intent.setAction("ref_Task");
                            intent.putExtra("id", "3");
                            sendBroadcast(intent);

                        }
                    }
                });
    }

    /**
     * 新手引导完成
     */
    public void postGuid() {
        // Posts that the guide is complete, with type "0". On code "0" it stores "0" under the
        // "yindao" preference key. It also dismisses the loading dialog.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("userId", MyApplication.spUtil.get("account"));
        params.put("type", 0 + "");
        String json = new Gson().toJson(params);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:8080/telephone-operator/guide/saveGuide.do", myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String response) {
                        Log.i("aa", "post请求成功" + response);
                        DialogUtil.dismissLoading();
                        Gson gson = new Gson();
                        PracticeTemplateInfo circle = gson.fromJson(response,
                                PracticeTemplateInfo.class);
                        if (circle.code.equals("0")) {
                            MyApplication.spUtil.put("yindao", "0");
                        }
                    }
                });
    }

    /**
     * 过关评分
     */
    public void postTongGuan(String userTopicId, String sceneId) {
        // Asks the scoring service to grade the record with a GET whose parameters travel in the
        // query string; the body built from the empty params map is just {}.
        HashMap<String, String> params = new HashMap<String, String>();
        String tonggguan;
        List<PracticeTemplateInfo.Info> infos = MyApplication.getIntance().sceneContentList;

        // The first sceneContentList item picks the path. Type "1" uses the pass score path, and
        // any other type, or a null or empty list, uses the verbal practice path.
        if(infos != null && infos.size() > 0) {
            if (!TextUtils.isEmpty(infos.get(0).type) && infos.get(0).type.equals("1")) {
                tonggguan = "http://nlp.example:8080/pass_gate_score" + "?scene_id=" + sceneId + "&user_id=" + MyApplication.spUtil.get("account") + "&record_id=" + userTopicId;
            } else {
                tonggguan = "http://nlp.example:8080/practice_verbal_trick" + "?scene_id=" + sceneId + "&user_id=" + MyApplication.spUtil.get("account") + "&record_id=" + userTopicId;
            }
        } else{
            tonggguan = "http://nlp.example:8080/practice_verbal_trick" + "?scene_id=" + sceneId + "&user_id=" + MyApplication.spUtil.get("account") + "&record_id=" + userTopicId;

        }
        String json = new Gson().toJson(params);
        LogUtil.i("tongguan===" + tonggguan);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.getJsonLis(context, tonggguan, myJsonObject,
                new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String response) {
                        Log.i("aa", "post请求成功" + response);
                        DialogUtil.dismissLoading();
                        Gson gson = new Gson();
                        PracticeTemplateInfo circle = gson.fromJson(response,
                                PracticeTemplateInfo.class);
                        // Both branches log the task with type "4", so the task is logged whenever
                        // this request succeeds, whether or not a similarity level comes back.
                        if(circle.sim_level != null ){
                            postSaveTask("4",userTopicId);


                        }else{
                            postSaveTask("4",userTopicId);

                        }
                    }
                });
    }


    /**
     * Removes every pending message, so the watchdog stops posting itself again and cannot call
     * postHead after the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        timerHandler.removeCallbacksAndMessages(null);

    }


}
