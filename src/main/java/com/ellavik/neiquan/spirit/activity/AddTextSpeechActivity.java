/*
 * Lets the user add a new text script, or edit an existing one, in a rich-text editor that mixes
 * paragraphs and images, and play back an attached audio clip. In edit mode, netSelect loads the
 * record, showDataSync parses its HTML back into editor blocks, and initTotal prepares the audio.
 * Saving runs in order: getEditData2 collects the blocks, netToAliyun uploads each local image,
 * getEditData builds the HTML body, then netKeep or netEditUpload posts it. Recording is driven by
 * the AudioRecorder singleton and HmsUtil through a popup. Playback progress reaches the UI
 * through MyTimerTask posting messages to MyHandler.
 */
package com.ellavik.neiquan.spirit.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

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
import com.ellavik.neiquan.spirit.util.HeadImgUtil;
import com.ellavik.neiquan.spirit.util.HmsUtil;
import com.ellavik.neiquan.spirit.util.LogUtil;
import com.ellavik.neiquan.spirit.util.PixelUtil;
import com.ellavik.neiquan.spirit.util.PopupWindowUtil;
import com.ellavik.neiquan.spirit.util.StringUtils;
import com.ellavik.neiquan.spirit.util.TimeUtil;
import com.ellavik.neiquan.spirit.util.ToastUtil;
import com.ellavik.neiquan.spirit.util.Tools;
import com.ellavik.neiquan.spirit.util.Util;
import com.ellavik.neiquan.spirit.util.aliyun.AliUpLoadCallBack;
import com.ellavik.neiquan.spirit.util.aliyun.AliyunUploadUtils;
import com.ellavik.neiquan.spirit.util.recoder.AudioRecorder;
import com.ellavik.neiquan.spirit.util.recoder.FileUtils;
import com.ellavik.neiquan.spirit.util.volley.VolleyUtil;
import com.sendtion.xrichtext.RichTextEditor;
import com.xinlan.imageeditlibrary.editimage.utils.ImageUtils;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The listener interface also serves views that ButterKnife does not bind: the image popup items
 * and the stop button in the recording popup are wired to the same onClick by hand.
 */
