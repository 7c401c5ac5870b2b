/*
 * Runs the app's five-tab home screen and its background upkeep: switching tabs, downloading and
 * installing updates, and uploading locally stored usage records, study times and error logs. Tab
 * clicks and local broadcasts both call FragmentTabAdapter.setCurrentFragment. changeTab restyles
 * the bar through tabs, tabChecks and tabNoChecks, which share one index order with the fragments
 * list. A "ref_Task" broadcast schedules MyHandler message 1, which reads JSON stored through
 * MyApplication.spUtil and calls putUserDo or postUpdateTime; their callbacks rewrite that JSON
 * and update the shared isStart and isStartStudy flags. Updates flow from postHead to downloadAPK,
 * then the download-complete receiver, checkDownloadStatus and installAPK.
 */
package com.ellavik.neiquan.spirit.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ellavik.neiquan.spirit.MyApplication;
import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.activity.headimg.BaseActivity;
import com.ellavik.neiquan.spirit.adapter.FragmentTabAdapter;
import com.ellavik.neiquan.spirit.fragment.ClassFrigment;
import com.ellavik.neiquan.spirit.fragment.MainFragment;
import com.ellavik.neiquan.spirit.fragment.MessageManinFragment;
import com.ellavik.neiquan.spirit.fragment.MineFragment;
import com.ellavik.neiquan.spirit.fragment.TasksFrigment;
import com.ellavik.neiquan.spirit.info.BaseInfo;
import com.ellavik.neiquan.spirit.info.BuriedPointInfo;
import com.ellavik.neiquan.spirit.info.LogBean;
import com.ellavik.neiquan.spirit.info.StringBean;
import com.ellavik.neiquan.spirit.info.TeamInfo;
import com.ellavik.neiquan.spirit.info.TeamMangerInfo;
import com.ellavik.neiquan.spirit.info.UserBean;
import com.ellavik.neiquan.spirit.receiver.AlarmReceiver;
import com.ellavik.neiquan.spirit.receiver.LocalNotificationManager;
import com.ellavik.neiquan.spirit.util.LogUtil;
import com.ellavik.neiquan.spirit.util.ProjectUtil;
import com.ellavik.neiquan.spirit.util.TextDrawableUtil;
import com.ellavik.neiquan.spirit.util.ToastUtil;
import com.ellavik.neiquan.spirit.util.Util;
import com.ellavik.neiquan.spirit.util.volley.VolleyUtil;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseActivity {
    protected static final String TAG = "MainActivity";
    @BindView(R.id.main_tab_home)
    TextView tabHome;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.rl_tab_collectio)
    RelativeLayout rlTabCollectio;

    int index = 1;

    /**
     * Aliases the activity itself, so every context-taking call below passes this same instance.
     */
    private Context context = this;
    private MainFragment homeFragment;

    /**
     * Holds the five tab fragments in tab order; initFragments clears and refills it, and its size
     * bounds the loops in both changeTab overloads.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private ImageView ivNext;
    private String type;

    private int linearId = R.id.linearId;
    @BindView(R.id.main_tab_audimax)
    TextView tabClass;
    private FragmentTabAdapter mTabAdapter;
    /**
     * Filled by initTabs in the same index order as fragments, tabChecks and tabNoChecks;
     * changeTab indexes all four with one counter, so they must stay aligned.
     */
    private TextView[] tabs = new TextView[5];

    @BindView(R.id.pop_linear)
    LinearLayout popLinear;

    /**
     * Icon for each tab when not selected, by tab index; changeTab(int) skips index 3 and tints
     * ivMessage instead.
     */
    private int[] tabNoChecks = {R.mipmap.tab_home_nocheck, R.mipmap.tab_collection_nocheck, R.mipmap.tab_nor_bdgl, R.mipmap.tab_nor_dajiangtang, R.mipmap.tab_mine_nocheck};
    /**
     * Selected-state icons, indexed the same way as tabNoChecks.
     */
    private int[] tabChecks = {R.mipmap.tab_home_check, R.mipmap.tab_collection_check, R.mipmap.tab_sel_bdgl, R.mipmap.tab_sel_dajiangtang, R.mipmap.tab_mine_check};
    /**
     * Time of the last back press that showed the exit hint; it starts at 0, so the first press
     * always shows the hint.
     */
    private long mExitTime;
    @BindView(R.id.main_tab_collection)
    TextView tabCollection;
    @BindView(R.id.main_tab_help)
    TextView tabHelp;
    @BindView(R.id.main_tab_mine)
    TextView tabMine;

    private ClassFrigment classFrigment;
    private TasksFrigment tasksFrigment;
    private MessageManinFragment conversationFragment;
    private MineFragment mineFragment;
    /**
     * Set once in onCreate; handler message 2 uses it as the session start when it builds a new
     * record.
     */
    private long bStartTime = 0;
    /**
     * Shared request body: each upload method overwrites it just before passing it to
     * VolleyUtil.postJsonLis.
     */
    private JSONObject myJsonObject;
    /**
     * URL of the newest APK, set when the user accepts the update dialog; chekPermission and the
     * storage-permission callback restart the download only when it is non-empty.
     */
    private String download = "";
    private static String BROADCAST_ACTION = "Index";

    /**
     * Built on the looper of the thread that constructs the activity, so its messages run on that
     * thread; onDestroy drops pending messages and nulls the field.
     */
    MyHandler handler = new MyHandler(Looper.myLooper(), this);
    private AlertDialog.Builder exceptionBuilder;
    private boolean isExceptionDialogShow = false;
    private LocalNotificationManager localNotificationManager;
    /**
     * Name used both for the download destination and for apkFile, so installation reads the same
     * file that DownloadManager wrote.
     */
    private String apkName = "fileprovider.apk";
    private final String fileSavePath = "/storage/emulated/0/Download";
    private SharedPreferences sp;
    private DownloadManager downloadManager;

    /**
     * Id returned by DownloadManager.enqueue for the current update; checkDownloadStatus queries
     * only this id, whichever download triggered the completion broadcast.
     */
    private Long mTaskId;

    /**
     * Ensures repeated downloadAPK calls register the completion receiver once, and that onDestroy
     * unregisters it only if it was registered.
     */
    private boolean downloadReceiverRegistered;

    private File apkFile;

    private static final int MY_PERMISSIONS_REQUEST_STORAGE = 0x0c;
    private static final int MY_PERMISSIONS_REQUEST_INTERNET = 0x0d;
    private static final String IMAGE_FILE_LOCATION = "file:///sdcard/";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        bStartTime = System.currentTimeMillis();
        //电池优化功能
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String packageName = getPackageName();
            PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
            // The system exemption prompt opens only when the app is not already exempt; any
            // exception, such as no activity handling the intent, is swallowed so startup
            // continues.
            if (!pm.isIgnoringBatteryOptimizations(packageName)) {
                try {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                    intent.setData(Uri.parse("package:" + packageName));
                    startActivity(intent);
                } catch (Exception e) {
                }
            }
        }

        // Registered before the layout exists; onDestroy releases it through
        // unregisterBroadcastReceiver.
        registerBoradcastReceiver();

        setContentView(R.layout.activity_main);
        localNotificationManager = new LocalNotificationManager();

        // Needs localNotificationManager from the line above, so these two steps must stay in this
        // order.
        updateNotifiDate();

        type = getIntent().getStringExtra("type");

        // Binding must follow setContentView so the annotated views exist, and must precede
        // initTabs, which copies them into tabs.
        ButterKnife.bind(this);
        initChargeView();


        // initTabs must run before initFragments, whose changeTab(0) dereferences every entry of
        // tabs.
        initTabs();
        //初始化Fragment
        initFragments("");

        MyApplication.add(ProjectUtil.getClassName(context), context);

        initTXLiveBase();
    }


    /**
     * Posts the stored account; only the success callback writes, storing the returned link path
     * under "html5" in spUtil.
     */
    private void netHtml() {
        VolleyUtil.post(context, "http://api.example:8080/telephone-operator/recording/linkPath.do", new VolleyUtil.OnSuccessListener() {
            @Override
            public void OnSuccess(BaseInfo response) {
                LogUtil.i("html5html  " + response.getLinkPath());
                MyApplication.spUtil.put("html5", response.getLinkPath());
            }
        }, new VolleyUtil.OnPostListener() {
            @Override
            public Map<String, String> getPostParams() {
                return VolleyUtil.PostValues.put("account", MyApplication.spUtil.get("account"));
            }
        });


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            String isContact = data.getStringExtra("type");
        }
    }

    /**
     * Copies the five bound tab views into tabs; the order here decides which index each tab has
     * in changeTab and the icon arrays. The log line only reports whether tabHome was bound.
     */
    private void initTabs() {
        if (tabHome == null) {
            Log.e(TAG, "Resource not found: textView");
        } else {
            Log.e(TAG, "Resource yes found: textView");
        }
        tabs[0] = tabHome;
        tabs[1] = tabClass;
        tabs[2] = tabCollection;
        tabs[3] = tabHelp;
        tabs[4] = tabMine;
    }


    /**
     * 初始化Fragment
     */
    private void initFragments(String type) {

        // Clearing first lets the "qiehuan" broadcast call this again without stacking a second
        // set; every call builds five new fragment instances and a new adapter.
        fragments.clear();

        classFrigment = new ClassFrigment();
        conversationFragment = new MessageManinFragment();
        tasksFrigment = new TasksFrigment();
        homeFragment = new MainFragment();
        mineFragment = new MineFragment();

        // The order here is the tab index: 0 home, 1 class, 2 conversation, 3 tasks, 4 mine,
        // matching tabs and the icon arrays.
        fragments.add(homeFragment);
        fragments.add(classFrigment);
        fragments.add(conversationFragment);
        fragments.add(tasksFrigment);
        fragments.add(mineFragment);

        mTabAdapter = new FragmentTabAdapter(this, fragments, R.id.linearId);
        // Styles the bar for tab 0 directly, because the listener below is not yet attached when
        // the adapter is built.
        changeTab(0);

        // From here on the adapter reports tab changes, and changeTab restyles the bar to match.
        mTabAdapter.setOnTabChangeListener(new FragmentTabAdapter.OnTabChangeListener() {
            @Override
            public void onTabChanged(int position) {
                changeTab(position);
            }
        });

    }

    /**
     * 点击事件
     */
    @OnClick({R.id.main_tab_home, R.id.main_tab_audimax,
            R.id.rl_message,
            R.id.main_tab_collection,
            R.id.main_tab_help, R.id.main_tab_mine, R.id.main_tab_ai})
    public void onClick(View view) {
        // Cleared on every bar click, including the AI entry, before the target is chosen.
        MyApplication.getIntance().taskId = "";
        // The message area and the help tab both open index 3; the AI entry starts
        // MyServerSearchActivity and leaves the current tab in place. Styling is not touched here:
        // changeTab runs only from initFragments and the adapter's listener.
        switch (view.getId()) {
            case R.id.main_tab_home:
                mTabAdapter.setCurrentFragment(0);
                break;
            case R.id.main_tab_audimax:
                mTabAdapter.setCurrentFragment(1);
                break;
            case R.id.rl_message:
                mTabAdapter.setCurrentFragment(3);
                break;
            case R.id.main_tab_collection:
                mTabAdapter.setCurrentFragment(2);
                break;
            case R.id.main_tab_help:
                mTabAdapter.setCurrentFragment(3);
                break;
            //个人中心
            case R.id.main_tab_mine:
                mTabAdapter.setCurrentFragment(4);
                break;
            //ai
            case R.id.main_tab_ai:
                MyServerSearchActivity.startIntent(context);
                break;
        }
    }


    /**
     * 更改页卡状态
     */
    public void changeTab(int position, Fragment fragment) {

        // Unlike changeTab(int), this overload gives index 3 a drawable like the other tabs,
        // leaves ivMessage alone, and reads colours through ContextCompat.
        for (int i = 0; i < fragments.size(); i++) {
            if (position == i) {
                tabs[i].setTextColor(ContextCompat.getColor(this, R.color.homeselect));
                TextDrawableUtil.settingTextDrawable(context, tabs[i], tabChecks[i], 2);
                // 避免重复加载
                tabs[i].setClickable(false);
            } else {
                tabs[i].setTextColor(ContextCompat.getColor(this, R.color.delet_bg));
                TextDrawableUtil.settingTextDrawable(context, tabs[i], tabNoChecks[i], 2);

                tabs[i].setClickable(true);
            }
        }
    }

    /**
     * Restyles every tab for the selected position: the selected tab gets the highlight colour and
     * its checked icon and becomes unclickable; the others revert and become clickable. Tab 3 gets
     * no drawable swap; ivMessage is tinted instead. Example: changeTab(3) tints ivMessage with
     * color3b97fb and gives tabs 0, 1, 2 and 4 their tabNoChecks icons.
     */
    public void changeTab(int position) {

        for (int i = 0; i < fragments.size(); i++) {
            if (position == i) {
                tabs[i].setTextColor(getResources().getColor(R.color.homeselect));
                if (position == 3) {
                    ivMessage.setColorFilter(getResources().getColor(R.color.color3b97fb));
                } else {

                    TextDrawableUtil.settingTextDrawable(context, tabs[i], tabChecks[i], 2);
                }
                // 避免重复加载
                tabs[i].setClickable(false);
            } else {
                if (i == 3) {
                    ivMessage.setColorFilter(getResources().getColor(R.color.homenorselect));
                } else {

                    TextDrawableUtil.settingTextDrawable(context, tabs[i], tabNoChecks[i], 2);
                }
                tabs[i].setTextColor(getResources().getColor(R.color.delet_bg));
                tabs[i].setClickable(true);
            }

        }

    }




    /**
     * A plain launch with no extras, so getIntent().getStringExtra("type") in onCreate yields
     * null.
     */
    public static void startIntent(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping all pending messages stops a delayed message 1 from running after the activity
        // is gone.
        handler.removeCallbacksAndMessages(null);
        handler = null;

        if (exceptionBuilder != null) {
            exceptionBuilder.create().dismiss();
            exceptionBuilder = null;
            isExceptionDialogShow = false;
        }
        // The action receiver is always released; the download receiver is released only when
        // downloadAPK registered it, since unregistering a receiver that is not registered throws
        // IllegalArgumentException.
        unregisterBroadcastReceiver();
        if (downloadReceiverRegistered) {
            unregisterReceiver(receiver);
            downloadReceiverRegistered = false;
        }

        long bEndTime = System.currentTimeMillis();//获得系统时间，单位为毫秒
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Checked on every resume, so the proxy warning repeats each time the screen returns while
        // a Wi-Fi proxy is set.
        if (Util.isWifiProxy(MainActivity.this)) {

            ToastUtil.showMust(context, "请关闭代理");
        }

        // The collection tab is hidden when identity is empty or anything but "NOR", and
        // isShowBigLecture is exactly "0". Example: identity "TL" with "0" hides it; identity
        // "NOR" leaves it as it is. Nothing here makes it visible again.
        if (TextUtils.isEmpty(MyApplication.spUtil.get("identity")) || !MyApplication.spUtil.get("identity").equals("NOR")) {
            if (!TextUtils.isEmpty(MyApplication.spUtil.get("isShowBigLecture")) && MyApplication.spUtil.get("isShowBigLecture").equals("0")) {
                rlTabCollectio.setVisibility(View.GONE);
            }
        }

    }


    @Override
    protected void onStop() {
        super.onStop();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed, and the activity finishes only on two presses within 2000 ms. Example:
        // a press at 10,000 ms shows the hint and stores 10,000; a press at 11,500 gives 1,500 and
        // finishes, while a press at 12,500 gives 2,500 and shows the hint again. Other keys go to
        // the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                ToastUtil.showMust(context, "再按一次退出程序");
                mExitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    private void unregisterBroadcastReceiver() {

        if (mBroadcastReceiver != null) {
            unregisterReceiver(mBroadcastReceiver);
        }
    }

    /**
     * Asks the version service for the latest build of type "and-jt", label "2", and compares it
     * with this app's versionCode.
     */
    public void postHead() {

        Map<String, String> map = new HashMap<>();
        map.put("type", "and-jt");
        map.put("label", "2");
        Gson gson = new Gson();
        // The map goes through Gson and then into a JSONObject because postJsonLis takes a
        // JSONObject body; the other upload methods build their bodies the same way.
        String json = gson.toJson(map);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:9002/jt/version/updateVersion", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response.toString());
                final int newVersion;
                try {
                    Gson gson1 = new Gson();
                    final UserBean baseBean = gson1.fromJson(response.toString(), UserBean.class);
                    if (baseBean.code.equals("0")) {

                        // Only a version string shorter than four characters is parsed; anything
                        // longer counts as 0. Example: "12" gives 12, "1.2.3" gives 0.
                        if (baseBean.response.version.length() < 4) {
                            int firm = Integer.valueOf(baseBean.response.version);
                            newVersion = firm;
                        } else {
                            newVersion = 0;
                        }


                        int version = Integer.valueOf(MainActivity.getAppVersionCode(MainActivity.this));

                        // When the server's version is higher, a dialog that cannot be dismissed
                        // offers the download. Example: a local code of 11 with server "12" shows
                        // it.
                        if (version < newVersion) {
                            new com.ellavik.neiquan.spirit.widget.AlertDialog.Builder(MainActivity.this)
                                    .setTitle("温馨提示")
                                    .setMessage("很抱歉，当前阶T版本过低，您需要更新至最新版本才能继续使用")
                                    .setCanceled(false)
                                    .setUpdateButton("去更新", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            if (context != null && MainActivity.this != null) {
                                                Intent intent = new Intent();
                                                intent.setAction("android.intent.action.VIEW");
                                                Uri content_url = Uri.parse("http://a.app.qq.com/o/simple.jsp?pkgname=com.ellavik.neiquan.huawuyuan");
                                                intent.setData(content_url);
                                                // Removes any earlier download with the same name
                                                // first, so DownloadManager writes a fresh file at
                                                // the path that installAPK later checks.
                                                File oldFile = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), MainActivity.this.apkName);
                                                if (oldFile.exists()) {
                                                    if (oldFile.delete()) {
                                                        LogUtil.i("删除陈工");
                                                    } else {
                                                        LogUtil.i("删除失败");
                                                    }
                                                }

                                                // Kept in the field so that a storage-permission
                                                // grant can restart the same download.
                                                download = baseBean.response.url;

                                                downloadAPK(download, apkName);

                                                dialog.dismiss();
                                            }
                                        }
                                    }).create().
                                    show();
                        } else if (newVersion == 2) {

                            // Reached only when newVersion is 2 and the local versionCode is 2 or
                            // higher; this dialog can be cancelled, and its button does nothing.
                            new com.ellavik.neiquan.spirit.widget.AlertDialog.Builder(MainActivity.this)
                                    .setTitle("温馨提示")
                                    .setMessage("很抱歉，当前阶T版本过低，您需要去应用商店更新至最新版本才能继续使用")
                                    .setCanceled(true)
                                    .setUpdateButton("", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                        }
                                    }).create().
                                    show();
                        }
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }


            }
        });
    }

    /**
     * On code "0" the entries just sent are dropped from the five lists of the stored record,
     * startTime is reset to now, and the record is saved back under "buriedpointinfo". This starts
     * a fresh collection window.
     */
    public void putUserDo(final BuriedPointInfo buriedPointInfo) {
        // The five lists are posted as one JSON object, keyed by their field names.
        Map<String, Object> map = new HashMap<>();
        map.put("studyJson", buriedPointInfo.studyJson);
        map.put("communityJson", buriedPointInfo.communityJson);
        map.put("loginJson", buriedPointInfo.loginJson);
        map.put("modularJson", buriedPointInfo.modularJson);
        map.put("studyScheduleJson", buriedPointInfo.studyScheduleJson);
        Gson gson = new Gson();
        String json = gson.toJson(map);
        LogUtil.i("json=putUserDo=" + json);

        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "http://api.example:8080/telephone-operator/deed/recordStudyClass.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                try {
                    Gson gson1 = new Gson();
                    final StringBean baseBean = gson1.fromJson(response.toString(), StringBean.class);
                    if (baseBean.code.equals("0")) {

                        BuriedPointInfo.keepUnsent(buriedPointInfo);

                    }
                    // Cleared after any parsed response, whatever its code, so handler message 1
                    // may try again on the next "ref_Task" broadcast.
                    MyApplication.getIntance().isStart = false;
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Returns the versionCode. The result is 0 if the package lookup throws.
     */
    public static int getAppVersionCode(Context context) {
        String versionName = "";
        int versionCode = 0;
        try {
            //---get the package info---
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
            versionCode = pi.versionCode;
        } catch (Exception e) {
            Log.e("VersionInfo", "Exception", e);
        }
        return versionCode;
    }


    // 调用系统下载器下载
    private void downloadAPK(String adress, String filename) {
        // Must name the same file as the destination set below (apkName, "fileprovider.apk"),
        // because installAPK reads apkFile when the download completes.
        apkFile =new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),"fileprovider.apk");
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(adress));
        //设置漫游时可下载
        request.setAllowedOverRoaming(true);
        //设置可在计费下载（如：手机流量）
        request.setAllowedOverMetered(true);

        MimeTypeMap mime = MimeTypeMap.getSingleton();
        // The MIME type comes from the URL's extension: a URL ending in .apk maps to the
        // package-archive type, and an extension the map does not know yields null.
        String mimeString = mime.getMimeTypeFromExtension(
                MimeTypeMap.getFileExtensionFromUrl(adress));
        request.setMimeType(mimeString);
        // 在通知栏设置标题
        request.setTitle("正在下载新版本");
        // 设置显示状态
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        request.setVisibleInDownloadsUi(true);


        // 设置下载的路径
        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, apkName);

        //获取DownloadManager
        downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        //将下载请求加入下载队列
        mTaskId = downloadManager.enqueue(request);
        //注册广播接收者，监听下载状态
        if (!downloadReceiverRegistered) {
            // Registered once per activity; later downloads reuse it, and it stays registered
            // until onDestroy.
            context.registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
            downloadReceiverRegistered = true;
        }
    }

    /**
     * Fires on DownloadManager's completion broadcast; the status is read back by task id rather
     * than taken from the intent.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            checkDownloadStatus();//检查下载状态
        }
    };

    /**
     * Looks up the row for mTaskId and acts only on its status column: success installs apkFile,
     * and the other states are logged. When no row matches, moveToFirst is false and nothing
     * happens; the cursor is closed in both cases.
     */
    private void checkDownloadStatus() {

        DownloadManager.Query query = new DownloadManager.Query();

        //通过下载的id查找
        query.setFilterById(mTaskId);
        Cursor c = downloadManager.query(query);
        if (c.moveToFirst()) {
            int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            switch (status) {
                case DownloadManager.STATUS_PAUSED:
                    LogUtil.i(">>>下载暂停");
                case DownloadManager.STATUS_PENDING:
                    LogUtil.i(">>>下载延迟");
                case DownloadManager.STATUS_RUNNING:
                    LogUtil.i(">>>正在下载");
                    break;
                case DownloadManager.STATUS_SUCCESSFUL:
                    LogUtil.i(">>>下载完成");
                    //下载完成安装APK
                    installAPK(apkFile);
                    break;
                case DownloadManager.STATUS_FAILED:
                    LogUtil.i(">>>下载失败");
                    break;
            }
        }
        c.close();
    }

    /**
     * 安装应用
     */
    protected void installAPK(File file) {

        LogUtil.i("file=="+file.getPath());
        // A missing file, or one whose signatures differ from this app's, ends the install with
        // only a log line.
        if (!file.exists()) return;
        if (!isSignedLikeSelf(this, file)) {
            LogUtil.i("签名不一致");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri=null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//判读版本是否在7.0以上
            uri = FileProvider.getUriForFile(this, "com.ellavik.neiquan.spirit.fileprovider", file);//在AndroidManifest中的android:authorities值
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//添加这一句表示对目标应用临时授权该Uri所代表的文件
        } else {
            uri = Uri.parse("file://" + file.toString());
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        LogUtil.i("file==222"+file.getPath()+"uri=="+uri.getPath());
        context.startActivity(intent);

    }


    /**
     * Static variant for any activity: it runs the same signature check, but uses the package name
     * plus ".provider" as its authority and grants both read and write on the URI. It skips an
     * existence check; getPackageArchiveInfo returns null for a missing file, so isSignedLikeSelf
     * rejects it.
     */
    public static void installApk(Activity activity, File file) {

        if (!isSignedLikeSelf(activity, file)) {
            return;
        }
        Uri oldFileUri = null;
        Intent install = new Intent();
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            oldFileUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            install.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            oldFileUri = Uri.fromFile(file);
        }
        install.setDataAndType(oldFileUri, "application/vnd.android.package-archive");
        activity.startActivity(install);
    }

    /**
     * Compares the archive's signing certificates with the installed app's as sets, so order is
     * ignored but both must hold the same members. Example: archive {A} against app {A} passes;
     * {A, B} against {A} fails; an unreadable archive gives null and fails.
     */
    private static boolean isSignedLikeSelf(Context context, File file) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(file.getPath(), PackageManager.GET_SIGNATURES);
            PackageInfo own = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || own.signatures == null || own.signatures.length == 0) {
                return false;
            }
            return new HashSet<>(Arrays.asList(archive.signatures)).equals(new HashSet<>(Arrays.asList(own.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Same signature check and URI choice as installAPK, but takes a path string; the content URI
     * uses the same fixed authority.
     */
    private void openAPK(String fileSavePath) {
        if (!isSignedLikeSelf(this, new File(fileSavePath))) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            File file = new File(fileSavePath);
            //参数1 上下文, 参数2 Provider主机地址 和配置文件中保持一致   参数3  共享的文件
            Uri apkUri = FileProvider.getUriForFile(this, "com.ellavik.neiquan.spirit.fileprovider", file);

            Intent install = new Intent(Intent.ACTION_VIEW);
            install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            //文件的权限
            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            install.setDataAndType(apkUri, "application/vnd.android.package-archive");
            startActivity(install);
        } else {
            Intent install = new Intent();
            install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            install.setAction(Intent.ACTION_VIEW);
            install.setDataAndType(Uri.parse("file://" + fileSavePath), "application/vnd.android.package-archive");
            startActivity(install);
        }
    }


    /*****************************广播接收器******************************/

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            String action = intent.getAction();

            // The first block handles data actions: "ref_Task" schedules handler message 1 two
            // seconds later, and "qiehuan" rebuilds all fragments. "Index" matches nothing in
            // either block, so it has no effect.
            if (!action.equals(BROADCAST_ACTION)) {
                if (action.equals("ref_Task")) {
                    handler.sendEmptyMessageDelayed(1, 2000);
                } else if (action.equals("qiehuan")) {
                    initFragments("");
                }
            }


            // Tab switches: "home_changed" opens 4, "home_class" opens 1, "home_conver" opens 3,
            // and "home_changed_task" opens 2 only for identity "CCM" or "isSuperCCM";
            // "home_changed_shequ" is accepted and ignored.
            if (action.equals("home_changed")) {
                mTabAdapter.setCurrentFragment(4);
            } else if (action.equals("home_changed_shequ")) {

            } else if (action.equals("home_class")) {
                mTabAdapter.setCurrentFragment(1);
            } else if (action.equals("home_conver")) {
                mTabAdapter.setCurrentFragment(3);
            } else if (action.equals("home_changed_task")) {
                if (MyApplication.spUtil.get("identity").equals("CCM") || MyApplication.spUtil.get("identity").equals("isSuperCCM")) {
                    mTabAdapter.setCurrentFragment(2);
                }
            }
        }
    };

    /**
     * The filter must list every action the receiver tests; an action compared in onReceive but
     * missing here would never arrive.
     */
    public void registerBoradcastReceiver() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction(BROADCAST_ACTION);
        myIntentFilter.addAction("ref_Task");
        myIntentFilter.addAction("qiehuan");
        myIntentFilter.addAction("home_changed");
        myIntentFilter.addAction("home_class");
        myIntentFilter.addAction("home_conver");
        myIntentFilter.addAction("home_changed_shequ");
        myIntentFilter.addAction("home_changed_task");
        // 注册广播
        registerReceiver(mBroadcastReceiver, myIntentFilter);
    }


    /**
     * Replaces this screen with WelcomeActivity and finishes it, so Back does not return here.
     */
    @Override
    protected void protectApp() {

        startActivity(new Intent(this, WelcomeActivity.class));

        finish();
    }

    /**
     * Runs the delayed upload work; it reaches the activity through a weak reference and drops a
     * message once that reference is cleared.
     */
    public class MyHandler extends Handler {
        WeakReference<MainActivity> mactivity;

        public MyHandler(Looper looper, MainActivity activity) {
            super(looper);
            mactivity = new WeakReference<MainActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            MainActivity activity = mactivity.get();
            if (activity == null) {
                return;
            }
            // One timestamp taken per message serves as "now" for every branch below.
            long bEndTime = System.currentTimeMillis();//获得系统时间，单位为毫秒
            switch (msg.what) {
                case 1:


                    // Skipped while an upload is in flight (isStart is set) or when no record is
                    // stored.
                    if (!TextUtils.isEmpty(MyApplication.spUtil.get("buriedpointinfo")) && !MyApplication.getIntance().isStart) {

                        Gson gs1 = new Gson();
                        BuriedPointInfo baseInfo = gs1.fromJson(MyApplication.spUtil.get("buriedpointinfo"), BuriedPointInfo.class);
                        if (baseInfo != null) {

                            // A record with no startTime is stamped with the current time and
                            // saved, which starts its window; otherwise it is uploaded once enough
                            // time has passed.
                            if (!TextUtils.isEmpty(baseInfo.startTime)) {

                                long diff = bEndTime - Long.valueOf(baseInfo.startTime);

                                // Integer division by 10000, so sec > 1 needs at least 20,000 ms.
                                // Example: a start of 1,000,000 with now at 1,019,999 gives 1 and
                                // only clears isStart; now at 1,020,000 gives 2 and uploads.
                                long sec = diff / 10000;


                                if (sec > 1) {
                                    // Set before the post so later ticks skip the upload until
                                    // putUserDo's callback clears it.
                                    MyApplication.getIntance().isStart = true;
                                    putUserDo(baseInfo);
                                } else {
                                    MyApplication.getIntance().isStart = false;
                                }


                            } else {
                                baseInfo.startTime = bEndTime + "";
                                Gson gson = new Gson();
                                String json = gson.toJson(baseInfo);
                                MyApplication.spUtil.put("buriedpointinfo", json);
                            }

                        }
                    }

                    //闯关 记录
                    if (!TextUtils.isEmpty(MyApplication.spUtil.get("studydata")) && !MyApplication.getIntance().isStartStudy) {
                        // Study times are sent one entry per tick, always the head of
                        // mealStudyJson, and only while no study post is in flight.
                        Gson gs1 = new Gson();
                        BuriedPointInfo baseInfo = gs1.fromJson(MyApplication.spUtil.get("studydata"), BuriedPointInfo.class);
                        if (baseInfo.mealStudyJson != null && baseInfo.mealStudyJson.size() > 0) {

                            if (!TextUtils.isEmpty(baseInfo.mealStudyJson.get(0).useTime)) {
                                MyApplication.getIntance().isStartStudy = true;

                                // An entry with a mealId is posted and stays queued until
                                // postUpdateTime's success removes it; an entry without a mealId
                                // is dropped here and the flag is cleared.
                                if (!TextUtils.isEmpty(baseInfo.mealStudyJson.get(0).mealId)) {
                                    postUpdateTime(baseInfo.mealStudyJson.get(0).useTime, baseInfo.mealStudyJson.get(0).classId, baseInfo.mealStudyJson.get(0).mealId, baseInfo.mealStudyJson.get(0).passId, baseInfo.mealStudyJson.get(0).activeId, baseInfo.mealStudyJson.get(0).unitId);
                                } else {
                                    baseInfo.mealStudyJson.remove(0);
                                    MyApplication.spUtil.put("studydata", gs1.toJson(baseInfo));
                                    MyApplication.getIntance().isStartStudy = false;
                                }
                            }
                        } else {
                            MyApplication.getIntance().isStartStudy = false;

                        }

                    }


                    break;
                case 2:
                    BuriedPointInfo baseInfo;
                    if (!TextUtils.isEmpty(MyApplication.spUtil.get("buriedpointinfo"))) {
                        Gson gs1 = new Gson();
                         baseInfo = gs1.fromJson(MyApplication.spUtil.get("buriedpointinfo"), BuriedPointInfo.class);

                    }else{
                        // With nothing stored, a new record is built with bStartTime as its
                        // startTime.
                        baseInfo = new BuriedPointInfo();
                        baseInfo.startTime = bStartTime + "";
                      }

                    if (baseInfo.loginJson != null && baseInfo.loginJson.size() > 0) {

                        for (int i = 0; i < baseInfo.loginJson.size(); i++){

                            if (baseInfo.loginJson.get(i).startTime.equals(bStartTime)) {


                                // A matched entry gets endTime set to now and useTime set to the
                                // session length in milliseconds, and the whole record is saved
                                // again.
                                baseInfo.loginJson.get(i).endTime = bEndTime + "";
                                baseInfo.loginJson.get(i).useTime = (bEndTime - bStartTime) + "";
                                Gson gson = new Gson();
                                String json = gson.toJson(baseInfo);
                                MyApplication.spUtil.put("buriedpointinfo", json);


                            }
                        }
                    }

                    break;
                case 4:
                    File oldFile = new File("/storage/emulated/0/Download");
                    if (oldFile.delete()) {
                        LogUtil.i("删除陈工");
                    } else {
                        LogUtil.i("删除失败");
                    }

                    break;


            }
        }
    }

    //用户上传信息
    public void postUpdateTime(String useTime, String classId, String mealId, String passId, String activeId, String unitId) {
        // Sends one study-time entry, with goIntoType fixed at "1" and the stored account as
        // userId.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("classId", classId);
        map.put("useTime", useTime);
        map.put("goIntoType", "1");
        map.put("mealId", mealId);
        map.put("passId", passId);
        map.put("activeId", activeId);
        map.put("unitId", unitId);

        Gson gson = new Gson();
        String json = gson.toJson(map);


        try {

            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(MainActivity.this, "http://api.example:8080/telephone-operator/track/recordUnitStudyTime.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(String response) {
                        Log.i("aa", "post时间更新" + response.toString());


                        try {
                            Gson gson1 = new Gson();
                            final UserBean baseBean = gson1.fromJson(response.toString(), UserBean.class);
                            if (baseBean.code.equals("0")) {


                                // On code "0", the sent entry (the head of the stored queue) is
                                // removed and the rest saved; isStartStudy ends true if entries
                                // remain and false if the queue is now empty.
                                if (!TextUtils.isEmpty(MyApplication.spUtil.get("studydata"))) {
                                    Gson gs1 = new Gson();
                                    BuriedPointInfo baseInfo = gs1.fromJson(MyApplication.spUtil.get("studydata"), BuriedPointInfo.class);

                                    if (baseInfo.mealStudyJson != null && baseInfo.mealStudyJson.size() > 0) {

                                        baseInfo.mealStudyJson.remove(0);
                                    }
                                    if (baseInfo.mealStudyJson != null && baseInfo.mealStudyJson.size() > 0) {

                                        MyApplication.getIntance().isStartStudy = true;
                                    } else {
                                        MyApplication.getIntance().isStartStudy = false;

                                    }

                                    Gson gson = new Gson();
                                    String json = gson.toJson(baseInfo);
                                    MyApplication.spUtil.put("studydata", json);


                                }


                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }

                    }
                }

        );
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // MY_PERMISSIONS_REQUEST_STORAGE is the code sent with the WRITE_EXTERNAL_STORAGE
        // request below. On grant, the download restarts only if a URL is stored in download.
        if (requestCode == MY_PERMISSIONS_REQUEST_STORAGE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (!TextUtils.isEmpty(download)) {
                    downloadAPK(download, "fileprovider.apk");
                }

            } else {
                Toast.makeText(context, "请打开存储权限", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == MY_PERMISSIONS_REQUEST_INTERNET) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(context, "有网络权限", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, "请打开网络权限", Toast.LENGTH_SHORT).show();
            }
        }

    }


    /**
     * Without storage permission, the explanation dialog runs first; with it, the download starts
     * at once if a URL is known.
     */
    private void chekPermission() {

        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED) {

            // Permission is not granted
            // 构建权限请求
            showDialogTipUserRequestPermission();

        } else {
            // Permission is granted
            if (!TextUtils.isEmpty(download)) {
                downloadAPK(download, apkName);
            }

        }
    }


    private void showDialogTipUserRequestPermission() {

        // The dialog cannot be cancelled, so the user must either request the permission, whose
        // answer reaches onRequestPermissionsResult, or close this screen with "取消".
        new androidx.appcompat.app.AlertDialog.Builder(this)
                .setTitle("存储权限不可用")
                .setMessage("需要存储权限才能下载更新")
                .setPositiveButton("立即开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_STORAGE);
                    }
                })
                .setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                finish();
                            }
                        }).setCancelable(false).show();

    }


    @TargetApi(Build.VERSION_CODES.O)
    private static NotificationChannel createNotificationChannel() {
        NotificationChannel channel = new NotificationChannel("test",
                "Channel1", NotificationManager.IMPORTANCE_DEFAULT);
        channel.enableLights(true); //开启指示灯
        channel.setLightColor(Color.RED); //指示灯颜色
        channel.setShowBadge(true); //是否在桌面图标上显示角标
        return channel;
    }


    /**
     * Posts the account and stored identity, then saves the identity the server returns; "CCM"
     * shows the home tab, and other identities are parsed again as TeamInfo for team details.
     */
    public void getTeamInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", MyApplication.spUtil.get("account"));
        map.put("type", MyApplication.spUtil.get("identity"));

        Gson gson = new Gson();
        String json = gson.toJson(map);

        LogUtil.i("json==" + json);
        try {

            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:8080/telephone-operator/team/index.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response.toString());
                Gson gs = new Gson();
                TeamMangerInfo baseInfo = gs.fromJson(response.toString(), TeamMangerInfo.class);
                if (baseInfo.code.equals("0")) {
                    String nuber;


                    String identity = baseInfo.response.identity;
                    MyApplication.spUtil.put("identity", identity);
                    if (identity.equals("CCM")) {
                        tabHome.setVisibility(View.VISIBLE);

                    } else {
                        Gson gson1 = new Gson();
                        TeamInfo baseInofs = gson1.fromJson(response.toString(), TeamInfo.class);
                        if (baseInofs.response != null && baseInofs.response.info != null) {


                            // commpanyType is set to "2" whether or not info.type is empty.
                            String type = baseInofs.response.info.type;
                            if (TextUtils.isEmpty(baseInofs.response.info.type)) {
                                MyApplication.spUtil.put("commpanyType", "2");
                            } else {
                                MyApplication.spUtil.put("commpanyType", "2");

                            }
                            nuber = baseInofs.response.info.number;

                            if (!TextUtils.isEmpty(nuber) && !TextUtils.isEmpty(identity)) {
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                                //获取当前时间
                                Date date = Calendar.getInstance().getTime();
                                String currTime = sdf.format(date);


                            }

                            // Only "TL" and "TSR" store number, umId, team name and picture; "NEW"
                            // and other identities store nothing more.
                            if (identity.equals("TL")) {
                                MyApplication.spUtil.put("identity", "TL");
                                MyApplication.spUtil.put("number", nuber);
                                MyApplication.spUtil.put("umId", baseInofs.response.info.umId);
                                MyApplication.spUtil.put("team_name", baseInofs.response.info.name);
                                MyApplication.spUtil.put("team_pic", baseInofs.response.info.headPic);

                            } else if (identity.equals("TSR")) {
                                MyApplication.spUtil.put("identity", "TSR");
                                MyApplication.spUtil.put("number", nuber);
                                MyApplication.spUtil.put("umId", baseInofs.response.info.umId);
                                MyApplication.spUtil.put("team_name", baseInofs.response.info.name);
                                MyApplication.spUtil.put("team_pic", baseInofs.response.info.headPic);


                            } else if (identity.equals("NEW")) {
                                //新人
                            }
                        }
                    }

                }
            }
        });
    }


    //用户提交App数据
    public void putLog(List<LogBean> logBeans) {
        // Wraps the entries as a single object whose "logList" key holds the list, serialized
        // through Gson before posting.
        Map<String, Object> map = new HashMap<>();
        map.put("logList", logBeans);
        Gson gson = new Gson();
        String json = gson.toJson(map);
        LogUtil.i("json==" + json);
        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        VolleyUtil.postJsonLis(context, "http://api.example:8080/telephone-operator/share/log.do", myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
            @Override
            public void OnSuccess(String response) {
                Log.i("aa", "post请求成功" + response.toString());
                Gson gs = new Gson();
                TeamMangerInfo baseInfo = gs.fromJson(response.toString(), TeamMangerInfo.class);
                if (baseInfo.code.equals("0")) {

                    // After the server answers "0", as many leading entries as logBeans holds are
                    // removed from the stored errLog list, which is written back under "err_log".
                    if (!TextUtils.isEmpty(MyApplication.spUtil.get("err_log"))) {
                        Gson gs1 = new Gson();
                        BuriedPointInfo baseInfos = gs1.fromJson(MyApplication.spUtil.get("err_log"), BuriedPointInfo.class);
                        if (baseInfos.errLog != null && baseInfos.errLog.size() > 0) {
                            BuriedPointInfo.dropSent(baseInfos.errLog, logBeans);
                        }
                        Gson gson = new Gson();
                        String json = gson.toJson(baseInfos);
                        MyApplication.spUtil.put("err_log", json);
                    }

                }
            }
        });
    }

    /**
     * 取消通知
     *
     * @param ID 通知ID
     */
    public void CancelLocalNotification(int ID) {

        // Passes the application context rather than the activity.
        localNotificationManager.CancelLocalNotification(ID, getApplicationContext());
    }

    void updateNotifiDate() {
        // Delegates to LocalNotificationManager with the application context; onCreate calls it
        // right after creating the manager.
        localNotificationManager.updateNotifiDate(getApplicationContext());
    }

    /**
     * 获取声音Uri
     *
     * @param strSoundName 声音文件路径
     */
    private static Uri getSoundUri(String strSoundName) {
        if (strSoundName == null || strSoundName.equals("")) {
            return Uri.EMPTY;
        }
        File soundFile = new File(strSoundName);
        if (!soundFile.exists()) {
            return Uri.EMPTY;
        }
        return Uri.fromFile(soundFile);
    }

    /******************************** 开启闹钟定时启动通知 ***********************************************/

    public void SetAlarmNotification() {

        // Schedules one AlarmReceiver broadcast 5000 ms from now on the wall clock, waking the
        // device if it is asleep.
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        int alarmTime = 5000;
        long triggerAtTime = System.currentTimeMillis() + alarmTime;
        Intent intent = new Intent(this, AlarmReceiver.class);

        // Request code 0 with the same explicit intent yields the same PendingIntent, so a second
        // call replaces the pending alarm rather than adding another.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, intent, 0);
        if (alarmManager != null) {
            alarmManager.set(AlarmManager.RTC_WAKEUP, triggerAtTime, pendingIntent);
        }
    }


    private void initTXLiveBase() {
    }

    private void initChargeView() {
    }
}
