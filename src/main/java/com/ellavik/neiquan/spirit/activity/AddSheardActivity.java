/*
 * Lets the user compose a post from a title, rich-text content, up to six pictures and a two-way
 * visibility choice, then uploads the pictures and publishes the post. Pictures arrive from a
 * gallery picker, whose selection is shared static state read back in onResume, or from the camera
 * via onActivityResult; each source is gated by a permission dialog, and both feed uploadAdapter.
 * On submit, each picture is uploaded through AliyunUploadUtils, and the callback that brings
 * listImgUrl up to the picture count calls puttContent. puttContent builds JSON, posts it with
 * Volley and, on code "0", sends a broadcast and finishes. onDestroy clears the shared picker
 * selection and the recording state held by singletons and the application object.
 */
package com.ellavik.neiquan.spirit.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.model.OSSException;
import com.google.gson.Gson;
import com.ellavik.neiquan.spirit.MyApplication;
import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.activity.headimg.BaseActivity;
import com.ellavik.neiquan.spirit.adapter.UploadImageAdapter;
import com.ellavik.neiquan.spirit.adapter.headimg.BaseAdapterWithHF;
import com.ellavik.neiquan.spirit.info.TeamInfo;
import com.ellavik.neiquan.spirit.info.TopicInfo;
import com.ellavik.neiquan.spirit.util.DealScrollRecyclerView;
import com.ellavik.neiquan.spirit.util.HeadImgUtil;
import com.ellavik.neiquan.spirit.util.HmsUtil;
import com.ellavik.neiquan.spirit.util.LogUtil;
import com.ellavik.neiquan.spirit.util.PixelUtil;
import com.ellavik.neiquan.spirit.util.PopupWindowUtil;
import com.ellavik.neiquan.spirit.util.aliyun.AliUpLoadCallBack;
import com.ellavik.neiquan.spirit.util.aliyun.AliyunUploadUtils;
import com.ellavik.neiquan.spirit.util.recoder.AudioRecorder;
import com.ellavik.neiquan.spirit.util.volley.VolleyUtil;
import com.ellavik.neiquan.spirit.widget.FullyGridLayoutManager;
import com.sendtion.xrichtext.RichTextAddShareEditor;
import com.sendtion.xrichtext.RichTextEditor;
import com.xinlan.imageeditlibrary.editimage.utils.ImageUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the click listener both for the annotated views and for the popup buttons wired by
 * hand, and as the item listener for the picture grid.
 */
public class AddSheardActivity extends BaseActivity implements View.OnClickListener, BaseAdapterWithHF.OnItemClickListener {
    /**
     * Request codes that onRequestPermissionsResult uses to tell the camera request from the
     * storage request, so the two must differ.
     */
    private static final int MY_PERMISSIONS_REQUEST_CAMERA = 11;//相机权限请求码
    private static final int MY_PERMISSIONS_REQUEST_WEITER_FILE = 12;//存储权限请求码

    @BindView(R.id.title_back)
    ImageView back;

    @BindView(R.id.iv_check)
    ImageView ivOpen;
    @BindView(R.id.iv_check2)
    ImageView ivThis;

    @BindView(R.id.et_new_content)
    RichTextAddShareEditor richTextEditor;

    @BindView(R.id.title_complete)
    TextView complete;

    @BindView(R.id.title_title)
    TextView title;

    @BindView(R.id.radioButton_put)
    RelativeLayout rlOpen;

    @BindView(R.id.radioButton_put2)
    RelativeLayout rlThis;

    @BindView(R.id.addtextspeech_name)
    EditText name;

    @BindView(R.id.rv_images)
    RecyclerView rvImages;

    @BindView(R.id.tv_pic_number)
    TextView tvPicNumber;

    @BindView(R.id.pop_linear)
    LinearLayout popLinear;