public class AddTextSpeechActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.title_back)
    ImageView back;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.title_complete)
    TextView complete;
    @BindView(R.id.et_new_content)
    RichTextEditor richTextEditor;
    @BindView(R.id.current)
    TextView current;
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.play)
    ImageView play;
    @BindView(R.id.seekbar)
    SeekBar seekbar;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_addluyin)
    ImageView ivAddLuyin;
    @BindView(R.id.ll_luyin)
    LinearLayout llLuyin;
    @BindView(R.id.addtextspeech_notice)
    EditText notice;
    @BindView(R.id.addtextspeech_name)
    EditText name;
    private Context context = this;
    @BindView(R.id.pop_linear)
    LinearLayout popLinear;


    /**
     * Request code for the camera intent; onActivityResult reacts only to this code with
     * RESULT_OK.
     */
    private static final int REQUEST_CODE_CAMERA = 1;
    /**
     * Image sources gathered by getEditData2 in editor order. netToAliyun overwrites each local
     * entry with its uploaded URL, so getEditData reads final addresses by position.
     */
    private String localSelectedFilePath = "";
    private List<String> listImgPath=new ArrayList<>();
    /**
     * Collects one entry per image that is already remote or has finished uploading. Once its size
     * equals listImgPath's, every image is ready and getEditData runs.
     */
    private List<String> listImgUrl = new ArrayList<>();

    private View imgView;
    private TextView album;
    private TextView takephoto;
    private TextView cancel;
    private PopupWindow imgPop;
    private static final int MY_PERMISSIONS_REQUEST_CAMERA = 11; //相机权限
    /**
     * Request code for the storage permission asked for from the album dialog;
     * onRequestPermissionsResult opens the picker when it is granted.
     */
    private static final int MY_PERMISSIONS_REQUEST_WEITER_FILE=12;
    private int screenWidth;
    private int screenHeight;
    private Uri imageUri;
    private Subscription subsInsert;
    private Subscription subsLoading;
    /**
     * Intent extra with more than one role: longer than 20 characters means edit mode, and the
     * value is sent as the record id; "task" and "un" pick follow-up requests after saving.
     */
    private String type;
    private AudioRecorder audioRecorder;
    private PopupWindow sharePop;
    private View chargeView;
    private TextView hour;
    private TextView minute;
    private TextView second;
    private ImageView ivAdmin;
    private TextView stop;
    private AnimationDrawable animationDrawable;

    private MediaPlayer player = null;
    private Timer timer;
    /**
     * True until the first tap on play builds a fresh player; the completion listener sets it back
     * to true after the player is released.
     */
    private boolean isFirst = true;
    Handler progressHandler = null;
    /**
     * Both timeLength and textTime take the server's time length in netSelect; textTime becomes
     * the total label once the player is prepared.
     */
    private String timeLength = "";
    private String textTime = "";
    private String content = "";
    /**
     * Remote audio address loaded in edit mode; initTotal and play use it as the player's data
     * source when it is not empty.
     */
    private String url = "";
    private String passListId;

    /**
     * Bound to the looper of the thread that creates the activity, normally the main thread, so
     * timer ticks sent from the Timer thread are handled where the views can be touched.
     */
    MyHandler handler = new MyHandler(Looper.myLooper(), this);

    /**
     * Fixed file that the camera app is told to write to; onActivityResult reads the photo back
     * from this same path.
     */
    private static final String IMAGE_FILE_LOCATION = "file:///sdcard/iimg.jpg";

    class MyHandler extends Handler {
        /**
         * The activity is held weakly, so a message still queued after the activity is collected
         * is dropped rather than handled.
         */
        WeakReference<AddTextSpeechActivity> mactivity;

        public MyHandler(Looper looper, AddTextSpeechActivity activity) {
            super(looper);
            this.mactivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            AddTextSpeechActivity mac = this.mactivity.get();
            if (mac == null) {
                return;
            }

            // What 1 is the timer tick from MyTimerTask: it copies the player position into the
            // seekbar and the current label. The raw offset of the default zone is subtracted
            // before formatting, the same way onStopTrackingTouch does, so both updates show the
            // same text.
            switch (msg.what) {

                case 1:
                    // The player can be released and set to null by the completion listener while
                    // ticks are still queued; the catch absorbs the exception that results.
                    try {
                        seekbar.setProgress(player.getCurrentPosition());
                        current.setText(TimeUtil.getTimeByMillSecond(player.getCurrentPosition() - TimeZone.getDefault().getRawOffset()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;


            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The camera output address is fixed before anything else runs, so toCamera and
        // onActivityResult agree on the file.
        imageUri = Uri.parse(IMAGE_FILE_LOCATION);
        // Keeps the display on while the screen is open, so recording and playback are not cut off
        // by screen timeout.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_addtextspeech);
        // Binding has to happen before initView and the popup setup, since they use the bound
        // views.
        ButterKnife.bind(this);
        type = getIntent().getStringExtra("type");
        passListId=getIntent().getStringExtra("passListId");
        initView();
        initChargeView();
        initImgPopView();
    }

    @Override
    protected void initView() {
        super.initView();
        // A type longer than 20 characters is taken as an existing record id; netSelect then fills
        // the editor from the server. The blank hint keeps the empty editor quiet until the loaded
        // content arrives.
        if (!TextUtils.isEmpty(type) && type.length()>20) {
            title.setText("编辑文本话术");
            richTextEditor.setRtTextInitHint(" ");
            netSelect();

        } else {
            title.setText("添加文本话术");

        }

        complete.setText("完成");
        complete.setVisibility(View.VISIBLE);
        // AudioRecorder is a shared singleton, so its status can carry over from an earlier
        // screen; doNext branches on it.
        audioRecorder = AudioRecorder.getInstance();
        screenWidth = PixelUtil.getScreenWidth(this);
        screenHeight = PixelUtil.getScreenHeight(this);


        Calendar ca = Calendar.getInstance();
        int year = ca.get(Calendar.YEAR);
        int month = ca.get(Calendar.MONTH) + 1;
        int day = ca.get(Calendar.DAY_OF_MONTH);
        int hour = ca.get(Calendar.HOUR_OF_DAY);
        int minute = ca.get(Calendar.MINUTE);
        int second = ca.get(Calendar.SECOND);


        long now = System.currentTimeMillis();
        Calendar nowDate = Calendar.getInstance();
        nowDate.setTimeInMillis(now);
        // The AM/PM marker comes from a second Calendar read of the clock; the 12-hour conversion
        // below uses the hour from the first read.
        int amPmNow = nowDate.get(Calendar.AM_PM); //获取amPm，当前时间所在范围
        String strAmPmNow = (amPmNow == Calendar.AM) ? "上午" : "下午";
        // Converts to a 12-hour clock only above 12. For example 15 becomes 3, while 12 and 0 are
        // shown as they are.
        if (hour > 12) {
            hour = hour - 12;
        }
        String mins = minute + "";
        // Pads single-digit minutes, so minute 7 shows as "07" and 15:07 reads as the afternoon
        // marker followed by 3:07.
        if (Integer.valueOf(mins) < 10) {
            mins = "0" + minute;
        }

        tvTime.setText(year + "/" + month + "/" + day + "     " + strAmPmNow + hour + ":" + mins);
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // Seeking is applied only when the finger lifts. The player is paused, moved and
            // restarted so playback resumes at the chosen position, and the label is updated even
            // when no player exists yet.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                if (player != null) {
                    player.pause();
                    player.seekTo(seekBar.getProgress());
                    player.start();
                }
                current.setText(TimeUtil.getTimeByMillSecond(seekBar.getProgress() - TimeZone.getDefault().getRawOffset()));

            }
        });

    }

    //关闭软键盘
    private void closeSoftKeyInput() {
        // Hides the keyboard only when the input manager is active and the focused view is
        // attached to a window token.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && imm.isActive()) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    //获取数据，图片使用上传后返回的路径
    private void getEditData() {
        // Runs only after every image has a remote address. Text blocks are HTML-escaped and
        // wrapped in paragraphs; image blocks become img tags whose src is taken from listImgPath
        // by an index that advances one per image.
        List<RichTextEditor.EditData> editList = richTextEditor.buildEditData();
        StringBuffer content = new StringBuffer();
        int i=0;
        for (RichTextEditor.EditData itemData : editList) {
            if (itemData.inputStr != null) {
                content.append("<p>" + TextUtils.htmlEncode(itemData.inputStr) + "\n</p>");
            } else if (itemData.imagePath != null) {
                content.append("<div\tclass=\"mui-col-sm-12 mui-col-xs-12\" style=\"margin-top: 30px;\"><img\tsrc=");
                content.append("\""+listImgPath.get(i)+"\"");
                content.append("></div>");
                i++;
            }
        }
        this.content = content.toString();
        this.content.replaceAll("&nbsp;", " ");
        // Newlines, including the one closing each paragraph, are turned into line breaks; the
        // body is then wrapped in htmlHead2 and closed.
        this.content = this.content.replaceAll("\n", "<br/>");
        this.content = htmlHead2 + this.content + "</body></html>";
        // The same length test as in initView picks between updating the record and creating a new
        // one.
        if (!TextUtils.isEmpty(type) && type.length()>20) {
            netEditUpload(this.content);
        } else {
            netKeep();
        }


    }
    //本地编辑内容

    private void getEditData2() {
        // Entry point for saving. Images and text are split out, and this method decides whether
        // images must be uploaded before the HTML can be built.
        List<RichTextEditor.EditData> editList = richTextEditor.buildEditData();
        StringBuffer content = new StringBuffer();
        // Both lists are cleared first, so a save retried after a failed upload starts from the
        // editor's current state.
        listImgPath.clear();
        listImgUrl.clear();
        for (RichTextEditor.EditData itemData : editList) {
            if (itemData.imagePath != null) {//先找尽地方，看是否有路径图片，如果有先上传并获得阿里云返回的路径
                listImgPath.add(itemData.imagePath);
            } else if (itemData.inputStr != null) {//将文本数据提出（已换行）
                content.append(itemData.inputStr);
            }
        }
        // With no images, the saved content is just the escaped text with line breaks, without the
        // HTML wrapper. An empty result shows a toast and re-enables the complete button that
        // onClick turned off.
        if(listImgPath.size()==0){
            this.content = TextUtils.htmlEncode(content.toString()).replaceAll("\n", "<br/>");
            if (TextUtils.isEmpty(this.content)) {
                ToastUtil.showMust(context, "请输入内容");
                complete.setEnabled(true);
                return;
            }else {
                if (!TextUtils.isEmpty(type) && type.length()>20) {
                    netEditUpload(this.content);
                } else {
                    netKeep();
                }
            }
        }else {
            // Images that already have an http address count as done at once. Local files are
            // compressed and uploaded, and each upload callback re-checks the count, so
            // getEditData runs exactly when the last image becomes ready, in this loop or in a
            // callback.
            for (int i = 0; i < listImgPath.size(); i++) {
                if (listImgPath.get(i).contains("http")) {
                    listImgUrl.add(listImgPath.get(i));
                    if (listImgUrl.size() == listImgPath.size()) {
                        getEditData();
                    }
                } else {
                    String pathnew = ImageUtils.compressImage(listImgPath.get(i));
                    netToAliyun(pathnew, i);
                }
            }
        }

    }



    /**
     * The HTML is split into chunks on an io thread, while every chunk is added to the editor on
     * the main thread. Chunks arrive in document order, so appending at the last index rebuilds
     * the layout in sequence.
     */
    private void showDataSync(final String html) {
        //第一次加载的时候要判断是否存在图片，有则加载网络图片
        subsLoading = Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                showEditData(subscriber, html);
            }
        })
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {
                        // A trailing empty text block is appended after all chunks so the user can
                        // type after a final image.
                        richTextEditor.addEditTextAtIndex(richTextEditor.getLastIndex(), "");
                    }

                    @Override
                    public void onError(Throwable e) {
                        showToast("解析错误：图片不存在或已损坏");
                    }

                    @Override
                    public void onNext(String text) {
                        if (richTextEditor != null) {
                            // Image chunk: an empty text block goes in first, then the image. The
                            // download runs on a separate thread because network access is not
                            // allowed on the main thread, and join makes the main thread wait
                            // until the bitmap is ready.
                            if (text.contains("<img") && text.contains("src=")) {//imageView
                                String imagePath = StringUtils.getImgSrc(text);
                                richTextEditor.addEditTextAtIndex(richTextEditor.getLastIndex(), "");
                                final Bitmap[] bmp = new Bitmap[1];
                                Thread loader = new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        bmp[0] = getBitMBitmap(imagePath);
                                    }
                                });
                                loader.start();
                                try {
                                    loader.join();
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                richTextEditor.addImageViewAtIndexBit(richTextEditor.getLastIndex(), bmp[0], imagePath, context);
                            } else if (text.contains("<P>")) {//EditText
                                String str = StringUtils.getString(text);
                                richTextEditor.addEditTextAtIndex(richTextEditor.getLastIndex(), str);
                            } else if (text.contains("<p>")) {//EditText


                                String str = text.substring(text.indexOf("<p>"));
                                str = str.replaceAll("<p>\n</p>", "").replaceAll("</p>", "").replaceAll("<p>", "").replace("<div\tclass=\"mui-col-sm-12 mui-col-xs-12\" style=\"margin-top: 30px;\">", "").replace("</body></html>","").replaceAll("\n\n","\n").replace("<br/>","\n").replaceAll("\n\n","\n").replace("<br />","\n").replaceAll("\n\n\n","\n").replaceAll("\n\n\n\n","\n").replaceAll("\n\n\n\n\n","\n");
                                richTextEditor.addEditTextAtIndex(richTextEditor.getLastIndex(), decodeHtmlText(str));
                            } else {
                                String str = text.replace("<br/>", "\n");
                                richTextEditor.addEditTextAtIndex(richTextEditor.getLastIndex(), decodeHtmlText(str));
                            }
                        }
                    }
                });
    }

    /**
     * Reverses TextUtils.htmlEncode. "&amp;" is replaced last, so "&amp;lt;" becomes "&lt;" and is
     * not decoded twice into "<".
     */
    private static String decodeHtmlText(String text) {
        return text.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"")
                .replace("&#39;", "'").replace("&apos;", "'").replace("&amp;", "&");
    }

    /**
     * Runs on the io scheduler. HTML with images is cut at the img tags so each image gets its own
     * chunk; without images the whole string is one chunk. An exception in cutting is passed to
     * onError, which shows the parse-error toast.
     */
    protected void showEditData(Subscriber<? super String> subscriber, String html) {
        try {
            List<String> textList = new ArrayList<>();
            if (html.contains("<img")) {
                textList = StringUtils.cutStringByImgTag(html);
            } else {
                textList.add(html);
            }
            for (int i = 0; i < textList.size(); i++) {
                String text = textList.get(i);
                subscriber.onNext(text);
            }
            subscriber.onCompleted();
        } catch (Exception e) {
            e.printStackTrace();
            subscriber.onError(e);
        }
    }

    @OnClick({R.id.title_back, R.id.title_complete, R.id.iv_addluyin, R.id.iv_addImage, R.id.play})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            // Saving needs a title and is throttled by Util.isFastClick. The complete button stays
            // disabled until one of the save paths re-enables it, which blocks a second submission
            // during uploads.
            case R.id.title_complete://发布,先判断是否有图
                content = notice.getText().toString();

                if (Util.isFastClick()) {


                    if (TextUtils.isEmpty(name.getText().toString().trim())) {

                        ToastUtil.showMust(context, "请输入标题");

                    } else {

                        complete.setEnabled(false);
                        getEditData2();

                    }


                }
                break;

            case R.id.play:
                // The first tap builds the player and prepares it from the current seekbar
                // position. Later taps pause or resume the same player, cancelling the progress
                // timer or starting a new one.
                if (isFirst) {
                    isFirst = false;
                    play.setImageResource(R.mipmap.addsoundspeech_ing);
                    play(seekbar.getProgress());
                }else{
                if (player.isPlaying()) {
                    player.pause();
                    play.setImageResource(R.mipmap.icon_play);
                    timer.cancel();

                } else {
                    play.setImageResource(R.mipmap.addsoundspeech_ing);
                    player.seekTo(seekbar.getProgress());
                    player.start();
                    timer = new Timer();
                    timer.schedule(new MyTimerTask(), 0, 1000);

                }}
                break;
            case R.id.iv_addluyin:
                // The permission request uses code 0, which onRequestPermissionsResult does not
                // handle, so recording starts only on a tap made after access is granted.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                        != PackageManager.PERMISSION_GRANTED) {

                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.RECORD_AUDIO},
                            0);
                } else {
                    doNext();
                }
                break;
            case R.id.iv_addImage:
                imgPop = PopupWindowUtil.showPopImg(context, imgView, popLinear);

                break;
            // Stop from the recording popup: the animation, the popup, the HmsUtil clock and the
            // recorder are all stopped together, so none keeps running on its own.
            case R.id.tv_stop:
                if (animationDrawable != null && animationDrawable.isRunning()) {
                    animationDrawable.stop();
                }
                PopupWindowUtil.dismiss(context, sharePop, popLinear);
                HmsUtil.getInstance().stopHms();
                HmsUtil.getInstance().clear();
                audioRecorder.stopRecord(context);
                if (progressHandler != null) {
                    progressHandler.sendEmptyMessage(1);
                }
                break;
            // Without storage access the explanation dialog is shown first; the popup is dismissed
            // on either branch.
            case R.id.pop_img_album:
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) !=
                        PackageManager.PERMISSION_GRANTED) {
                    showDialogTipUserRequestWeiterPermission();

                } else {
                    callGallery();
                    PopupWindowUtil.dismiss(context, imgPop, popLinear);
                }
                PopupWindowUtil.dismiss(context, imgPop, popLinear);
                break;

            case R.id.pop_img_takephoto:
                chekPermission();
                PopupWindowUtil.dismiss(context, imgPop, popLinear);
                break;
            case R.id.pop_img_cancel:
                PopupWindowUtil.dismiss(context, imgPop, popLinear);
                break;


        }
    }

    /**
     * The positive button asks for storage access with MY_PERMISSIONS_REQUEST_WEITER_FILE, whose
     * result opens the picker in onRequestPermissionsResult. Cancelling only closes the dialog.
     */
    private void showDialogTipUserRequestWeiterPermission() {

        new AlertDialog.Builder(this)
                .setTitle("权限不可用")
                .setMessage("需要读取存储权限才能选择照片")

                .setPositiveButton("立即开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        ActivityCompat.requestPermissions(AddTextSpeechActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                                MY_PERMISSIONS_REQUEST_WEITER_FILE);

                    }
                })
                .setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                dialog.dismiss();
                            }
                        })
                .setCancelable(false)
                .show();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_CAMERA: {
                // Only the first result is checked because the camera request asks for a single
                // permission.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    toCamera();

                } else {
                    Toast.makeText(context, "请打开相机权限", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case MY_PERMISSIONS_REQUEST_WEITER_FILE:
                // Storage access is checked again through checkSelfPermission instead of
                // grantResults. When it is granted, the single-image picker opens the same way as
                // callGallery.
                if (  ContextCompat.checkSelfPermission(this,Manifest.permission.READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "请开启存储权限", Toast.LENGTH_SHORT).show();
                    return;

                } else{
                    HeadImgUtil.setType(1);
                    HeadImgUtil.setMaxcount(1);
                    HeadImgUtil.show((Activity) context);
                    PopupWindowUtil.dismiss(context, imgPop, popLinear);}
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Tells the camera app to write to the fixed imageUri, so the photo can be read back from that
     * path when the result comes in.
     */
    private void toCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra("orientation", 0);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    //新增文本话术
    private void netKeep() {
        // Posts a new script. The title, the HTML content and words type "1" go through the shared
        // VolleyUtil.PostValues map, which is filled only when the request asks for its
        // parameters.
        if (context != null && !isFinishing())
            DialogUtil.showLoading(context, true);
        VolleyUtil.post(AddTextSpeechActivity.this, "http://app.example:8080/telephone-operator/recording/addwords.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo baseInfo) {
                DialogUtil.dismissLoading();
                ToastUtil.showCompletedToast(context, "保存成功");
                // Result code 4 tells the calling screen that a script was saved. A task-type save
                // with a returned id also records the task log before the screen closes.
                setResult(4);
                String id;
                if (baseInfo != null && !TextUtils.isEmpty(baseInfo.getId()) ){

                    id = baseInfo.getId();
                    if (!TextUtils.isEmpty(type) && type.equals("task")) {
                        postSaveTask(id);
                    }

                }
                finish();
            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                VolleyUtil.PostValues.put("title", name.getText().toString().trim());
                VolleyUtil.PostValues.put("remark",content );
                return VolleyUtil.PostValues.put("wordsType", "1");
            }
        });
        // Re-enables the button right after the request is queued, not when the response arrives.
        complete.setEnabled(true);
    }

    /**
     * Builds the request body from the application-wide ids via a Gson-serialised map converted to
     * a JSONObject. When the response code is "0" it broadcasts a refresh, with the "un" type
     * choosing its own action and unit id.
     */
    public void postSave(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("mealId", MyApplication.getIntance().mealId);
        map.put("passId", MyApplication.getIntance().passId);
        map.put("activeId", MyApplication.getIntance().activeId);
        map.put("type", "3");
        if (!TextUtils.isEmpty(type) && type.equals("un")) {
            map.put("unitId", MyApplication.getIntance().unitId);
        }
        map.put("classId", id);
        String json = new Gson().toJson(map);

        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://app.example:8080/telephone-operator/track/saveUserPassInfoByOrg.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String jsonObject) {
                Log.i("aa", "post请求成功" + jsonObject);

                Gson gson = new Gson();
                TeamInfo teamInfo = gson.fromJson(jsonObject.toString(), TeamInfo.class);
                if (teamInfo.code.equals("0")) {
                    if (!TextUtils.isEmpty(type) && type.equals("un")) {
                        Intent intent = new Intent();
                        // 设置Intent的Action属性
                        intent.setAction("ref_tracer_un");
                        intent.putExtra("id", "3");
                        // 发送广播
                        sendBroadcast(intent);
                    } else {
                        Intent intent = new Intent();
                        // 设置Intent的Action属性
                        intent.setAction("ref_tracer");
                        intent.putExtra("id", "3");
                        // 发送广播
                        sendBroadcast(intent);
                    }

                }
            }
        });
    }
    /**
     * Links the newly created script id to the task child from passListId; a response code of "0"
     * broadcasts "ref_Task" so task screens can refresh.
     */
    public void postSaveTask(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("taskChildId",  passListId);
        map.put("type", "1");
        map.put("targetId",id);
        String json = new Gson().toJson(map);

        LogUtil.i("json==="+json);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://app.example:9002/jt/taskTrain/addUserTaskLog", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String jsonObject) {
                Log.i("aa", "post请求成功" + jsonObject);

                Gson gson = new Gson();
                ResponseBeanInfo responseBeanInfo = gson.fromJson(jsonObject.toString(), ResponseBeanInfo.class);
                if (responseBeanInfo.getCode().equals("0")) {
                    Intent intent = new Intent();
                    // 设置Intent的Action属性
                    intent.setAction("ref_Task");
                    intent.putExtra("id", "1");
                    // 发送广播
                    sendBroadcast(intent);
                }
            }
        });
    }

    /**
     * Action of the broadcast sent after an edit is saved; it carries "ok" plus the new title and
     * content.
     */
    private static String BROADCAST_ACTION = "edit";
    //编辑文本话术
    private void netEditUpload(final String content) {
        // Updates the record whose id is in type. The remark is read from the content field, which
        // both callers set to the same value they pass in.
        VolleyUtil.post(this, "http://app.example:8080/telephone-operator/recording/updateWords.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo baseInfo) {
                Tools.dismissWaitDialog();
                Intent intent = new Intent();
                intent.putExtra("title", name.getText().toString());
                intent.putExtra("content", AddTextSpeechActivity.this.content);
                setResult(4);

                ToastUtil.showCompletedToast(context, "保存成功");
                final Intent intentBroadcast = new Intent();
                intentBroadcast.setAction(BROADCAST_ACTION);
                intentBroadcast.putExtra("type", "ok");
                intentBroadcast.putExtra("title", name.getText().toString());
                intentBroadcast.putExtra("content", AddTextSpeechActivity.this.content);
                sendBroadcast(intentBroadcast);
                finish();
            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                VolleyUtil.PostValues.put("title", name.getText().toString().trim());
                VolleyUtil.PostValues.put("wordsType", "1");
                // passId and type "3" are sent only when the screen was opened with a passListId.
                if(!TextUtils.isEmpty(passListId)){
                    VolleyUtil.PostValues.put("passId",passListId);
                    VolleyUtil.PostValues.put("type","3");
                }
                VolleyUtil.PostValues.put("remark",AddTextSpeechActivity.this.content);
                return VolleyUtil.PostValues.put("id", type);
            }

        });
        complete.setEnabled(true);
    }

    /**
     * Loads the record named by type. The title and notice are filled directly, while the remark
     * HTML is parsed into the editor inside post so it runs after the editor has been laid out.
     */
    private void netSelect() {
        DialogUtil.showLoading(context, true);
        VolleyUtil.post(this, "http://app.example:8080/telephone-operator/recording/selectOneWords.do ", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo baseInfo) {
                DialogUtil.dismissLoading();
                name.setText(baseInfo.getTitle());
                notice.setText(baseInfo.getRemark());

                richTextEditor.post(new Runnable() {
                    @Override
                    public void run() {
                        //创建需要解析的数据
                        richTextEditor.setRtTextInitHint("");
                        String text = baseInfo.getRemark();
                        showDataSync(text);
                    }
                });
                // The content field holds the audio address; the player is prepared only when one
                // is present.
                AddTextSpeechActivity.this.url = baseInfo.getContent();
                if (!TextUtils.isEmpty(AddTextSpeechActivity.this.url)) {

                    AddTextSpeechActivity.this.textTime = baseInfo.getTimeLength();
                    AddTextSpeechActivity.this.timeLength = baseInfo.getTimeLength();
                    initTotal(AddTextSpeechActivity.this.url);
                }

            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                return VolleyUtil.PostValues.put("id", type);
            }
        });
    }

    /**
     * The context must be an Activity because of the cast below; type and passListId become the
     * intent extras that onCreate reads.
     */
    public static void startIntent(Context context, String type,String passListId) {
        Intent intent = new Intent(context, AddTextSpeechActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("passListId",passListId);
        ((Activity) context).startActivity(intent);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only camera results are handled here; album picks arrive through HeadImgUtil's shared
        // list and are inserted in onResume.
        if (requestCode == REQUEST_CODE_CAMERA && resultCode == RESULT_OK) {
            try {
                ImageUtils.getSmallBitmap(imageUri.getPath(), screenWidth, screenHeight);
                ArrayList<String> paths = new ArrayList<String>();
                paths.add(imageUri.getPath());
                insertImagesSync(paths);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //插入图片
    private void insertImagesSync(final ArrayList<String> data) {

        // Only the first path is inserted. The shared picker selection is cleared afterwards so
        // onResume does not insert the same image again.
        subsInsert = Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                try {
                    notice.measure(0, 0);
                    subscriber.onNext(data.get(0));
                    HeadImgUtil.getSelectImgInfos().clear();

                    subscriber.onCompleted();
                } catch (Exception e) {
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }
        })
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {
                        showToast("图片插入成功");
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.i("图片插入失败:" + e.getMessage());
                        showToast("图片插入失败:" + e.getMessage());
                    }

                    @Override
                    public void onNext(String path) {
                        // Runs on the main thread; the editor's measured width is passed as the
                        // width for the inserted image.
                        richTextEditor.insertImage(path, richTextEditor.getMeasuredWidth());
                    }
                });
    }


    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.i("selectimgsize   " + HeadImgUtil.getSelectImgInfos().size());

        // The picker leaves its choices in HeadImgUtil's static list, so returning to this screen
        // with a non-empty list inserts them.
        if (HeadImgUtil.getSelectImgInfos().size() != 0) {
            insertImagesSync(HeadImgUtil.getSelectImgInfos());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Releases the shared and native resources: the picker list, timer, player, recording
        // clock and recorder, plus the application-wide pcm and wav file lists, so the next screen
        // starts empty.
        HeadImgUtil.getSelectImgInfos().clear();
        if (timer != null) {
            timer.cancel();
        }
        if (player != null) {
            player.release();
            player = null;
        }
        HmsUtil.getInstance().stopHms();
        HmsUtil.getInstance().clear();
        if (audioRecorder != null) {
            audioRecorder.stopRecord(context);
        }
        MyApplication.getIntance().pcmfileList.clear();
        MyApplication.getIntance().wavFileList.clear();
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();

    }

    /**
     * Opens HeadImgUtil's picker with type 1 and a limit of one image; results come back through
     * onResume.
     */
    private void callGallery() {
        HeadImgUtil.setType(1);
        HeadImgUtil.setMaxcount(1);
        HeadImgUtil.show((Activity) context);
    }

    /**
     * Acts as a three-state toggle on the recorder. Not ready creates a timestamp-named file,
     * starts recording, shows the non-dismissable popup and starts the animation; recording pauses
     * it; any other state resumes it. The HmsUtil clock on the popup's hour, minute and second
     * views follows each change.
     */
    public void doNext() {
        try {

            if (audioRecorder.getStatus() == AudioRecorder.Status.STATUS_NO_READY) {
                HmsUtil.getInstance().startHms(hour, minute, second);
                // The file name is the current time to the second, for example 20 digits shorter
                // than nothing clashes between two recordings started in different seconds.
                String fileName = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
                audioRecorder.createDefaultAudio(fileName);
                audioRecorder.startRecord(null);

                sharePop = PopupWindowUtil.showPopImgNoDiss(context, chargeView, popLinear);
                if (animationDrawable != null && !animationDrawable.isRunning()) {
                    animationDrawable.start();
                }

                //开始动画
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


    /**
     * The popup view is inflated once and reused by doNext. Its animation is the image's
     * background drawable, so that background must be an animation list for the cast to succeed.
     */
    private void initChargeView() {
        chargeView = LayoutInflater.from(context).inflate(R.layout.popup_luyin, null);
        hour = (TextView) chargeView.findViewById(R.id.hour);
        minute = (TextView) chargeView.findViewById(R.id.minute);
        second = (TextView) chargeView.findViewById(R.id.second);
        stop = (TextView) chargeView.findViewById(R.id.tv_stop);
        ivAdmin = (ImageView) chargeView.findViewById(R.id.iv_admin);
        animationDrawable = (AnimationDrawable) ivAdmin.getBackground();
        stop.setOnClickListener(this);
    }

    /**
     * Prepares the remote audio only to learn its length: the seekbar maximum comes from the
     * player's duration, while the total label shows the time length the server returned.
     */
    private void initTotal(final String url) {
        player = new MediaPlayer();
        new Thread() {
            public void run() {
                super.run();
                try {
                    // Both branches set the same source when url is not empty; prepareAsync
                    // returns at once and the prepared listener finishes the work.
                    if (FileUtils.getWavFiles().size() != 0) {
                        player.setDataSource(url);
                        player.prepareAsync();
                    } else {
                        if(!TextUtils.isEmpty(url)){
                        player.setDataSource(url);
                        player.prepareAsync();
                    }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            ;
        }.start();
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            public void onPrepared(MediaPlayer player) {
                LogUtil.i("durcation  " + player.getDuration());
                seekbar.setMax(player.getDuration());
                total.setText(textTime);

            }
        });
    }

    /**
     * Rebuilds playback from the given position, in milliseconds. The data source is chosen on a
     * background thread and the listener starts playback once preparation ends.
     */
    public void play(final int currentpos) {
        if (player == null) {
            player = new MediaPlayer();
        }
        player.reset();

        new Thread() {
            public void run() {
                super.run();
                try {
                    // The first wav file from FileUtils is used when any exist; the remote url is
                    // used when it is set.
                    if (FileUtils.getWavFiles().size() != 0) {
                        player.setDataSource(FileUtils.getWavFiles().get(0).getAbsolutePath());
                        player.prepareAsync();
                    }
                    if (!TextUtils.isEmpty(url)){
                        player.setDataSource(url);
                        player.prepareAsync();
                    }
                    //自动播放
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }.start();
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            public void onPrepared(MediaPlayer player) {
                LogUtil.i("durcation  " + player.getDuration());
                seekbar.setMax(player.getDuration());
                // Playback starts only after preparation. The timer's first tick comes after 100
                // ms and then once per second, and each tick refreshes the seekbar through the
                // handler.
                player.seekTo(currentpos);
                player.start();
                timer = new Timer();
                timer.schedule(new MyTimerTask(), 100, 1000);

            }
        });

        //监听播放完成事件
        try {
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // After completion the player is released and cleared and isFirst is reset, so
                    // the next tap on play builds a new player from the start.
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

    /**
     * Runs on the Timer thread and only posts what-1 messages, leaving view updates to MyHandler.
     */
    class MyTimerTask extends TimerTask {
        @Override
        public void run() {
            Message msg = Message.obtain();
            msg.what = 1;
            handler.sendMessage(msg);
        }
    }

    /**
     * The image-source popup view is built once. Its three items route to onClick through this
     * activity as listener, and onClick shows the view when the add-image button is tapped.
     */
    private void initImgPopView() {
        imgView = getLayoutInflater().inflate(R.layout.me_pop_img, null);
        album = (TextView) imgView.findViewById(R.id.pop_img_album);
        takephoto = (TextView) imgView.findViewById(R.id.pop_img_takephoto);
        cancel = (TextView) imgView.findViewById(R.id.pop_img_cancel);
        album.setOnClickListener(this);
        takephoto.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }


    /**
     * Opens the camera straight away when access is held; otherwise the dialog asks for it, and
     * the result continues in onRequestPermissionsResult.
     */
    private void chekPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) !=
                PackageManager.PERMISSION_GRANTED) {
            showDialogTipUserRequestPermission();
        } else {
            toCamera();
        }
    }

    private void showDialogTipUserRequestPermission() {

        new AlertDialog.Builder(this)
                .setTitle("相机权限不可用")
                .setMessage("需要相机权限才能拍照")

                .setPositiveButton("立即开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        ActivityCompat.requestPermissions(AddTextSpeechActivity.this, new String[]{Manifest.permission.CAMERA},
                                MY_PERMISSIONS_REQUEST_CAMERA);

                    }
                })
                .setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                dialog.dismiss();
                            }
                        })
                .setCancelable(false)
                .show();

    }

    //返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen only when the recording popup is absent or hidden, and is always
        // consumed, so a showing recording popup cannot be dismissed with back.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (sharePop != null) {
                sharePop.setFocusable(true);
            }

            if (sharePop == null || !sharePop.isShowing()) {
                finish();
            }


            return true;//拦截事件传递,从而屏蔽back键。
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Uploads one compressed image under the "tempimage/" prefix. index keeps the image's place in
     * the editor, since callbacks can finish in any order.
     */
    private void netToAliyun(String imageurl, final int index) {
        AliyunUploadUtils aliyunUploadUtils = AliyunUploadUtils.getInstance(this);
        aliyunUploadUtils.uploadPhoto(imageurl, "tempimage/", new AliUpLoadCallBack() {
            @Override
            public void onSuccess(String rootPath, String uploadkey, String fileName) {
                LogUtil.i("RootPathimg      " + rootPath + fileName);

                // Writing the remote address into listImgPath lets getEditData emit it at the
                // right position; the size check makes only the last finished upload trigger the
                // HTML build.
                listImgPath.set(index, rootPath + fileName);
                listImgUrl.add(rootPath + fileName);

                if (listImgUrl.size() == listImgPath.size()) {
                    getEditData();
                }
            }

            @Override
            public void onFailure(String uploadKey, OSSException ossException) {

                // A failed upload leaves the counts unequal, so getEditData never runs for this
                // attempt; the button is re-enabled so the user can save again.
                LogUtil.i("RootPathimg   fail " + ossException.toString());
                ToastUtil.showMust(context, "提交失败，请重试");
                complete.setEnabled(true);
            }
        });
    }

    private String htmlHead = "<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\"><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no\"><meta http-equiv=\"Content-Style-Type\" content=\"text/css\"><title>话术</title><meta name=\"Generator\" content=\"Cocoa HTML Writer\"><style type=\"text/css\">p{font:17.0px normal;float:centent;line-height:30px;text-align:justify}img{width: 100%%;height:auto;}body{padding: 0px 5px 0px;}</style></head><body>";

    /**
     * Wrapper that getEditData puts around the paragraphs and images before they are posted.
     */
    private String htmlHead2 = "<html>\n" +
            " <head>\n" +
            "  <meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\" />\n" +
            "  <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no\" />\n" +
            "  <meta http-equiv=\"Content-Style-Type\" content=\"text/css\" />\n" +
            "  <title>话术</title>\n" +
            "  <meta name=\"Generator\" content=\"Cocoa HTML Writer\" />\n" +
            "  <style type=\"text/css\">\n" +
            "            </style>\n" +
            " </head>\n" +
            " <body>";

    /**
     * Builds a compact form of the editor content: escaped text run together, with each image as
     * an img tag whose address comes from listImgUrl in editor order.
     */
    private String getEditDataImg() {
        List<RichTextEditor.EditData> editList = richTextEditor.buildEditData();
        StringBuilder content = new StringBuilder();
        int i = 0;
        for (RichTextEditor.EditData itemData : editList) {
            if (itemData.inputStr != null) {
                content.append(TextUtils.htmlEncode(itemData.inputStr));
            } else if (itemData.imagePath != null) {
                content.append("<img src=\"");
                content.append(listImgUrl.get(i));
                content.append("\"/>");
                i++;
            }
        }
        return content.toString();
    }


    /**
     * Downloads and decodes an image on the calling thread. It returns null when the connection
     * throws an IOException or the stream cannot be decoded.
     */
    public static Bitmap getBitMBitmap(String urlpath) {
        Bitmap map = null;
        try {
            URL url = new URL(urlpath);
            URLConnection conn = url.openConnection();
            conn.connect();
            InputStream in;
            in = conn.getInputStream();
            map = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return map;
    }

}
