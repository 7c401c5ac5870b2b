/*
 * Runs one step of a spoken practice session: it shows a step's title, contents, script and hint,
 * plays the step's prompt audio, records the user's answer under a countdown, and then hands off
 * to the next step or to FinishExerciseActivity. Step 0 fetches the whole step list in postHead
 * and stores it on the MyApplication instance. Later steps are new instances of this activity with
 * a higher position extra, and they read that list back. The first btn_next press calls doNext to
 * start the timer, beep, recording and countdown. A second press, a voice-line tap or the
 * countdown reaching zero stops recording, queues the answer for submission and moves on, adding
 * this step's seconds to the time extra.
 */
package com.ellavik.neiquan.spirit.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.carlos.voiceline.mylibrary.VoiceLineView;
import com.google.gson.Gson;
import com.ellavik.neiquan.spirit.MyApplication;
import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.activity.headimg.BaseActivity;
import com.ellavik.neiquan.spirit.info.PracticeTemplateInfo;
import com.ellavik.neiquan.spirit.util.DialogUtil;
import com.ellavik.neiquan.spirit.util.HmsUtil;
import com.ellavik.neiquan.spirit.util.LogUtil;
import com.ellavik.neiquan.spirit.util.ProjectUtil;
import com.ellavik.neiquan.spirit.util.Util;
import com.ellavik.neiquan.spirit.util.recoder.AudioRecorder;
import com.ellavik.neiquan.spirit.util.recoder.FileUtils;
import com.ellavik.neiquan.spirit.util.recoder.RecordStreamListener;
import com.ellavik.neiquan.spirit.util.volley.VolleyUtil;
import com.ellavik.neiquan.spirit.widget.AlertDialog;
import com.ellavik.neiquan.spirit.widget.MultistageProgress;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Passed to the recorder as its RecordStreamListener in doNext, so recordOfByte receives each
 * captured chunk together with its level.
 */