    /**
     * Holds the chosen picture paths; on submit its data decides whether anything is uploaded and
     * how many upload results to wait for.
     */
    private UploadImageAdapter uploadAdapter;
    private Context context = this;
    /**
     * Sent as "openType": "1" or "2", set by the two radio rows in onClick.
     */
    private String openType = "1";
    /**
     * Sent as "type": it stays "1" for a post with no pictures and is set to "2" when submit finds
     * pictures.
     */
    private String type = "1";
    private List<String> listImgPath = new ArrayList<>();
    /**
     * Gathers the uploaded picture URLs; its size is compared with the picture count to detect
     * that every upload has finished.
     */
    private List<String> listImgUrl = new ArrayList<>();

    private PopupWindow imgPop;
    private View imgView;
    private TextView album;
    private TextView takephoto;
    private TextView cancel;

    //相机回调
    private static final int REQUEST_CODE_CAMERA = 1;//相机返回码
    /**
     * Camera output file; onActivityResult reads its path, so toCamera must set it before the
     * capture returns.
     */
    private File tempFile;
    private Uri imageUri;
    private int screenWidth, screenHeight;

    /**
     * Parsed into imageUri in onCreate; toCamera replaces imageUri before it launches the camera.
     */
    private static final String IMAGE_FILE_LOCATION = "file:///sdcard/iimg.jpg";//temp file

    private TextView hour;
    private TextView minute;
    private TextView second;
    private TextView stop;
    private View chargeView;
    private AnimationDrawable animationDrawable;
    private ImageView ivAdmin;
    private PopupWindow sharePop;
    private static String BROADCAST_ACTION = "edit";
    private AudioRecorder audioRecorder;
    private MediaPlayer player = null;
    private boolean isFirst = true;
    private Timer timer;
    private String timeLength = "";
    private String textTime = "";
    private String state = "1";

    private List<TopicInfo.ListInfo> itemInfos = new ArrayList<>();

    /**
     * Tied to the looper of the thread that constructs the activity, which is the main thread, so
     * MyTimerTask can post from its timer thread and the message is handled on the UI thread.
     */
    MyHandler handler = new MyHandler(Looper.myLooper(), this);

    /**
     * Holds the activity only weakly, so pending messages do not keep a finished activity alive;
     * handleMessage returns early once the activity has been collected.
     */
    class MyHandler extends Handler {
        WeakReference<AddSheardActivity> mactivity;

        public MyHandler(Looper loop, AddSheardActivity activity) {
            super(loop);
            mactivity = new WeakReference<AddSheardActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            AddSheardActivity activity = mactivity.get();
            if (activity == null) {
                return;
            }
            int tag = msg.what;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        imageUri = Uri.parse(IMAGE_FILE_LOCATION);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); //设置屏幕常亮
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_addshardcommunity);
        // Binding must follow setContentView because it searches the inflated layout, and must
        // come before initView, which uses title, richTextEditor and rvImages.
        ButterKnife.bind(this);
        initView();
        // The recording popup and the picture-source popup are inflated once here and reused;
        // their buttons route to this activity's onClick.
        initChargeView();
        initImgPopView();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("灵感分享");
        richTextEditor.setRtTextInitHint("可以在这儿输入点评");
        uploadAdapter = new UploadImageAdapter(this);
        // The cap of six matches the "/6" counter text and the max count handed to the picker in
        // callGallery.
        uploadAdapter.setMaxCount(6);
        // Lays the pictures out in a three-column grid.
        DealScrollRecyclerView.getInstance().dealAdapter(uploadAdapter, rvImages, new FullyGridLayoutManager(this, 3));
        uploadAdapter.setOnItemClickListener(this);

