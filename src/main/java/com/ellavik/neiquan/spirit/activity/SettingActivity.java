/*
 * The settings screen: it shows the size of the app folder at MyApplication.appPath and the app
 * version, and on a tap it clears that folder on a worker thread, opens the password or
 * privacy-policy screen, logs out, or asks for confirmation before requesting account deletion.
 * Logout first copies the account, token and stored usage record out of MyApplication.spUtil, then
 * posts the logout request, then clears that store. On success it uploads the usage record through
 * putUserDo if enough minutes have passed since the record's start time. The cache label also acts
 * as state: onClick only starts a clear when it does not show the "no cache" text, and the handler
 * sets that text once clearing ends.
 */
package com.ellavik.neiquan.spirit.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.ellavik.neiquan.spirit.MyApplication;
import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.activity.headimg.BaseActivity;
import com.ellavik.neiquan.spirit.info.BaseInfo;
import com.ellavik.neiquan.spirit.info.BuriedPointInfo;
import com.ellavik.neiquan.spirit.info.StringBean;
import com.ellavik.neiquan.spirit.info.TeamInfo;
import com.ellavik.neiquan.spirit.util.DialogUtil;
import com.ellavik.neiquan.spirit.util.FileUtil;
import com.ellavik.neiquan.spirit.util.ProjectUtil;
import com.ellavik.neiquan.spirit.util.ToastUtil;
import com.ellavik.neiquan.spirit.util.volley.VolleyUtil;
import com.ellavik.neiquan.spirit.widget.AlertDialog;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：设置
 */

