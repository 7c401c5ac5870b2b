/*
 * Lets the user record audio, pick a local audio file or receive a shared one, preview it with a
 * seek bar, and then upload it to cloud storage and create or update a recording record on the
 * server. A `type` extra longer than 20 characters is treated as the id of an existing recording:
 * initView loads that recording through netSelect, and saving goes through netEditUpload;
 * otherwise saving goes through netKeep, whose follow-up requests and broadcasts depend on `type`.
 * Recording is driven by doNext and AudioRecorder inside a popup whose clock HmsUtil advances.
 * Pressing stop posts to recordFinishHandler, which reads that clock into timeLength and loads the
 * first WAV file for preview. Saving and playback check a recorded WAV file first, then localUrl,
 * and only in edit mode the network url. Playback progress runs from a Timer through MyTimerTask
 * to MyHandler, which updates the seek bar and the elapsed-time label.
 */
package com.ellavik.neiquan.spirit.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.model.OSSException;
import com.google.gson.Gson;
import com.ellavik.neiquan.spirit.MyApplication;
import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.activity.headimg.BaseActivity;
import com.ellavik.neiquan.spirit.info.BaseInfo;
import com.ellavik.neiquan.spirit.info.ResponseBeanInfo;
import com.ellavik.neiquan.spirit.info.TeamInfo;
import com.ellavik.neiquan.spirit.util.DialogUtil;
import com.ellavik.neiquan.spirit.util.HmsUtil;
import com.ellavik.neiquan.spirit.util.LogUtil;
import com.ellavik.neiquan.spirit.util.PopupWindowUtil;
import com.ellavik.neiquan.spirit.util.TimeUtil;
import com.ellavik.neiquan.spirit.util.ToastUtil;
import com.ellavik.neiquan.spirit.util.Tools;
import com.ellavik.neiquan.spirit.util.Uri2PathUtil;
import com.ellavik.neiquan.spirit.util.Util;
import com.ellavik.neiquan.spirit.util.XRecyclerUtil;
import com.ellavik.neiquan.spirit.util.aliyun.AliUpLoadCallBack;
import com.ellavik.neiquan.spirit.util.aliyun.AliyunUploadUtils;
import com.ellavik.neiquan.spirit.util.recoder.AudioRecorder;
import com.ellavik.neiquan.spirit.util.recoder.FileUtils;
import com.ellavik.neiquan.spirit.util.volley.VolleyUtil;
import com.ellavik.neiquan.spirit.widget.AlertDialog;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class AddTapeKeepActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.title_complete)
    TextView complete;

    /**
     * Sent as the "title" parameter by netKeep and netEditUpload; most save paths show a toast and
     * stop while its trimmed text is empty.
     */
    @BindView(R.id.et_title)//名字
            EditText name;
    /**
     * Sent as the "remark" parameter; netKeep trims it, while netEditUpload sends the text as
     * typed.
     */
    @BindView(R.id.notice)//备注
            EditText notice;

    /**
     * Its maximum is set to the player's duration in every onPrepared listener, so its progress is
     * a playback position in milliseconds.
     */
    @BindView(R.id.seekbar)
    SeekBar seekbar;
    /**
     * Elapsed-time label, written by MyHandler on each timer tick and by the seek bar when the
     * user lets go of it.
     */
    @BindView(R.id.current)
    TextView current;
    @BindView(R.id.play)
    ImageView play;
    /**
     * Shows "/" followed by the prepared duration, and is reset to "/00:00" before a replacement
     * recording starts.
     */
    @BindView(R.id.total)
    TextView total;


    @BindView(R.id.tv_time)
    TextView tvTime;
    /**
     * Hidden while the recording popup is open, shown again on stop, and disabled after netKeep
     * succeeds.
     */
    @BindView(R.id.iv_addluyin)
    Button ivAdd;
    /**
     * Anchor view that PopupWindowUtil uses to show and dismiss both popups.
     */
    @BindView(R.id.pop_linear)
    LinearLayout popLinear;

    //网络音频
    private String url;
    //本地音频
    private String localUrl;

    /**
     * The only player for this screen: each initTotal call replaces it, play() resets it, the
     * completion listener releases it and sets it to null, and onDestroy releases whatever is
     * left.
     */
    private MediaPlayer player = null;


    /**
     * Holds whichever popup was shown last, the recording popup or the task-list popup; onKeyDown
     * checks it before letting back close the screen.
     */
    private PopupWindow sharePop;

    private Context context = this;
    /**
     * True until play is first pressed, and true again after playback completes; while it is true
     * a press starts playback through play(), and otherwise a press pauses or resumes the existing
     * player.
     */
    private boolean isFirst = true;
    /**
     * Request code for RECORD_AUDIO; onRequestPermissionsResult calls doNext when the permission
     * is present after this request.
     */
    private static final int MY_PERMISSIONS_REQUEST_RECORD_AUDIO = 0;
    /**
     * Created in onCreate on the main looper; the stop button sends it message 1 once the recorder
     * has been stopped.
     */
    Handler recordFinishHandler = null;
    /**
     * Duration string that is sent to the server and checked against the one-minute minimum. It is
     * filled from the stop clock as "mm/ss" or "hh/mm/ss", from TimeUtil.getTimeByMillSecond when
     * a file is prepared or chosen, or from the server in netSelect.
     */
    private String timeLength = "";
    private String textTime = "";
    /**
     * Set when a recording is stopped; after that, recording again or choosing a file first asks
     * the user to confirm replacing the recording.
     */
    private boolean isAdd = false;

    /**
     * Mode extra. A value longer than 20 characters is the id of a recording to edit; the values
     * "tracer", "un" and "task" choose the follow-up after a new recording is saved.
     */
    private String type;
    /**
     * Forwarded to ChooseTapeActivity. In netKeep a non-empty value triggers postSave; it is sent
     * as taskChildId by postSaveTask and as passId by netEditUpload.
     */
    private String passListId;

    protected static final int REQUESTCODE_AUDIO_SELECT = 3;


    /**
     * Request code for READ_EXTERNAL_STORAGE; when it is granted, onRequestPermissionsResult opens
     * the file chooser.
     */
    private static final int MY_PERMISSIONS_REQUEST_READ_STORAGE = 12;
    /**
     * Player row, made visible once there is a source to preview.
     */
    @BindView(R.id.rl_record)
    RelativeLayout rlRecord;


    /**
     * 底部弹框view
     */
    private View chargeView; // 录音弹出窗
    /**
     * Clock fields in the recording popup; HmsUtil advances them while recording, and
     * recordFinishHandler reads them back as the recorded length.
     */
    private TextView hour;
    private TextView minute;
    private TextView second;

    /**
     * Stop button in the recording popup, registered with this activity so its click reaches the
     * tv_stop case.
     */
    private TextView stop;

    private ImageView ivAdmin;
    /**
     * Background of ivAdmin; it starts with a new recording and stops when the stop button is
     * pressed.
     */
    private AnimationDrawable animationDrawable;
    /**
     * Singleton recorder obtained in initView; doNext advances it through its states, and stop and
     * onDestroy both call stopRecord.
     */
    private AudioRecorder audioRecorder;

    /**
     * Builds the stop handler before super.onCreate, clears the application-wide PCM and WAV
     * lists, reads the mode extras, and loads shared audio when the screen was opened by a share
     * intent. ButterKnife.bind runs before loadSharedAudio, and loadSharedAudio needs rlRecord to
     * be bound. The popups are inflated after that.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Runs on the main looper when stop sends message 1. It sleeps 500 ms on that thread
        // before checking the WAV files, then turns the popup clock into timeLength and textTime
        // and loads the first WAV file into the player.
        recordFinishHandler = new Handler(Looper.myLooper()) {

            @Override
            public void handleMessage(Message msg) {
                try {
                    Thread.sleep(500);
                    if (FileUtils.getWavFiles().size() != 0) {


                        // A zero hour field drops the hour from both strings. For example, a clock
                        // of 00:02:15 gives timeLength "02/15" and textTime "02:15", while
                        // 01:02:15 gives "01/02/15" and "01:02:15".
                        if ("00".equals(hour.getText().toString().trim())) {
                            timeLength = minute.getText().toString().trim() + "/" + second.getText().toString().trim();
                            textTime = minute.getText().toString().trim() + ":" + second.getText().toString().trim();
                        } else {
                            textTime = hour.getText().toString().trim() + ":" + minute.getText().toString().trim() + ":" + second.getText().toString().trim();
                            timeLength = hour.getText().toString().trim() + "/" + minute.getText().toString().trim() + "/" + second.getText().toString().trim();
                        }

                        rlRecord.setVisibility(View.VISIBLE);
                        // initTotal(String) then replaces timeLength with the prepared player's
                        // formatted duration whenever that duration is positive.
                        initTotal(FileUtils.getWavFiles().get(0).getAbsolutePath());


                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

        };
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_addsoundspeech2);
        ButterKnife.bind(this);

        // These application-wide lists are cleared here and again in onDestroy, so no recording
        // left from an earlier visit is found.
        MyApplication.getIntance().pcmfileList.clear();
        MyApplication.getIntance().wavFileList.clear();

        type = getIntent().getStringExtra("type");
        passListId = getIntent().getStringExtra("passListId");

        // 接收分享
        Intent intent = getIntent();
        String action = intent.getAction();
        // This local holds the MIME type of the shared content and hides the mode field read just
        // above, so the field keeps the value of the "type" extra.
        String type = intent.getType();
        if (Intent.ACTION_SEND.equals(action) && type != null) {
            Uri uri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
            LogUtil.i("addtape==" + uri + "type==" + type);

            if (type.startsWith("audio/")) {
                loadSharedAudio(uri);
            } else if (type.startsWith("video/")) {
                // 视频不处理
            } else if (type.startsWith("*/")) {
                loadSharedAudio(uri);
            } else if (type.startsWith("*/*")) {
                loadSharedAudio(uri);
            }
        }
        // initChargeView must run before any recording starts, because doNext and
        // recordFinishHandler use the hour, minute and second views it finds in the popup.
        initView();
        initChargeView();
        initImgPopView();
        settingContent();


    }

    /**
     * Creates the progress Timer if none exists, so the cancel calls in play(), in the pause
     * branch and in onDestroy have an object to act on.
     */
    private void settingContent() {
        if (timer == null) {
            timer = new Timer();
        }
    }

    /**
     * Resolves the shared Uri to a file path. If the path points inside this app's data directory,
     * it only shows the unusable-recording toast. Otherwise the path becomes localUrl and is
     * prepared for preview.
     */
    private void loadSharedAudio(Uri uri) {
        String path = Uri2PathUtil.getRealPathFromUri(context, uri);
        if (isAppPrivatePath(path)) {
            ToastUtil.showCompletedToast(context, "该录音不可用，请重新选择或重新录制");
            return;
        }
        localUrl = path;
        rlRecord.setVisibility(View.VISIBLE);
        initTotal(localUrl);
    }

    /**
     * Compares canonical paths, so ".." segments and symbolic links are resolved before the prefix
     * test. For example, with a data dir of /data/data/app, "/data/data/app/../app/x.wav" becomes
     * "/data/data/app/x.wav" and matches. The appended separator keeps a sibling such as
     * "/data/data/app2" from matching. An empty path returns false, and a path that cannot be
     * resolved returns true, so the caller rejects it.
     */
    private boolean isAppPrivatePath(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        try {
            String target = new File(path).getCanonicalPath();
            String dataDir = new File(getApplicationInfo().dataDir).getCanonicalPath();
            return target.equals(dataDir) || target.startsWith(dataDir + File.separator);
        } catch (IOException e) {
            return true;
        }
    }

    /**
     * Chooses between edit and add mode from the length of type, loads the existing recording in
     * edit mode, and sets the seek bar so that releasing it moves playback.
     */
    @Override
    protected void initView() {
        super.initView();
        audioRecorder = AudioRecorder.getInstance();
        // The same length test on type appears in onClick and netSoundtoAliyun, where it decides
        // between updating and creating the record.
        if (!TextUtils.isEmpty(type)&&type.length()>20) {
            title.setText("编辑录音");
            netSelect();

        } else {
            title.setText("添加录音");
        }
        complete.setVisibility(View.VISIBLE);
        tvTime.setText(Util.getThisTime());

        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar arg0) {
                // The player is paused before seekTo and restarted only if it was playing, so a
                // paused player stays paused after the jump.
                if (player != null) {
                    boolean wasPlaying = player.isPlaying();
                    player.pause();
                    player.seekTo(arg0.getProgress());
                    if (wasPlaying) {
                        player.start();
                    }
                }

                // The default zone's raw offset is subtracted from the position before formatting,
                // the same adjustment MyHandler makes, so both writers of this label agree.
                current.setText(TimeUtil.getTimeByMillSecond(arg0.getProgress() - TimeZone.getDefault().getRawOffset()));
            }

            @Override
            public void onStartTrackingTouch(SeekBar arg0) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }
        });
    }

    /**
     * Replaces any existing player with a new one. The data source is set and async preparation
     * started on a background thread. When preparation finishes, the seek bar range and the total
     * label are set. A positive duration also overwrites timeLength, while zero or less shows the
     * unusable-recording toast. When WAV files exist, the url is used even if it is empty;
     * otherwise an empty url leaves the player unprepared.
     */
    private void initTotal(final String url) {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
        player = new MediaPlayer();
        // setDataSource can block on file or network access, so it runs off the main thread.
        // Exceptions are only logged, which leaves the player unprepared and the labels unchanged.
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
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
                    LogUtil.i(e.getMessage());

                }
            }
        }.start();
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                LogUtil.i("durcation  " + player.getDuration());
                // The range becomes the duration in milliseconds; a 95,000 ms file gives a maximum
                // of 95000, so each one-second timer tick moves the bar by about 1000.
                seekbar.setMax(player.getDuration());
                if (player.getDuration() > 0) {


                    timeLength = TimeUtil.getTimeByMillSecond((long) player.getDuration());

                    // The two replace calls turn "m" into ":" and drop "s", so a string such as
                    // "01m35s" is shown as "/01:35".
                    total.setText("/" + TimeUtil.generateTime((long) player.getDuration()).replace("m", ":").replace("s", ""));
                } else {
                    ToastUtil.showCompletedToast(context, "该录音不可用，请重新选择或重新录制");
                }

            }
        });
    }

    /**
     * Prepares the player the same way as initTotal(String), but leaves timeLength unchanged and
     * does not use its int argument.
     */
    private void initTotal(final String url, int notice) {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
        player = new MediaPlayer();
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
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
                seekbar.setMax(player.getDuration());
                if (player.getDuration() > 0) {
                    total.setText("/" + TimeUtil.generateTime((long) player.getDuration()).replace("m", ":").replace("s", ""));
                } else {
                    ToastUtil.showCompletedToast(context, "该录音不可用，请重新选择或重新录制");
                }

            }
        });
    }


    /**
     * Drives MyTimerTask once per second during playback. It is cancelled on pause, on completion
     * and in onDestroy. Resuming creates a new Timer, because a cancelled java.util.Timer cannot
     * schedule again.
     */
    private Timer timer;

    /**
     * Plays from currentpos milliseconds. It resets the player, loads the first WAV file, or else
     * localUrl, on a background thread, and once the player is prepared it seeks, starts and
     * restarts the progress timer. On completion the player is released and the icon, seek bar and
     * isFirst are reset, so the next press starts over.
     */
    public void play(final int currentpos) {
        if (player == null) {
            player = new MediaPlayer();
        }
        // reset returns the player to its idle state, so setDataSource is allowed again after
        // earlier use.
        player.reset();
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    if (FileUtils.getWavFiles().size() != 0) {

                        player
                                .setDataSource(FileUtils.getWavFiles().get(0).getAbsolutePath());
                        player.prepareAsync();
                    } else {
                        if (!TextUtils.isEmpty(localUrl)) {
                            player.setDataSource(localUrl);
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
                seekbar.setMax(player.getDuration());// 设置进景条的最大值
                player.seekTo(currentpos);
                mediaPlayer.start();
                // The old timer is cancelled and replaced with a new one; the first tick arrives
                // after 100 ms and then one arrives each second.
                timer.cancel();
                timer = new Timer();
                timer.schedule(new MyTimerTask(), 100, 1000);
            }
        });

        try {
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                @Override
                public void onCompletion(MediaPlayer mp) {
                    // After release the player is gone, so isFirst is set back to true to send the
                    // next play press through play(), which creates a new player.
                    player.release();
                    player = null;
                    timer.cancel();
                    play.setImageResource(R.mipmap.icon_play);
                    isFirst = true;
                    seekbar.setProgress(0);
                }
            });
        } catch (Exception e) {
            LogUtil.i("播放失败");
        }

    }

    @Override
    @OnClick({R.id.title_back, R.id.title_complete, R.id.play, R.id.iv_addluyin, R.id.tv_add_bendi})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back:
                //返回
                finish();
                break;
            case R.id.title_complete:
                //完成
                LogUtil.i("time=" + timeLength);
                // In edit mode the source is chosen in this order: a new recording, which is
                // uploaded without a title check; a chosen local file; and then the existing
                // network url, which is saved through netEditUpload without another upload. With
                // none of these, a duration or missing-recording toast is shown.
                if (!TextUtils.isEmpty(type)&&type.length()>20) {
                    if (FileUtils.getWavFiles() != null && FileUtils.getWavFiles().size() != 0) {//是否存在音频

                        netSoundtoAliyun(FileUtils.getWavFiles().get(0).getAbsolutePath());

                    } else {
                        if (!TextUtils.isEmpty(localUrl)) {
                            if (!TextUtils.isEmpty(name.getText().toString().trim())) {
                                netSoundtoAliyun(localUrl);
                            } else {
                                ToastUtil.showTest(context, "请填写标题");
                            }

                        } else {
                            if (!TextUtils.isEmpty(url)) {
                                if (!TextUtils.isEmpty(name.getText().toString().trim())) {
                                    netEditUpload(url);
                                } else {
                                    ToastUtil.showTest(context, "请填写标题");
                                }

                            } else {
                                // The value from TimeUtil.getMillSecondTimeBy is compared with 60
                                // to decide whether the minimum-length toast or the
                                // add-a-recording toast is shown.
                                if (!TextUtils.isEmpty(timeLength) && TimeUtil.getMillSecondTimeBy(timeLength) < 60) {
                                    ToastUtil.showCompletedToast(context, "音频时长不能小于一分钟");
                                } else {
                                    ToastUtil.showCompletedToast(context, "请添加录音");
                                }


                            }

                        }
                    }

                } else {
                    // In add mode, a recording or a chosen file is only uploaded when timeLength
                    // converts to more than 60. A converted value of exactly 60 falls through to
                    // the else branch, fails the "< 60" test there as well, and so shows the
                    // add-a-recording toast.
                    if (FileUtils.getWavFiles().size() != 0 && !TextUtils.isEmpty(timeLength) && TimeUtil.getMillSecondTimeBy(timeLength) > 60 * 1) {
                        //本地录音
                        if (!TextUtils.isEmpty(name.getText().toString().trim())){
                            netSoundtoAliyun(FileUtils.getWavFiles().get(0).getAbsolutePath());
                        }else {
                            ToastUtil.showTest(context,"请填写标题");
                        }


                    } else if (!TextUtils.isEmpty(localUrl) && !TextUtils.isEmpty(timeLength) && TimeUtil.getMillSecondTimeBy(timeLength) > 60 * 1) {
                        //选择的音频
                        if (!TextUtils.isEmpty(name.getText().toString().trim())){
                            netSoundtoAliyun(localUrl);
                        }else {
                            ToastUtil.showTest(context,"请填写标题");
                        }

                    } else {
                        if (!TextUtils.isEmpty(timeLength) && TimeUtil.getMillSecondTimeBy(timeLength) < 60) {
                            LogUtil.i("timelenth==" + TimeUtil.getMillSecondTimeBy(timeLength));
                            ToastUtil.showCompletedToast(context, "音频时长不能小于一分钟");
                        } else {
                            ToastUtil.showTest(context, "请添加录音");
                        }

                    }
                }


                break;
            // Every path into recording needs RECORD_AUDIO. Without it, the explanation dialog
            // asks for the permission, and the grant callback calls doNext.
            case R.id.iv_addluyin:
                //录音
                if (!TextUtils.isEmpty(type)&&type.length()>20) {
                    new AlertDialog.Builder(this)
                            .setTitle("温馨提示")
                            .setMessage("您已经添加了一段录音，继续操作将替换掉上一次的录音，是否继续？")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {// 设置确定按钮
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    if (ContextCompat.checkSelfPermission(AddTapeKeepActivity.this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                                        showDialogTipUserRequestRecordPermission();
                                    } else {
                                        ivAdd.setVisibility(View.GONE);
                                        doNext();
                                    }
                                }

                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() { // 设置取消按钮
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    }).create().show();

                } else {
                    if (isAdd) {
                        new AlertDialog.Builder(this)
                                .setTitle("温馨提示")
                                .setMessage("您已经添加了一段录音，继续操作将替换掉上一次的录音，是否继续？")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {// 设置确定按钮
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                        if (ContextCompat.checkSelfPermission(AddTapeKeepActivity.this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                                            showDialogTipUserRequestRecordPermission();
                                        } else {
                                            // Confirming a replacement clears the clock, both file
                                            // lists and the total label before the fresh recording
                                            // starts.
                                            HmsUtil.getInstance().clear();
                                            MyApplication.getIntance().pcmfileList.clear();
                                            MyApplication.getIntance().wavFileList.clear();
                                            hour.setText("00");
                                            minute.setText("00");
                                            second.setText("00");

                                            total.setText("/00:00");

                                            ivAdd.setVisibility(View.GONE);
                                            doNext();
                                        }
                                    }

                                }).setNegativeButton("取消", new DialogInterface.OnClickListener() { // 设置取消按钮
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).create().show();
                    } else {
                        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                            showDialogTipUserRequestRecordPermission();
                        } else {
                            ivAdd.setVisibility(View.GONE);
                            doNext();
                        }
                    }

                }
                break;
            case R.id.play:
                //播放
                if (isFirst) {
                    isFirst = false;
                    play.setImageResource(R.mipmap.addsoundspeech_ing);
                    if (FileUtils.getWavFiles().size() != 0) {
                        play(seekbar.getProgress());
                    } else {
                        if (!TextUtils.isEmpty(localUrl)) {
                            play(seekbar.getProgress());
                        } else {
                            player.start();
                        }
                    }
                } else {
                    if (player.isPlaying()) {
                        player.pause();
                        play.setImageResource(R.mipmap.icon_play);
                        timer.cancel();
                    } else {
                        play.setImageResource(R.mipmap.addsoundspeech_ing);
                        // Resuming seeks to the seek bar position first, so a drag made while
                        // paused takes effect, then schedules a new timer whose first tick is
                        // immediate.
                        player.seekTo(seekbar.getProgress());
                        player.start();
                        timer = new Timer();
                        timer.schedule(new MyTimerTask(), 0, 1000);
                    }
                }
                break;
            // The album view in the task-list popup logs the last saved recording id against the
            // task, and both popup buttons close the popup.
            case R.id.pop_img_album:
                //记录
                postSaveTask(id);
                PopupWindowUtil.dismiss(context, sharePop, popLinear);

                break;
            case R.id.pop_img_cancel:
                PopupWindowUtil.dismiss(context, sharePop, popLinear);
                break;
            case R.id.tv_add_bendi:
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // Request code 12 asks for the storage permission;
                    // onRequestPermissionsResult opens ChooseTapeActivity with request code 2 when
                    // it is granted.
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_READ_STORAGE);
                } else {
                    ChooseTapeActivity.startIntent(this, type, passListId, "true", 2);
                }
                break;
            // Stops the animation, the clock and the recorder, closes the popup and marks a
            // recording as added. Message 1 then lets recordFinishHandler compute the length and
            // load the file.
            case R.id.tv_stop://停止录音
                if (null != animationDrawable) {
                    if (animationDrawable.isRunning()) {
                        animationDrawable.stop();
                    }
                }
                ivAdd.setVisibility(View.VISIBLE);
                PopupWindowUtil.dismiss(context, sharePop, popLinear);
                HmsUtil.getInstance().stopHms();
                audioRecorder.stopRecord(context);
                isAdd = true;
                recordFinishHandler.sendEmptyMessage(1);

                break;

            default:
                break;

        }

    }

    /**
     * Handles timer ticks on the looper it was built with, and does nothing once the weakly held
     * activity has been collected. Message 1 copies the player's position into the seek bar and
     * the elapsed label. Exceptions, including the one thrown after the player has been released
     * and set to null, are printed and ignored.
     */
    class MyHandler extends Handler {

        WeakReference<AddTapeKeepActivity> mactivity;

        public MyHandler(Looper looper, AddTapeKeepActivity activity) {
            super(looper);
            mactivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            AddTapeKeepActivity activity = mactivity.get();
            if (null == activity) {
                return;
            }

            if (msg.what == 1) {
                try {
                    seekbar.setProgress(player.getCurrentPosition());
                    current.setText(TimeUtil.getTimeByMillSecond(player.getCurrentPosition() - TimeZone.getDefault().getRawOffset()));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        }

    }

    /**
     * Built during field initialization on the thread that constructs the activity, which is the
     * main thread, so MyHandler's view updates run there.
     */
    MyHandler handler = new MyHandler(Looper.myLooper(), this);

    /**
     * Runs on the Timer's own thread, so it only posts message 1 and leaves every view change to
     * handler.
     */
    class MyTimerTask extends TimerTask {

        @Override
        public void run() {
            Message message = Message.obtain();
            message.what = 1;
            handler.sendMessage(message);
        }

    }

    /**
     * Handles the reply from ChooseTapeActivity, which is started with request code 2 from onClick
     * or onRequestPermissionsResult. Its "file" and "duration" extras become localUrl and
     * timeLength, and the file is then prepared for preview. The duration is parsed with
     * Long.valueOf, so a non-numeric value throws NumberFormatException.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must equal 2, so a cancelled pick, which returns result code 0, changes
        // nothing.
        if (requestCode == resultCode&&requestCode==2){
            if (isAdd) {
                new AlertDialog.Builder(this)
                        .setTitle("温馨提示")
                        .setMessage("您已经添加了一段录音，继续操作将替换掉上一次的录音，是否继续？")
                        .setPositiveButton(
                                "确定",
                                new DialogInterface.OnClickListener() {// 设置确定按钮
                                    @Override
                                    public void onClick(
                                            DialogInterface dialog,
                                            int which) {


                                        // When a recording already exists, the result is read
                                        // inside the dialog listener only after the user confirms;
                                        // cancelling keeps the earlier source.
                                        localUrl = data.getStringExtra("file");
                                        String localTitle = data.getStringExtra("title");
                                        String duration = data.getStringExtra("duration");
                                        timeLength = TimeUtil.getTimeByMillSecond(Long.valueOf(duration));
                                        textTime = TimeUtil.getTimeByMillSecond(Long.valueOf(duration));
                                        rlRecord.setVisibility(View.VISIBLE);

                                        if (FileUtils.getWavFiles() != null)
                                            FileUtils.getWavFiles().clear();

                                        initTotal(localUrl);

                                    }
                                }).setNegativeButton("取消",
                        new DialogInterface.OnClickListener() { // 设置取消按钮
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {

                            }
                        }).create().show();

            } else {
                // When nothing has been recorded yet, the chosen file is applied at once without
                // asking.
                localUrl = data.getStringExtra("file");
                String localTitle = data.getStringExtra("title");
                String duration = data.getStringExtra("duration");
                timeLength = TimeUtil.getTimeByMillSecond(Long.valueOf(duration));
                textTime = TimeUtil.getTimeByMillSecond(Long.valueOf(duration));
                rlRecord.setVisibility(View.VISIBLE);
                initTotal(localUrl);
            }
        }

    }

    /**
     * A granted storage permission opens the chooser with request code 2. For the recording
     * request, this code checks the permission again instead of reading grantResults, and calls
     * doNext only if it is now granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == MY_PERMISSIONS_REQUEST_READ_STORAGE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                ChooseTapeActivity.startIntent(this, type, passListId, "true", 2);
            } else {
                Toast.makeText(context, "请打开存储权限", Toast.LENGTH_SHORT).show();
            }
            return;

        } else {
            if (requestCode == MY_PERMISSIONS_REQUEST_RECORD_AUDIO) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "请开启录音权限", Toast.LENGTH_SHORT).show();
                } else {
                    doNext();
                }
            }
        }

    }

    /**
     * Reports a saved recording as classId with type "5", together with the meal, pass and active
     * ids held by the application object; unitId is added only when type is "un". The map goes
     * through Gson into a JSONObject. If that parse fails, myJsonObject keeps its previous value.
     */
    public void postSave(String id) {
        //  界面提交数据
        final Map<String, Object> map = new HashMap<>();
        // 添加map to json代码
        map.put("userId",
                MyApplication.spUtil.get("account"));
        map.put("mealId", MyApplication.getIntance().mealId);
        map.put("passId", MyApplication.getIntance().passId);
        if (!TextUtils.isEmpty(type) && type.equals("un")) {

            map.put("unitId", MyApplication.getIntance().unitId);
        }
        map.put("activeId", MyApplication.getIntance().activeId);
        map.put("type", "5");
        map.put("classId", id);


        Gson gson = new Gson();
        String toJson = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(toJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(
                context,
                "http://app-server.example:8080/telephone-operator/track/saveUserPassInfoByOrg.do",
                myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

                    @Override
                    public void OnSuccess(String response) {
                        Log.i("aa", "post请求成功" + response);
                        Gson gson = new Gson();
                        TeamInfo teamInfo = gson.fromJson(response.toString(),
                                TeamInfo.class);
                        teamInfo.code.equals("0");
                    }
                });
    }

    /**
     * Sends the saved record id as dataId to the conversion endpoint, and only logs the response.
     * netKeep calls it only when the uploaded path does not end in .mp3, .m4a or .wav.
     */
    public void transcoDing(String id) {
        //  界面提交数据
        final Map<String, Object> map = new HashMap<>();
        // 添加map to json代码


        map.put("userId",
                MyApplication.spUtil.get("account"));
        map.put("dataId", id);


        Gson gson = new Gson();
        String toJson = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(toJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(
                context,
                "http://app-server.example:9002/jt/recording/audioConversion",
                myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

                    @Override
                    public void OnSuccess(String response) {
                        Log.i("aa", "转码post请求成功" + response);
                    }
                });
    }

    /**
     * Id returned by the last successful netKeep, or empty. The album button in the task-list
     * popup passes it to postSaveTask.
     */
    private String id;

    /**
     * Logs the saved recording as the target of the task child in passListId, with type "2". A
     * response code of "0" broadcasts BROADCAST_TASK with id "3" and finishes the screen unless it
     * is already finishing.
     */
    public void postSaveTask(String id) {
        //  界面提交数据
        final Map<String, Object> map = new HashMap<>();
        // 添加map to json代码
        map.put("userId",
                MyApplication.spUtil.get("account"));
        map.put("taskChildId", passListId);
        map.put("type", "2");
        map.put("targetId", id);


        Gson gson = new Gson();
        String toJson = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(toJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(
                context,
                "http://app-server.example:9002/jt/taskTrain/addUserTaskLog",
                myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {

                    @Override
                    public void OnSuccess(String response) {
                        Log.i("aa", "post请求成功" + response);
                        Gson gson = new Gson();
                        ResponseBeanInfo responseBeanInfo = gson.fromJson(response.toString(), ResponseBeanInfo.class);
                        if (responseBeanInfo.getCode().equals("0")) {
                            Intent intent = new Intent();
                            intent.setAction(BROADCAST_TASK);
                            intent.putExtra("id", "3");
                            sendBroadcast(intent);

                            if (!isFinishing())
                                finish();

                        }
                    }


                });
    }

    private String BROADCAST_TASK = "ref_Task";

    /**
     * Creates the recording record using the uploaded path as content. On success it closes the
     * wait dialog, disables the record button, sets result code 4 and keeps the returned id. It
     * then sends the follow-up that matches type, and either shows the task popup or finishes.
     */
    private void netKeep(final String RootPathimgsound) {
        VolleyUtil.post(
                context,
                "http://app-server.example:8080/telephone-operator/recording/addrecording.do",
                new VolleyUtil.OnSuccessListener() {

                    @Override
                    public void OnSuccess(BaseInfo baseInfo) {
                        if (context != null && !isFinishing()) {
                            Tools.dismissWaitDialog();
                        }
                        ivAdd.setEnabled(false);
                        ToastUtil.showCompletedToast(context, "保存成功");
                        setResult(4);
                        id = "";
                        if (baseInfo != null && !TextUtils.isEmpty(baseInfo.getId())) {
                            id = String.valueOf(baseInfo.getId());
                            // For example, a path ending in ".aac" gets a conversion request,
                            // while one ending in ".wav" does not.
                            if (!RootPathimgsound.endsWith(".mp3") && !RootPathimgsound.endsWith(".m4a") && !RootPathimgsound.endsWith(".wav"))
                                transcoDing(id);


                        } else {
                            id = "";
                        }

                        // "tracer" increments the application's record counter and broadcasts
                        // ref_tracer, and "un" increments recordNum and broadcasts ref_tracer_un;
                        // both then call postSave when passListId is set. "task" goes straight to
                        // postSaveTask.
                        if (!TextUtils.isEmpty(type) && type.equals("tracer")) {
                            MyApplication.getIntance().record = Integer.valueOf(MyApplication.getIntance().record) + 1;

                            Intent intent = new Intent();
                            intent.setAction("ref_tracer");
                            intent.putExtra("id", "4");
                            sendBroadcast(intent);

                            if (!TextUtils.isEmpty(passListId)) {
                                postSave(id);
                            }
                        } else {
                            if (!TextUtils.isEmpty(type) && type.equals("un")) {


                                MyApplication.getIntance().recordNum = MyApplication.getIntance().recordNum + 1;
                                Intent intent = new Intent();
                                intent.setAction("ref_tracer_un");
                                intent.putExtra("id", "4");
                                sendBroadcast(intent);

                                if (!TextUtils.isEmpty(passListId)) {
                                    postSave(id);
                                }

                            } else {
                                if (!TextUtils.isEmpty(type) && type.equals("task")) {
                                    postSaveTask(id);
                                }
                            }

                        }

                        // A non-empty trainToDoList keeps the screen open behind the task-list
                        // popup; an empty one finishes the screen at once.
                        if (trainToDoList != null && trainToDoList.size() > 0) {
                            sharePop = PopupWindowUtil.showPopImgNoDiss(context, taskListView, popLinear);
                        } else {
                            finish();
                        }
                    }
                },
                new VolleyUtil.OnPostListener() {

                    @Override
                    public Map<String, String> getPostParams() {
                        // content is the uploaded path, and timeLength is whichever form was
                        // written last: the stop clock, a prepared duration, a chosen file's
                        // duration or the server's value.
                        LogUtil.i("timelength   " + timeLength + "\t content " + RootPathimgsound + "\t  title " + name.getText().toString().trim() + "\t remark " + notice.getText().toString().trim());

                        VolleyUtil.PostValues.put("timeLength", timeLength);
                        VolleyUtil.PostValues.put("content", RootPathimgsound);//本地或网络的地址
                        VolleyUtil.PostValues.put("title", name.getText().toString().trim());
                        return VolleyUtil.PostValues.put("remark", notice.getText().toString().trim());
                    }

                });
    }

    /**
     * Loads the recording whose id is type, fills in the title and remark, and when a content url
     * is present prepares it for preview with its stored length and shows the player row.
     */
    private void netSelect() {
        DialogUtil.showLoading(context, true);
        VolleyUtil.post(this, "http://app-server.example:8080/telephone-operator/recording/selectOneWords.do ", new VolleyUtil.OnSuccessListener() {
                    @Override
                    public void OnSuccess(BaseInfo baseInfo) {
                        DialogUtil.dismissLoading();
                        name.setText(baseInfo.getTitle());
                        notice.setText(baseInfo.getRemark());
                        url = baseInfo.getContent();
                        if (!TextUtils.isEmpty(url)) {
                            textTime = baseInfo.getTimeLength();
                            timeLength = baseInfo.getTimeLength();
                            initTotal(url);
                            rlRecord.setVisibility(View.VISIBLE);
                        }

                    }
                },
                new VolleyUtil.OnPostListener() {
                    @Override
                    public Map<String, String> getPostParams() {
                        return VolleyUtil.PostValues.put("id", type);
                    }
                });
    }

    /**
     * Extra keys that startIntent uses for the sound path and its duration.
     */
    private static final String SOUNDPATH = "soundpath",
            TIME_LENGTH = "time_length";

    /**
     * Action that netEditUpload broadcasts after an update, with type "ok" and the current title.
     */
    private static String BROADCAST_ACTION = "edit";

    /**
     * Opens this screen with the given extras. The context is cast to Activity before
     * startActivity, so it must be an Activity.
     */
    public static void startIntent(Context context, String soundPath, String timeLength, String type, String passListId) {
        Intent intent = new Intent(context, AddTapeKeepActivity.class);
        intent.putExtra(SOUNDPATH, soundPath);
        intent.putExtra(TIME_LENGTH, timeLength);
        intent.putExtra("type", type);
        intent.putExtra("passListId", passListId);
        ((Activity) context).startActivity(intent);
    }

    /**
     * Shows a wait dialog and uploads the file under "audio/". The returned root path plus file
     * name becomes the stored address, which updates the record in edit mode or creates one
     * otherwise. On failure the dialog is closed and the error only logged, so the user stays on
     * the screen and can press complete again.
     */
    private void netSoundtoAliyun(final String s) {
        Tools.showWaitDialog(this, "录音正在云存储,需要几分钟\n请耐心等待");

        AliyunUploadUtils.getInstance(this).uploadSound(s, "audio/", new AliUpLoadCallBack() {
                    @Override
                    public void onSuccess(String rootPath, String middlePath, String fileName) {
                        LogUtil.i("RootPathimgsound     " + rootPath + fileName);

                        if (!TextUtils.isEmpty(type)&&type.length()>20) {
                            netEditUpload(rootPath + fileName);
                        } else {
                            netKeep(rootPath + fileName);
                        }

                    }

                    @Override
                    public void onFailure(String s, OSSException e) {
                        LogUtil.i("RootPathimgsound   fail " + e.toString());
                        Tools.dismissWaitDialog();

                    }
                }

        );


    }

    /**
     * Moves the recorder one step based on its status. From not-ready it starts the clock, names a
     * file after the current time, starts recording, and shows the recording popup with its
     * animation. While recording, it pauses both the clock and the recorder. From any other status
     * it resumes both. IllegalStateException from the recorder is logged and swallowed.
     */
    public void doNext() {

        try {
            if (audioRecorder.getStatus() == AudioRecorder.Status.STATUS_NO_READY) {

                HmsUtil.getInstance().startHms(hour, minute, second);
                // "HH" is the 24-hour field, so 14:05:09 is written as "140509".
                String fileName = new SimpleDateFormat(
                        "yyyyMMddHHmmss").format(new Date());
                audioRecorder.createDefaultAudio(fileName);
                audioRecorder.startRecord(null);
                sharePop = PopupWindowUtil.showPopImgNoDiss(context, chargeView, popLinear);

                if (null != animationDrawable) {
                    if (!animationDrawable.isRunning()) {
                        animationDrawable.start();
                    }
                }

            } else if (audioRecorder.getStatus() == AudioRecorder.Status.STATUS_START) {
                HmsUtil.getInstance().stopHms();
                audioRecorder.pauseRecord();

            } else {
                HmsUtil.getInstance().startHms(hour, minute, second);

                audioRecorder.startRecord(null);
            }

        } catch (IllegalStateException e) {

            LogUtil.i("IllegalStateException :" + e.getMessage());
        }

    }

    private TextView album;
    private TextView cancel;
    private TextView taskTitle;

    private View taskListView;
    private RecyclerView recyclerView;

    /**
     * Inflates the task-list popup once, sends clicks on its two buttons to onClick, and gives its
     * recycler view a vertical linear layout.
     */
    private void initImgPopView() {
        taskListView = getLayoutInflater().inflate(R.layout.me_pop_tasklist_view, null);
        album = (TextView) taskListView.findViewById(R.id.pop_img_album);
        cancel = (TextView) taskListView.findViewById(R.id.pop_img_cancel);
        taskTitle = (TextView) taskListView.findViewById(R.id.tasktitle);
        recyclerView = (RecyclerView) taskListView.findViewById(R.id.xrecyclerview);
        XRecyclerUtil.initRecyclerViewLinearNor(context, recyclerView, LinearLayoutManager.VERTICAL);


        album.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    /**
     * Inflates the recording popup and keeps its clock fields, stop button and animation. The
     * image's background must be an AnimationDrawable, or the cast throws during onCreate.
     */
    private void initChargeView() {
        chargeView = LayoutInflater.from(context).inflate(R.layout.popup_luyin,
                null);
        hour = (TextView) chargeView.findViewById(R.id.hour);
        minute = (TextView) chargeView.findViewById(R.id.minute);
        second = (TextView) chargeView.findViewById(R.id.second);

        stop = (TextView) chargeView.findViewById(R.id.tv_stop);
        ivAdmin = (ImageView) chargeView.findViewById(R.id.iv_admin);

        animationDrawable = (AnimationDrawable) ivAdmin.getBackground();
        stop.setOnClickListener(this);
    }

    /**
     * List that decides, after netKeep succeeds, whether the task-list popup is shown or the
     * screen finishes.
     */
    private List<TeamInfo.Info> trainToDoList = new ArrayList<>();

    /**
     * Dialog that cannot be cancelled. Its positive button requests RECORD_AUDIO with request code
     * 0, and its negative button closes the whole screen.
     */
    private void showDialogTipUserRequestRecordPermission() {

        new androidx.appcompat.app.AlertDialog.Builder(this)
                .setTitle("录音权限不可用")
                .setMessage("需要开启录音权限才可以录制录音")
                .setPositiveButton("立即开启",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {

                                ActivityCompat.requestPermissions(AddTapeKeepActivity.this,
                                        new String[]{
                                                Manifest.permission.RECORD_AUDIO},
                                        MY_PERMISSIONS_REQUEST_RECORD_AUDIO);
                            }
                        }).setNegativeButton("取消",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {


                        finish();
                    }
                }).setCancelable(false).show();
    }


    /**
     * Stops any recording, releases the player and cancels the timer.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        HmsUtil.getInstance().clear();
        audioRecorder.stopRecord(context);
        if (player != null) {
            player.release();
            player = null;

        }
        timer.cancel();
        // The application-wide lists are cleared again so the next visit starts without this
        // session's recording, and a loading dialog that is still showing is dismissed.
        MyApplication.getIntance().pcmfileList.clear();
        MyApplication.getIntance().wavFileList.clear();

        if (null != DialogUtil.dialog) {
            if (DialogUtil.isShow())
                DialogUtil.dismissLoading();
        }
    }

    /**
     * Back is always consumed; it finishes the screen only when no popup is showing, so an open
     * recording or task-list popup keeps the user on this screen.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {// 按了返回键，但popwindow不消失
            System.out.println("按下了back键   onKeyDown()");
            if (sharePop != null) {
                sharePop.setFocusable(true);
            }
            if (sharePop == null || !sharePop.isShowing()) {
                finish();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Updates the existing recording whose id is type. Title and remark are always sent, content
     * only for a non-empty path, and passId with type "3" only when passListId is set. On success
     * it closes the wait dialog, sets result 4, broadcasts BROADCAST_ACTION with the title, and
     * finishes the screen.
     */
    private void netEditUpload(final String filename) {


        VolleyUtil.post(
                this,
                "http://app-server.example:8080/telephone-operator/recording/updateWords.do",
                new VolleyUtil.OnSuccessListener() {

                    @Override
                    public void OnSuccess(BaseInfo baseInfo) {
                        Tools.dismissWaitDialog();


                        setResult(4);
                        Intent intentBroadcast = new Intent();
                        intentBroadcast.setAction(BROADCAST_ACTION);
                        intentBroadcast.putExtra("type", "ok");
                        intentBroadcast.putExtra("title", name.getText().toString());
                        sendBroadcast(intentBroadcast);
                        ToastUtil.showCompletedToast(context, "保存成功");
                        finish();

                    }
                },
                new VolleyUtil.OnPostListener() {

                    @Override
                    public Map<String, String> getPostParams() {
                        VolleyUtil.PostValues.put("title", name.getText().toString().trim());

                        if (!TextUtils.isEmpty(filename))
                            VolleyUtil.PostValues.put("content", filename);//本地或网络的地址
                        if (!TextUtils.isEmpty(passListId)) {
                            VolleyUtil.PostValues.put("passId", passListId);
                            VolleyUtil.PostValues.put("type", "3");
                        }
                        VolleyUtil.PostValues.put("remark", notice.getText().toString());
                        return VolleyUtil.PostValues.put("id", type);
                    }
                });

    }


}