        // Shared recorder instance; it is stopped from the tv_stop button and from onDestroy.
        audioRecorder = AudioRecorder.getInstance();
        screenWidth = PixelUtil.getScreenWidth(this);
        screenHeight = PixelUtil.getScreenHeight(this);
        long currentTime = System.currentTimeMillis();
        Calendar curDate = Calendar.getInstance();
        curDate.setTimeInMillis(currentTime);
    }

    /**
     * Views that live in the popup layouts are not listed here; initImgPopView and initChargeView
     * attach this listener to them by hand.
     */
    @OnClick({2131297614, 2131297615, 2131296442, 2131297173})
    @Override
    public void onClick(View view) {
        // Bound views and popup buttons share this switch; an id with no matching case does
        // nothing.
        int id = view.getId();
        switch (id) {
            //保存
            case R.id.btn_subment:
                // With images, each one is uploaded, and the post is sent from the upload callback
                // that completes the set. With no images, the post goes out at once with an empty urls
                // value.
                if (uploadAdapter.getAllDatas() != null && uploadAdapter.getAllDatas().size() > 0) {
                    type = "2";
                    // Cleared so URLs from an earlier submit do not count toward the completion
                    // check in netToAliyun.
                    listImgUrl.clear();
                    for (int i = 0; i < uploadAdapter.getAllDatas().size(); i++) {
                        // Each upload is asynchronous, so the loop returns at once and puttContent
                        // runs later from an upload callback.
                        netToAliyun(uploadAdapter.getAllDatas().get(i), i);
                    }
                } else {
                    puttContent();
                }
                break;
            case R.id.radioButton_put:
                openType = "1";
                // The two check icons are toggled together, so only the icon of the current choice
                // is visible.
                ivOpen.setVisibility(View.VISIBLE);
                ivThis.setVisibility(View.INVISIBLE);
                break;
            case R.id.radioButton_put2:
                openType = "2";
                ivOpen.setVisibility(View.INVISIBLE);
                ivThis.setVisibility(View.VISIBLE);
                break;
            //后退
            case R.id.title_back:
                finish();
                break;
            case R.id.pop_img_album:
                //选择本地图片
                callGallery();
                PopupWindowUtil.dismiss(context, imgPop, popLinear);
                break;
            case R.id.pop_img_takephoto:
                // Opens the camera at once if permission is held; otherwise the dialog's request
                // result arrives in onRequestPermissionsResult.
                chekPermission();
                PopupWindowUtil.dismiss(context, imgPop, popLinear);
                break;
            case R.id.pop_img_cancel:
                PopupWindowUtil.dismiss(context, imgPop, popLinear);
                break;
            case R.id.tv_stop:
                //动画
                if (animationDrawable != null && animationDrawable.isRunning()) {
                    animationDrawable.stop();
                }
                PopupWindowUtil.dismiss(context, sharePop, popLinear);
                HmsUtil.getInstance().stopHms();
                HmsUtil.getInstance().clear();
                audioRecorder.stopRecord(context);
                handler.sendEmptyMessage(1);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        //相机权限回调
        if (requestCode == MY_PERMISSIONS_REQUEST_CAMERA) {
            // An empty grantResults array means the request was interrupted; that case and a
            // denial both only show a toast.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                toCamera();
            } else {
                Toast.makeText(context, "请打开相机权限", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        //存储权限回调
        if (requestCode == MY_PERMISSIONS_REQUEST_WEITER_FILE) {
            // The storage branch checks the permission again rather than reading grantResults,
            // then opens the same picker as callGallery with type 1 and a cap of six.
            if (ContextCompat.checkSelfPermission(AddSheardActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(AddSheardActivity.this, "请开启存储权限", Toast.LENGTH_SHORT).show();
                return;
            }
            HeadImgUtil.setType(1);
            HeadImgUtil.setMaxcount(6);
            HeadImgUtil.show((Activity) context);
            PopupWindowUtil.dismiss(context, imgPop, popLinear);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    //打开相机
    private void toCamera() {
        int currentApiVersion = android.os.Build.VERSION.SDK_INT;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //指定拍照存储位置的方式调起相机
        if (hasSdcard()) {

            // Names the file from the current time down to the second, so each capture gets its
            // own file unless two start within the same second.
            SimpleDateFormat timeStampFormat = new SimpleDateFormat(
                    "yyyy_MM_dd_HH_mm_ss");
            String filename = timeStampFormat.format(new Date());
            tempFile = new File(Environment.getExternalStorageDirectory(),
                    filename + ".jpg");
            if (currentApiVersion < Build.VERSION_CODES.N) {
                imageUri = Uri.fromFile(tempFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            } else {
                ContentValues contentValues = new ContentValues(1);
                contentValues.put(MediaStore.Images.Media.DATA, tempFile.getAbsolutePath());
                imageUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            }
            startActivityForResult(intent, REQUEST_CODE_CAMERA);
        }

    }

    //入口
    public static void startIntent(Context context) {
        // The context is cast to Activity, so a caller passing any other Context gets a
        // ClassCastException.
        Intent intent = new Intent(context, AddSheardActivity.class);
        ((Activity) context).startActivity(intent);
    }

    //入口
    public static void startIntent(Context context, String type, String id, String url) {
        Intent intent = new Intent(context, AddSheardActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        intent.putExtra("url", url);
        ((Activity) context).startActivity(intent);
    }

    /*重写方法 获取回调数据*/

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //相机回调
        if (requestCode == REQUEST_CODE_CAMERA && resultCode == RESULT_OK) {
            try {
                ImageUtils.getSmallBitmap(tempFile.getAbsolutePath(), screenWidth, screenHeight);
                List<String> stringList = new ArrayList<>();
                stringList.add(tempFile.getAbsolutePath());
                // The file the camera wrote is added as one picture, and any exception skips the
                // picture and is only printed.
                uploadAdapter.addDatas(stringList);
                // Shows the count over the cap, e.g. two pictures give "2/6".
                tvPicNumber.setText(String.format("%s/6", uploadAdapter.getDatas().size()));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.i("selectimgsize   " + HeadImgUtil.getSelectImgInfos().size());
        // The picker returns its selection through shared static state, so it is read here
        // whenever this screen returns to the front and the selection is non-empty.
        if (HeadImgUtil.getSelectImgInfos().size() != 0) {
            LogUtil.i("file==" + HeadImgUtil.getSelectImgInfos().get(0));
            uploadAdapter.addDatas(HeadImgUtil.getSelectImgInfos());
            tvPicNumber.setText(String.format("%s/6", uploadAdapter.getDatas().size()));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared selection so another screen that uses the picker does not start with
        // these pictures.
        HeadImgUtil.getSelectImgInfos().clear();
        HmsUtil.getInstance().stopHms();
        HmsUtil.getInstance().clear();
        if (audioRecorder != null) {
            audioRecorder.stopRecord(context);
        }
        // Empties the application-wide recording file lists along with the recorder state.
        MyApplication.getIntance().pcmfileList.clear();
        MyApplication.getIntance().wavFileList.clear();
    }

    private void callGallery() {
        // The picker needs write-storage permission; without it a dialog explains why and can
        // request it.
        if (ContextCompat.checkSelfPermission(AddSheardActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            //先判断有没有权限 ，没有就在这里进行权限的申请
            showDialogTipUserRequestWeiterPermission();
        } else {
            // The same three calls run in onRequestPermissionsResult once storage permission is
            // granted.
            HeadImgUtil.setType(1);
            HeadImgUtil.setMaxcount(6);
            HeadImgUtil.show((Activity) context);
        }
    }

    private void initChargeView() {
        // Inflated without a parent; its stop button routes to onClick under tv_stop.
        chargeView = LayoutInflater.from(context).inflate(R.layout.popup_luyin, null);
        hour = chargeView.findViewById(R.id.hour);
        minute = chargeView.findViewById(R.id.minute);
        second = chargeView.findViewById(R.id.second);
        stop = chargeView.findViewById(R.id.tv_stop);
        ivAdmin = chargeView.findViewById(R.id.iv_admin);
        // The image's background must be an AnimationDrawable, or this cast throws.
        animationDrawable = ((AnimationDrawable) ivAdmin.getBackground());
        stop.setOnClickListener(this);
    }

    @Override
    public void onItemClick(View view, int i, Object o, BaseAdapterWithHF baseAdapterWithHF) {
        // A delete tap removes the picture from both the grid and the shared picker selection, so
        // onResume cannot add it back.
        if (view.getId() == R.id.img_delete){
            uploadAdapter.deleteItemData(o);
            HeadImgUtil.getSelectImgInfos().remove(o);
            tvPicNumber.setText(String.format("%s/6", uploadAdapter.getItemRealCount()));
        }else{
            // Positions from itemCount minus the footer count onward are footer rows, and tapping
            // one opens the picture-source popup; e.g. two pictures, no header and one footer give
            // itemCount 3, so position 2 is the footer.
            if (i >= uploadAdapter.getItemCount() - uploadAdapter.getFooterCount()) {
                imgPop = PopupWindowUtil.showPopImg(context, imgView, popLinear);
            }
        }
    }

    // 监听返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen only when no recording popup is showing, and true is returned in
        // both cases, so the default back handling never runs for this key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (sharePop != null) {
                sharePop.setFocusable(true);
            }
            if (sharePop == null || !sharePop.isShowing()) {
                finish();
            }
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    private void initImgPopView() {
        // Inflated once; PopupWindowUtil.showPopImg builds a popup around this view on each footer
        // tap.
        imgView = getLayoutInflater().inflate(R.layout.me_pop_img, null);
        album = imgView.findViewById(R.id.pop_img_album);
        takephoto = imgView.findViewById(R.id.pop_img_takephoto);
        cancel = imgView.findViewById(R.id.pop_img_cancel);
        album.setOnClickListener(this);
        takephoto.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    private void chekPermission() {
        if (ContextCompat.checkSelfPermission(AddSheardActivity.this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            //先判断有没有权限 ，没有就在这里进行权限的申请
            showDialogTipUserRequestPermission();

        } else {
            //说明已经获取到摄像头权限了
            toCamera();
        }
    }

    //申请相机权限
    private void showDialogTipUserRequestPermission() {
        // The dialog cannot be dismissed by tapping outside it; "立即开启" sends the camera request,
        // whose result arrives in onRequestPermissionsResult.
        new AlertDialog.Builder(this)
                .setTitle("相机权限不可用")
                .setMessage("需要相机权限才能拍照")
                .setPositiveButton("立即开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityCompat.requestPermissions(AddSheardActivity.this, new String[]{
                                Manifest.permission.CAMERA}, MY_PERMISSIONS_REQUEST_CAMERA);
                    }
                })
                .setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                // The dialog cannot be cancelled, so a button must be chosen, and
                                // "cancel" only closes the dialog.
                                dialog.dismiss();
                            }
                        }).setCancelable(false).show();
    }

    //申请存储权限
    private void showDialogTipUserRequestWeiterPermission() {

        // Works like the camera dialog, but requests write-storage permission, whose result is
        // handled under MY_PERMISSIONS_REQUEST_WEITER_FILE.
        new AlertDialog.Builder(this)
                .setTitle("存储不可用")
                .setMessage("需要读取存储权限才能选择照片")
                .setPositiveButton("立即开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityCompat.requestPermissions(AddSheardActivity.this, new String[]{
                                Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_WEITER_FILE);
                    }
                })
                .setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                // The dialog cannot be cancelled, so a button must be chosen, and
                                // "cancel" only closes the dialog.
                                dialog.dismiss();
                            }
                        }).setCancelable(false).show();
    }

    //将图片转为bitmap
    public static Bitmap getBitMBitmap(String urlpath) {
        // Opens the URL and decodes the stream on the calling thread, so it must not run on the
        // main thread, where Android throws NetworkOnMainThreadException; it returns null if the
        // connection fails or the data cannot be decoded.
        Bitmap map = null;
        try {
            URL url = new URL(urlpath);
            URLConnection conn = url.openConnection();
            conn.connect();
            InputStream in;
            in = conn.getInputStream();
            map = BitmapFactory.decodeStream(in);
            in.close();
            if (conn instanceof HttpURLConnection) {
                ((HttpURLConnection) conn).disconnect();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return map;
    }

    public void puttContent() {
        // Joins the URLs with commas and no leading comma: ["a", "b"] gives "a,b", and an empty
        // list gives "".
        String imgUrls = "";
        for (int i = 0; i < listImgUrl.size(); i++) {
            if (TextUtils.isEmpty(imgUrls)) {
                imgUrls = listImgUrl.get(i);
            } else {
                imgUrls = imgUrls + "," + listImgUrl.get(i);
            }
        }
        StringBuilder content = new StringBuilder();
        // Concatenates the text of every editor block that has one, with no separator; blocks with
        // a null inputStr add nothing.
        for (RichTextEditor.EditData itemData : richTextEditor.buildEditData()) {
            if (itemData.inputStr != null) {
                content.append(itemData.inputStr);
            }
        }
        Map<String, Object> headMap = new HashMap<>();
        // The user id is read from the stored "account" value.
        headMap.put("userId", MyApplication.spUtil.get("account"));
        headMap.put("title", name.getText().toString());
        headMap.put("content", content.toString());
        headMap.put("type", type);
        headMap.put("openType", openType);
        headMap.put("urls", imgUrls);
        // The map is serialized with Gson and parsed again into a JSONObject, the type postJsonLis
        // takes.
        Gson gson = new Gson();
        String jsonTask = gson.toJson(headMap);
        try {
            myJsonObject = new JSONObject(jsonTask);
            LogUtil.i("json==" + jsonTask);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:9002/jt/friend/release", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String s) {
                Log.i("aa", "post请求成功" + s);
                Gson gson = new Gson();
                TeamInfo info = gson.fromJson(s.toString(), TeamInfo.class);

                // Only code "0" counts as success; any other code leaves the screen open with no
                // message to the user.
                if (info.code.equals("0")) {
                    Intent intent = new Intent();
                    // Sends the "coment_frend" action with extra id "3" before the screen
                    // finishes.
                    intent.setAction("coment_frend");
                    intent.putExtra("id", "3");
                    sendBroadcast(intent);
                    finish();
                }

            }
        });
    }

    /**
     * Uploads into the "tempimage/" folder and appends RootPath + fileName to listImgUrl in
     * completion order. The post is sent only when every image has uploaded successfully. A
     * failure is only logged, so if any image fails, nothing is posted.
     */
    private void netToAliyun(String imgPath, final int index) {
        AliyunUploadUtils.getInstance(this).uploadPhoto(imgPath, "tempimage/", new AliUpLoadCallBack() {
            @Override
            public void onSuccess(String RootPath, String path, String fileName) {
                LogUtil.i("RootPathimg      " + RootPath + fileName);
                List<String> strings = new ArrayList<>();
                strings.add(RootPath + fileName);

                listImgUrl.add(RootPath + fileName);

                // Example: with three pictures, the first two successes only add URLs, and the
                // third makes the size 3 and sends the post.
                if (listImgUrl.size() == uploadAdapter.getAllDatas().size()) {
                    puttContent();
                }
            }

            @Override
            public void onFailure(String error, OSSException exception) {
                LogUtil.i("RootPathimg   fail " + exception.toString());
            }
        });
    }

    //判断内存卡是否存在
    public static boolean hasSdcard() {
        // Only MEDIA_MOUNTED counts as usable; a read-only or absent card returns false.
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }

    class MyTimerTask extends TimerTask {
        @Override
        public void run() {
            // Runs on the timer's thread and hands message 1 to the handler, which processes it on
            // the UI thread.
            Message message = Message.obtain();
            message.what = 1;
            handler.sendMessage(message);
        }
    }
}