public class SettingActivity extends BaseActivity {
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.title_back)
    ImageView back;

    @BindView(R.id.setting_versionName)
    TextView versigoName;
    @BindView(R.id.setting_clean)
    TextView clean;
    @BindView(R.id.set_linear_setpwd)
    LinearLayout setpwd;

    @BindView(R.id.setting_push)
    ImageView push;
    @BindView(R.id.mine_linear_clean)
    LinearLayout cleanLinear;
    @BindView(R.id.mine_linear_push)
    LinearLayout pushLinear;
    @BindView(R.id.setting_logout)
    TextView logout;

    /**
     * Opened in onCreate from the private "isPush" preferences file. onClick calls edit() on it
     * for every tap, so it must be assigned before the first click can arrive.
     */
    private SharedPreferences userSettings;

    /**
     * The app folder whose size initView shows. clean() deletes through the MyApplication.appPath
     * string, not through this object.
     */
    private File file;

    /**
     * The activity itself. The toasts, dialogs, start helpers and Volley calls use it as their
     * Context, including from the handler and the network callbacks.
     */
    private Context context = this;

    /**
     * The only message code myhandler acts on. The cleaning thread sends it when
     * FileUtil.clearFiles returns.
     */
    private static final int CLEAN_FINISH = 1;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity.
     * handleMessage therefore runs there and may update the views, which the worker thread in
     * clean() must not touch.
     */
    private Handler myhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == CLEAN_FINISH) {
                DialogUtil.dismissLoading();
                ToastUtil.showMust(context, "清除缓存成功");
                // Setting this exact text also makes later taps on the clean row do nothing,
                // because onClick compares the label against it.
                clean.setText("暂无缓存");
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_act_setting);
        ButterKnife.bind(this);
        // Registers this screen with MyApplication under its class name. netLogout later passes
        // the same name to MyApplication.delete.
        MyApplication.add(ProjectUtil.getClassName(context), context);

        userSettings = getSharedPreferences("isPush", Activity.MODE_PRIVATE);

        // initView needs the views bound above, so it has to run after ButterKnife.bind.
        initView();
        settingContent();
    }

    @Override
    protected void initView() {
        super.initView();
        title.setText("设置");
        file = new File(MyApplication.appPath);
        // A size of 0 shows the "no cache" text; otherwise the byte count is formatted, and the
        // folder is measured a second time for that.
        clean.setText(FileUtil.getFolderSize(file) == 0 ? "暂无缓存" : FileUtil.getFormatSize(FileUtil.getFolderSize(file)));
        // getAppVersionName returns an empty string when the package lookup fails, so the label
        // then reads just "V".
        versigoName.setText("V" + getAppVersionName(context));

    }

    @OnClick({R.id.title_back, R.id.setting_logout, R.id.mine_linear_clean, R.id.mine_linear_push, R.id.set_linear_setpwd, R.id.set_linear_yinsi, R.id.mine_linear_zhuxiao})
    public void onClick(View view) {
        SharedPreferences.Editor editor = userSettings.edit();
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.set_linear_setpwd:
                ChangePswActivity.startIntent(context);
                break;
            case R.id.set_linear_yinsi:
                HtmlActivity.startIntent(context, "yinsi", "http://api.example:8080/android/jt/agreement.html");
                break;
            case R.id.mine_linear_clean:
                // The trim matters because the comparison is against the exact "no cache" text.
                // Any formatted size, even a tiny one, starts a clear.
                if (!"暂无缓存".equals(clean.getText().toString().trim())) {
                    clean();
                }
                break;

            case R.id.setting_logout:
                netLogout();
                break;

            case R.id.mine_linear_zhuxiao:


                // The button labelled "cancel" is the positive button and only closes the dialog.
                // The "apply for deletion" button is the negative one and calls setLogout.
                new AlertDialog.Builder(context).setTitle("注销账号").setMessage("注意：账号注销后，账号信息及历史数据均清空无法恢复，请谨慎操作").setCanceled(false)
                        .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .setNegativeButton("申请注销", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                setLogout();

                            }
                        })
                        .create()
                        .show();
                break;
            default:
                break;
        }
    }

    private void settingContent() {
    }

    /**
     * The folder is cleared on a new Thread so the UI thread stays responsive while the loading
     * dialog shows. The dialog is dismissed only when CLEAN_FINISH reaches myhandler.
     */
    private void clean() {
        DialogUtil.showLoading(context, true);
        new Thread() {
            @Override
            public void run() {
                super.run();
                FileUtil.clearFiles(MyApplication.appPath);
                myhandler.sendEmptyMessage(CLEAN_FINISH);
            }
        }.start();
    }

    /**
     * The three values are copied into final locals because spUtil.clear() at the end of this
     * method wipes them before the request completes. The callbacks rely only on these copies. The
     * login screen is opened and MainActivity removed before the request is sent, and again on
     * success.
     */
    private void netLogout() {
        final String account = MyApplication.spUtil.get("account");
        final String token = MyApplication.spUtil.get("token");
        final String buriedPoint = MyApplication.spUtil.get("buriedpointinfo");
        LoginActivity.startIntent(context);
        MyApplication.delete("MainActivity");
        VolleyUtil.post(context, "http://api.example:8080/telephone-operator/ulogin/logout.do",
                new VolleyUtil.OnSuccessListener() {
                    @Override
                    public void OnSuccess(BaseInfo results) {
                        long endTime = System.currentTimeMillis();
                        //记录上传
                        if (!TextUtils.isEmpty(buriedPoint)) {
                            // Parses the snapshot taken before the store was cleared. An empty
                            // string skips the upload entirely.
                            BuriedPointInfo buriedPointInfo = new Gson().fromJson(buriedPoint, BuriedPointInfo.class);
                            // Elapsed whole minutes, using integer division. Example: start
                            // 1,000,000 ms and end 1,150,000 ms give 150,000 / 1000 / 60 = 2,
                            // which is greater than 1, so the record is uploaded. A gap of 119,999
                            // ms gives 1 and nothing is sent, so at least 120 s must pass.
                            long TimeS = (endTime - Long.valueOf(buriedPointInfo.startTime)) / 1000 / 60;
                            if (TimeS > 1) {
                                putUserDo(buriedPointInfo);
                            }
                        }
                        LoginActivity.startIntent(context);
                        MyApplication.delete("MainActivity");
                    }
                }, new VolleyUtil.OnPostListener() {
                    @Override
                    public Map<String, String> getPostParams() {
                        // read before the store is cleared below: Volley asks for the values later, on its own thread
                        VolleyUtil.PostValues.put("account", account);
                        // The map returned by the second put is the one Volley sends as the form
                        // parameters.
                        return VolleyUtil.PostValues.put("token", token);
                    }
                });
        MyApplication.delete("MainActivity");
        MyApplication.delete(ProjectUtil.getClassName(context));
        // Runs right after the request is queued, without waiting for its response.
        MyApplication.spUtil.clear();

    }

    /**
     * The context is cast to Activity, so passing any other Context throws ClassCastException.
     */
    public static void startIntent(Context mContext) {
        Intent intent = new Intent(mContext, SettingActivity.class);
        ((Activity) mContext).startActivity(intent);
    }

    /**
     * Reads versionName from this package's PackageInfo. Any exception is logged and leaves the
     * result as an empty string.
     */
    public static String getAppVersionName(Context context) {
        String versionName = "";
        try {
            // ---get the package info---
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
            int versionCode = pi.versionCode;
        } catch (Exception e) {
            Log.e("VersionInfo", "Exception", e);
        }
        return versionName;
    }

    /**
     * Copies the record's five lists into a map, converts it to JSON with Gson and then into a
     * JSONObject for postJsonLis, and posts it. A response code of "0" empties the lists, restarts
     * startTime at the current time and saves the record again under "buriedpointinfo". When
     * reached from netLogout, this save lands after spUtil.clear(), so that key reappears in the
     * store.
     */
    public void putUserDo(final BuriedPointInfo buriedPointInfo) {

        Map jsonMap = new HashMap();
        jsonMap.put("studyJson", buriedPointInfo.studyJson);
        jsonMap.put("communityJson", buriedPointInfo.communityJson);
        jsonMap.put("loginJson", buriedPointInfo.loginJson);
        jsonMap.put("modularJson", buriedPointInfo.modularJson);
        jsonMap.put("studyScheduleJson", buriedPointInfo.studyScheduleJson);

        String json = new Gson().toJson(jsonMap);

        try {
            // Gson's string is re-parsed because postJsonLis takes an org.json JSONObject, not a
            // string.
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "http://api.example:8080/telephone-operator/deed/recordStudyClass.do",
                myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(final String results) {
                        Log.i("aa", "put更新了===============" + results);
                        try {
                            StringBean ruBean = new Gson().fromJson(results.toString(), StringBean.class);
                            if (ruBean.code.equals("0")) {
                                buriedPointInfo.loginJson.clear();
                                buriedPointInfo.studyJson.clear();
                                buriedPointInfo.communityJson.clear();
                                buriedPointInfo.modularJson.clear();
                                buriedPointInfo.studyScheduleJson.clear();
                                buriedPointInfo.startTime = (System.currentTimeMillis() + "");
                                String json = new Gson().toJson(buriedPointInfo);
                                MyApplication.spUtil.put("buriedpointinfo", json);
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                });


    }

    /**
     * Sends the stored account as userId and companyType as orgCode. On response code "0" it opens
     * the login screen, finishes this screen and removes MainActivity. Unlike netLogout, it leaves
     * spUtil as it is.
     */
    public void setLogout() {
        Map jsonMap = new HashMap();
        jsonMap.put("userId", MyApplication.spUtil.get("account"));
        jsonMap.put("orgCode", MyApplication.spUtil.get("companyType"));

        String json = new Gson().toJson(jsonMap);

        try {
            myJsonObject = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        VolleyUtil.postJsonLis(context, "http://api.example:9002/jt/team_login/logout",
                myJsonObject, new VolleyUtil.OnSuccessListListenerJson() {
                    @Override
                    public void OnSuccess(final String results) {
                        Log.i("aa", "post请求成功" + results);
                        DialogUtil.dismissLoading();
                        try {
                            TeamInfo ruBean = new Gson().fromJson(results.toString(), TeamInfo.class);
                            if (ruBean.code.equals("0")) {
                                LoginActivity.startIntent(context);
                                finish();
                                MyApplication.delete("MainActivity");
                            }
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public void logout() {


    }

}