public class StartPracticingActivity extends BaseActivity implements Runnable, MultistageProgress.OnProgressChangeListener, RecordStreamListener {
    private Context context = this;
    private MediaPlayer player = null;
    private AudioRecorder audioRecorder;
    private String fileName;
    /**
     * id is sent to the server as sceneTitleId and forwarded to every following step; title is
     * forwarded unchanged to the next step or to FinishExerciseActivity.
     */
    private String id, title;
    /**
     * Index into sceneContentList, parsed from the position extra; 0 means the list must still be
     * fetched by postHead.
     */
    private int position;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_huashu)
    TextView tvHuaShu;
    @BindView(R.id.title_title)
    TextView tvTitleTop;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.iv_tishi)
    ImageView ivTishi;
    @BindView(R.id.tv_tishi)
    TextView tvTishi;
    @BindView(R.id.src_tv)
    NestedScrollView scrollView;
    @BindView(R.id.iv_gif)
    ImageView ivGif;
    @BindView(R.id.tv_over)
    TextView tvOver;
    @BindView(R.id.voicLine)
    VoiceLineView voiceLineView;
    @BindView(R.id.btn_next)
    Button btnNext;
    /**
     * Cleared whenever recording ends or the activity is destroyed; it is the condition that ends
     * the loop in run.
     */
    private boolean isAlive = true;
    private List<PracticeTemplateInfo.Info> sceneContentList = new ArrayList<>();
    /**
     * Seconds counted by message 0 ticks in this step, compared against time, which holds the
     * step's countDown value.
     */
    private int oldTime = 0;
    private int time;
    private TextView hour;
    private TextView minute;
    private TextView second;
    /**
     * Number of consecutive quiet chunks, updated in recordOfByte.
     */
    private int nordb = 0;
    private TextView stop;
    private double db;
    /**
     * Tracks whether rlTitle is shown, so that each iv_gif tap flips it.
     */
    private boolean isTitleViblit = false;
    private Intent serviceIntent;
    private File file;
    private MediaRecorder mMediaRecorder;
    /**
     * Raised by both handler loops; on step 0 the image hint and the countdown wait until it
     * exceeds 2.
     */
    private int tishi = 0;
    Handler soundHandler = new Handler();
    /**
     * Passed through every step; when it is empty and the step type is "1", the hint text is
     * hidden.
     */
    private String fenshu;
    /**
     * Message 0 is the countdown tick and message 1 only hides the hint; each reschedules itself
     * one second later, so a loop keeps running until the screen finishes (message 0) or onDestroy removes the queued messages. Both
     * loops share the tishi counter.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                tishi++;
                // On step 0, the first ticks, counting increments from both loops, neither hide
                // the image hint nor advance oldTime.
                if (position == 0) {
                    if (tishi > 2) {
                        ivTishi.setVisibility(View.GONE);
                        oldTime++;
                        // With time 3, the ticks give oldTime 1, 2 and 3, and the third tick calls
                        // thisFinsh2 because 3 - 3 <= 0.
                        if (time - oldTime <= 0) {
                            thisFinsh2();
                        }
                    }
                } else {
                    ivTishi.setVisibility(View.GONE);
                    oldTime++;
                    LogUtil.i("oldTime===" + oldTime);
                    if (time - oldTime <= 0) {
                        thisFinsh2();
                    }
                }
                Message msg1 = new Message();
                msg1.what = 0;
                // Reschedules only while the activity is not finishing, so the countdown stops
                // once finish has been called.
                if (!isFinishing()) {
                    handler.sendMessageDelayed(msg1, 1000);
                }
            } else if (msg.what == 1) {
                tishi++;
                if (position == 0) {
                    if (tishi > 2) {
                        ivTishi.setVisibility(View.GONE);
                    }
                } else {
                    ivTishi.setVisibility(View.GONE);
                }
                Message msg1 = new Message();
                msg1.what = 1;
                handler.sendMessageDelayed(msg1, 1000);
            }
        }
    };
    static final int SAMPLE_RATE_IN_HZ = 8000;
    /**
     * Minimum AudioRecord buffer for 8000 Hz mono 16-bit PCM, computed once when the class loads.
     */
    static final int BUFFER_SIZE = AudioRecord.getMinBufferSize(SAMPLE_RATE_IN_HZ,
            AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
    private Vibrator vibrator;
    /**
     * Total seconds from earlier steps, taken from the time extra; this step's oldTime is added
     * when the step ends.
     */
    private int zongTime = 0;
    /**
     * postHead plays the first step's prompt only while this is false.
     */
    private boolean isFarst = false;
    private int[] DEF_COLORS = new int[]{Color.parseColor("#4b7ba4"), Color.parseColor("#5b96c8"), Color.parseColor("#4b7ba4")};
    private static Ringtone ringtone;
    /**
     * False until the first btn_next press; it decides whether that button starts or stops
     * recording.
     */
    private boolean isPlay = false;
    /**
     * recordOfByte counts quiet chunks only while this is false.
     */
    private boolean isplay = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Keeps the screen on for the whole practice step.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Registers the activity in the application under its class name; a confirmed exit in
        // finsh removes it.
        MyApplication.add(ProjectUtil.getClassName(context), context);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_startpracticing);
        ButterKnife.bind(this);

        // These three lists are cleared on every step. submitLuYin and submitContent are cleared
        // only in postHead, so they collect entries across all steps of one session.
        MyApplication.getIntance().pcmfileList.clear();
        MyApplication.getIntance().wavFileList.clear();
        MyApplication.getIntance().jiqifileList.clear();

        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        // Integer.valueOf throws NumberFormatException if the position or time extra is missing or
        // not numeric; both startIntent overloads always set them.
        position = Integer.valueOf(intent.getStringExtra("position"));
        title = intent.getStringExtra("title");
        zongTime = Integer.valueOf(intent.getStringExtra("time"));
        fenshu = intent.getStringExtra("fenshu");

        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        hour = (TextView) findViewById(R.id.hour);
        minute = (TextView) findViewById(R.id.minute);
        second = (TextView) findViewById(R.id.second);
        tvTitleTop.setText("话术对练机器人");
        // Lets long script text scroll inside the TextView.
        tvHuaShu.setMovementMethod(ScrollingMovementMethod.getInstance());
        audioRecorder = AudioRecorder.getInstance();
        // A position past the end of the shared list leaves the views empty and plays no prompt.
        if (position > 0) {
            sceneContentList = MyApplication.getIntance().sceneContentList;
            if (position < sceneContentList.size()) {
                tvContent.setText(sceneContentList.get(position).title);
                tvContent.setText(sceneContentList.get(position).contents);
                // A countDown that is not numeric throws here and stops the activity's creation.
                time = Integer.valueOf(sceneContentList.get(position).countDown);
                tvTitle.setText(sceneContentList.get(position).title);
                tvHuaShu.setText(sceneContentList.get(position).sceneTemplate);
                tvTishi.setText(sceneContentList.get(position).sceneTips);

                // The hint text is hidden only for type "1" when no fenshu was passed; otherwise
                // it is shown, with fallback text when sceneTips is empty.
                if (!TextUtils.isEmpty(sceneContentList.get(position).type) && sceneContentList.get(position).type.equals("1") && TextUtils.isEmpty(fenshu)) {
                    tvTishi.setVisibility(View.GONE);
                } else {
                    if (TextUtils.isEmpty(sceneContentList.get(position).sceneTips)) {
                        tvTishi.setText("点击查看详情");
                    }
                    tvTishi.setVisibility(View.VISIBLE);
                }
                // Splits countDown into percentage shares using integer division. Start 10, stop
                // 40 and countDown 60 give 50 for stop - start, 33 for the 20 seconds after stop,
                // and 16 for the part before start. An all of 0 skips the block so nothing divides
                // by zero.
                if (!TextUtils.isEmpty(sceneContentList.get(position).specifiedTimeStop) && !TextUtils.isEmpty(sceneContentList.get(position).specifiedTimeStart) && !TextUtils.isEmpty(sceneContentList.get(position).countDown)) {
                    int start = Integer.valueOf(sceneContentList.get(position).specifiedTimeStart);
                    int stop = Integer.valueOf(sceneContentList.get(position).specifiedTimeStop);
                    int all = Integer.valueOf(sceneContentList.get(position).countDown);
                    if (all != 0) {
                        int lvse = (stop - start) * 100 / all;
                        int time = all - stop;
                        if (time != 0) {
                            int hongse = (time) * 100 / all;
                        }
                        int huangse = start * 100 / all;
                    }
                }
                // Plays the recorded prompt when a systemAudioUrl exists, and falls back to
                // speechText on the contents otherwise.
                if (!TextUtils.isEmpty(sceneContentList.get(position).systemAudioUrl)) {
                    initPlay(sceneContentList.get(position).systemAudioUrl);
                } else {
                    speechText(sceneContentList.get(position).contents);
                }
            }

        } else {
            // Step 0 has no shared list yet, so postHead loads it and fills the views when the
            // response arrives.
            postHead();
        }
        // Loads the xiaozhi drawable into ivGif, caching the transformed resource on disk.
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(context).load(R.mipmap.xiaozhi).apply(options).into(ivGif);
    }

    @OnClick({R.id.tv_over, R.id.rl_bowen, R.id.title_back, R.id.iv_gif, R.id.tv_tishi, R.id.tv_huashu, R.id.voicLine, R.id.btn_next})
    public void onClick(View view) {
        switch (view.getId()) {
            // Two-phase button: the first press starts recording, and later presses stop it and
            // move to the next screen.
            case R.id.btn_next:
                if (isPlay) {
                    try {
                        // Acts only when Util.isFastClick returns true; otherwise the press does
                        // nothing and returns.
                        if (Util.isFastClick()) {
                            isAlive = false;
                            if (audioRecorder != null) {
                                // Stops the on-screen timer that doNext started on the hour,
                                // minute and second views.
                                HmsUtil.getInstance().stopHms();
                                audioRecorder.stopRecord(context);
                                try {
                                    // Pauses 500 ms on this thread after stopRecord before the WAV
                                    // list is read; every stop path has the same pause.
                                    Thread.sleep(500);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                // Only the first WAV file returned by FileUtils is queued; a null
                                // or empty list queues nothing for this step.
                                if (FileUtils.getWavFiles() == null || FileUtils.getWavFiles().size() <= 0) {
                                } else {
                                    netSoundtoAliyun(FileUtils.getWavFiles().get(0).getAbsolutePath());
                                }
                                audioRecorder = null;
                            }
                            // Arriving with time "40" and 25 counted seconds, the next screen
                            // receives "65".
                            zongTime = zongTime + oldTime;
                            // With 3 steps, position 1 launches position 2, and position 2 opens
                            // FinishExerciseActivity with "1".
                            if ((position + 1) < (sceneContentList.size())) {
                                startIntent(context, id, "" + (position + 1), title, "" + zongTime, fenshu);
                                finsh2();
                            } else {
                                FinishExerciseActivity.startIntent(context, id, title, "" + zongTime, "1");
                                finsh2();
                            }
                        }
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // isPlay flips even when the activity is finishing and doNext was skipped.
                    if (!isFinishing()) {
                        doNext();
                    }
                    isPlay = true;
                    // Turns the button red and relabels it so the next press stops the recording.
                    btnNext.setBackground(context.getResources().getDrawable(R.drawable.bg_circle_color_20_red));
                    btnNext.setText("点击结束录音");
                }
                break;
            case R.id.title_back:
                finsh();
                break;
            // Swaps from the script back to the hint text; the tv_tishi case does the reverse and
            // also hides the image hint.
            case R.id.tv_huashu:
                tvTishi.setVisibility(View.VISIBLE);
                tvHuaShu.setVisibility(View.GONE);
                scrollView.setVisibility(View.GONE);
                break;
            case R.id.iv_tishi:

                break;
            case R.id.tv_tishi:
                ivTishi.setVisibility(View.GONE);
                tvTishi.setVisibility(View.GONE);
                scrollView.setVisibility(View.VISIBLE);
                tvHuaShu.setVisibility(View.VISIBLE);
                break;
            // Each tap toggles the title bar's visibility.
            case R.id.iv_gif:
                if (!isTitleViblit) {
                    rlTitle.setVisibility(View.VISIBLE);
                    isTitleViblit = true;
                } else {
                    rlTitle.setVisibility(View.GONE);
                    isTitleViblit = false;
                }
                break;
            // Ends the step like a second btn_next press, but does not call stopHms and does not
            // check isPlay.
            case R.id.voicLine:
                try {
                    if (Util.isFastClick()) {
                        isAlive = false;
                        if (audioRecorder != null) {
                            audioRecorder.stopRecord(context);
                            try {
                                Thread.sleep(500);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            if (FileUtils.getWavFiles() == null || FileUtils.getWavFiles().size() <= 0) {
                            } else {
                                netSoundtoAliyun(FileUtils.getWavFiles().get(0).getAbsolutePath());

                            }
                            audioRecorder = null;
                        }

                        zongTime = zongTime + oldTime;
                        if ((position + 1) < (sceneContentList.size())) {
                            startIntent(context, id, "" + (position + 1), title, "" + zongTime, fenshu);
                            finsh2();
                        } else {
                            FinishExerciseActivity.startIntent(context, id, title, "" + zongTime, "1");
                            finsh2();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


                break;
        }
    }

    /**
     * Leaves out fenshu, so getStringExtra returns null there and the hint-hiding rule treats it
     * as empty; context must be an Activity or the cast throws ClassCastException.
     */
    public static void startIntent(Context context, String id, String position, String title, String time) {
        Intent intent = new Intent(context, StartPracticingActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("position", position);
        intent.putExtra("title", title);
        intent.putExtra("time", time);
        ((Activity) context).startActivity(intent);
    }

    /**
     * Every step transition uses this overload, so fenshu is carried from step to step.
     */
    public static void startIntent(Context context, String id, String position, String title, String time, String fenshu) {
        Intent intent = new Intent(context, StartPracticingActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("position", position);
        intent.putExtra("title", title);
        intent.putExtra("time", time);
        intent.putExtra("fenshu", fenshu);
        ((Activity) context).startActivity(intent);
    }

    /**
     * The countdown ticks (message 0) start here on every step; on step 0 the message 1 loop that
     * postHead starts only hides the hint.
     */
    public void doNext() {
        // A null recorder, as after an earlier stop, is replaced by the singleton, and the method
        // then runs once more.
        if (audioRecorder != null) {
            try {
                HmsUtil.getInstance().startHms(hour, minute, second);
                playSound();
                // HH is the 24-hour field, so 01:05:09 and 13:05:09 give the time parts
                // "010509" and "130509".
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
                String date = sdf.format(new Date());
                fileName = date;
                // The yyyyMMddHHmmss timestamp names the recording, so two recordings started
                // within the same second share a name.
                audioRecorder.createDefaultAudio(fileName);
                audioRecorder.startRecord(this);
                Message s = new Message();
                s.what = 0;
                // Starts the message 0 countdown; on step 0 the message 1 loop from postHead may
                // already be running beside it.
                handler.sendMessageDelayed(s, 1000);
            } catch (IllegalStateException e) {
                LogUtil.i("IllegalStateException :" + e.getMessage());
            }
        } else {
            audioRecorder = AudioRecorder.getInstance();
            doNext();
        }
    }

    @Override
    protected void onDestroy() {
        // Clearing isAlive and the queues of both handlers stops run's loop and both
        // self-rescheduling handler loops.
        isAlive = false;
        HmsUtil.getInstance().clear();
        if (audioRecorder != null) {
            audioRecorder.stopRecord(context);
        }
        if (soundHandler != null) {
            soundHandler.removeCallbacksAndMessages(null);
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        // Stops and releases the prompt player if playback has not already completed and released
        // it.
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
        releaseRecorder();
        super.onDestroy();
    }

    @Override
    public void run() {
        // Posts a delayed message 0 on each pass for as long as isAlive stays true.
        while (isAlive) {
            Message msg = new Message();
            msg.what = 0;
            handler.sendMessageDelayed(msg, 1000);
        }
    }

    @Override
    public void onBackPressed() {
        finsh();
    }

    /**
     * Asks for confirmation. On confirm the activity is unregistered and finished without
     * submitting anything or opening another step; cancel keeps the practice running.
     */
    private void finsh() {
        new AlertDialog.Builder(this).setTitle("温馨提示").setMessage("现在退出不保存练习记录，确定要退出练习吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        MyApplication.delete(ProjectUtil.getClassName(context));
                        finish();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        }).create().show();
    }

    /**
     * Finishes only this screen; the callers start the next screen before calling it.
     */
    private void finsh2() {
        finish();
    }

    /**
     * Countdown-expiry path: it ends the step like the stop button, but without the isFastClick
     * check and without stopHms.
     */
    private void thisFinsh2() {
        isAlive = false;
        if (audioRecorder != null) {
            audioRecorder.stopRecord(context);
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            if (FileUtils.getWavFiles() == null || FileUtils.getWavFiles().size() <= 0) {
            } else {
                netSoundtoAliyun(FileUtils.getWavFiles().get(0).getAbsolutePath());

            }
            audioRecorder = null;
        }
        zongTime = zongTime + oldTime;
        if ((position + 1) < (sceneContentList.size())) {
            startIntent(context, id, "" + (position + 1), title, "" + zongTime, fenshu);
            finsh2();
        } else {
            FinishExerciseActivity.startIntent(context, id, title, "" + zongTime, "1");
            finsh2();
        }
    }

    /**
     * Sends sceneTitleId and voiceType as JSON and fills step 0 from the response.
     */
    public void postHead() {
        DialogUtil.showLoading(context, false);
        Map<String, String> map = new HashMap<>();
        map.put("sceneTitleId", id);
        // A stored "xiaoyan" maps to "2" and "xiaofeng" to "1", and a missing value defaults to
        // "2"; any other stored value sends no voiceType.
        if (MyApplication.spUtil.get("xiao") != null) {
            if (MyApplication.spUtil.get("xiao").equals("xiaoyan")) {
                map.put("voiceType", "2");
            } else if (MyApplication.spUtil.get("xiao").equals("xiaofeng")) {
                map.put("voiceType", "1");
            }
        } else {
            map.put("voiceType", "2");
        }
        Gson gson = new Gson();
        String json = gson.toJson(map);
        try {
            // If the Gson output fails to parse, myJsonObject keeps whatever it held before.
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://server.example:8080/telephone-operator/aiTopic/sceneInfoList.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(final String json) {
                LogUtil.i("post请求成功" + json);
                DialogUtil.dismissLoading();
                // Only code "0" fills the screen; any other code dismisses the loading dialog and
                // leaves the views empty.
                PracticeTemplateInfo info = new Gson().fromJson(json, PracticeTemplateInfo.class);
                if (info.code.equals("0")) {
                    // A fresh fetch starts a new session, so the submissions from any earlier
                    // session are dropped.
                    MyApplication.getIntance().submitLuYin.clear();
                    MyApplication.getIntance().submitContent.clear();
                    MyApplication.getIntance().sceneContentList.clear();
                    sceneContentList = info.response.sceneContentList;
                    title = info.response.sceneTitleInfo.title;
                    String introduction = info.response.sceneTitleInfo.introduction;

                    // Publishes the list so that later steps, started as new activities, read it
                    // in initView.
                    MyApplication.getIntance().sceneContentList = sceneContentList;
                    if (sceneContentList != null && sceneContentList.size() > 0) {
                        tvTitle.setText(sceneContentList.get(0).title);
                        tvContent.setText(sceneContentList.get(0).title);
                        tvContent.setText(sceneContentList.get(0).contents);
                        time = Integer.valueOf(sceneContentList.get(0).countDown);
                        tvHuaShu.setText(sceneContentList.get(0).sceneTemplate);
                        tvTishi.setText(sceneContentList.get(0).sceneTips);

                        // Copies the title-level type onto every step, because later steps test
                        // each item's own type.
                        for (int i = 0; i < sceneContentList.size(); i++) {
                            sceneContentList.get(i).type = info.response.sceneTitleInfo.type;
                        }
                        if (!TextUtils.isEmpty(info.response.sceneTitleInfo.type) && info.response.sceneTitleInfo.type.equals("1") && TextUtils.isEmpty(fenshu)) {
                            tvTishi.setVisibility(View.GONE);
                        } else {
                            if (TextUtils.isEmpty(sceneContentList.get(position).sceneTips)) {
                                tvTishi.setText("点击查看详情");
                            }
                            tvTishi.setVisibility(View.VISIBLE);
                        }
                        if (!TextUtils.isEmpty(sceneContentList.get(0).specifiedTimeStop) && !TextUtils.isEmpty(sceneContentList.get(0).specifiedTimeStart) && !TextUtils.isEmpty(sceneContentList.get(0).countDown)) {
                            int start = Integer.valueOf(sceneContentList.get(0).specifiedTimeStart);
                            int stop = Integer.valueOf(sceneContentList.get(0).specifiedTimeStop);
                            int all = Integer.valueOf(sceneContentList.get(0).countDown);
                            if (all != 0) {
                                int lvse = (stop - start) * 100 / all;
                                int time = all - stop;
                                if (time != 0) {
                                    int hongse = (time) * 100 / all;
                                }
                                int huangse = start * 100 / all;
                            }
                        }
                        if (!isFarst) {
                            if (!TextUtils.isEmpty(sceneContentList.get(0).systemAudioUrl)) {
                                String url = sceneContentList.get(0).systemAudioUrl;
                                initPlay(url);
                            } else {
                                speechText(sceneContentList.get(0).contents);
                            }
                        }

                        // Shows the image hint and starts the message 1 loop that hides it after
                        // the tishi ticks.
                        ivTishi.setVisibility(View.VISIBLE);
                        Message msg = new Message();
                        msg.what = 1;
                        handler.sendMessageDelayed(msg, 1000);
                    }
                }
            }
        });

    }

    @Override
    public void onProgressChange(float progress, int max) {

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Appends the WAV path to submitLuYin, creating the list if it is null. It also appends the
     * step's data with audioTime set to oldTime, but only when sceneContentList has entries;
     * otherwise the path alone is added.
     */
    private void netSoundtoAliyun(String url) {
        if (MyApplication.getIntance().submitLuYin != null) {
            MyApplication.getIntance().submitLuYin.add(url);
        } else {
            MyApplication.getIntance().submitLuYin = new ArrayList<>();
            MyApplication.getIntance().submitLuYin.add(url);
        }

        PracticeTemplateInfo.Info info = new PracticeTemplateInfo.Info();
        if (sceneContentList != null && sceneContentList.size() > 0) {
            info.topicId = sceneContentList.get(position).topicId;
            info.audioTime = "" + oldTime;
            info.sceneContentTitle = sceneContentList.get(position).title;
            info.topicTitle = sceneContentList.get(position).contents;
            info.systemAudioUrl = sceneContentList.get(position).systemAudioUrl;
            info.sceneCategoryId = sceneContentList.get(position).sceneCategoryId;
            LogUtil.i("title==" + info.sceneContentTitle + "url==" + url);
            MyApplication.getIntance().submitContent.add(info);
        }

    }

    /**
     * Releases mMediaRecorder, if one is set, and clears the field.
     */
    private void releaseRecorder() {
        if (mMediaRecorder != null) {
            // 释放录音相应的资源
            mMediaRecorder.release();
            mMediaRecorder = null;
        }
    }

    public void initPlay(final String url) {
        // Stops any previous prompt before a new player replaces it.
        if (player != null) {
            player.stop();
            player = null;
        }
        player = new MediaPlayer();
        // 异步的方式装载流媒体文件
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    // The player is only prepared here, whether or not WAV files already exist.
                    // In both cases onPrepared starts
                    // playback.
                    if (FileUtils.getWavFiles().size() != 0) {
                        player.setDataSource(url);
                        player.prepareAsync();
                    } else {
                        if (!TextUtils.isEmpty(url)) {
                            player.setDataSource(url);
                            player.prepareAsync();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                LogUtil.i("durcation  " + player.getDuration());
                mediaPlayer.start();
                try {
                    player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            // After playback completes, the player is released and the voice line
                            // and tvOver are hidden.
                            if (player != null) {
                                player.release();
                                player = null;

                            }
                            voiceLineView.setVisibility(View.GONE);
                            StartPracticingActivity.this.isFinishing();
                            tvOver.setText("点击波纹结束录音");
                            tvOver.setVisibility(View.GONE);
                        }
                    });
                } catch (Exception e) {
                    LogUtil.i("播放失败");
                }
            }
        });
    }

    @Override
    public void recordOfByte(byte[] data, int start, int end, int db) {
        voiceLineView.setVolume(db);
        if (!isplay) {
            if (db < 30) {
                nordb++;
            } else {
                nordb = 0;
            }
        }
    }

    public void playSound() {
        // Builds an android.resource URI from the package name and the raw beep's resource id,
        // then plays it as a Ringtone.
        Uri uri = Uri.parse("android.resource://" + context.getPackageName()
                + "/" + R.raw.beep);
        ringtone = RingtoneManager.getRingtone(getApplicationContext(), uri);
        ringtone.play();
        soundHandler.sendEmptyMessage(1);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void speechText(String s) {
    }
}
