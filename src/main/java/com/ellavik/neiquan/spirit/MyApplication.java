package com.ellavik.neiquan.spirit;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.ellavik.neiquan.spirit.info.BaseInfo;
import com.ellavik.neiquan.spirit.info.PracticeTemplateInfo;
import com.ellavik.neiquan.spirit.info.TeamListInfo;
import com.ellavik.neiquan.spirit.util.SPUtil;
import com.ellavik.neiquan.spirit.util.aliyun.Tools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The application. Its statics are the SharedPreferences store and the screen registry; its
 * instance fields are the state the screens hand on to each other.
 */
public class MyApplication extends Application {
    private static MyApplication app;
    private static RequestQueue queue;
    /**
     * Open screens by the name ProjectUtil.getClassName gives them, so that another screen can
     * close them by name.
     */
    private static Map<String, Context> screens;

    public static Context applicationContext;
    public static SPUtil spUtil;
    /**
     * -1 until WelcomeActivity sets it to 1. A screen that finds -1 knows the process was started
     * again without the welcome screen and goes back there.
     */
    public static int flag;
    /**
     * Cache folder the settings screen measures and clears.
     */
    public static String appPath;
    public static String currentUserNick;
    /**
     * Templates marked done in the running report, by dataId.
     */
    public static Map<String, String> templetDone;

    public String taskId;
    public String taskType;
    public String taskTitle;
    public String taskDayId;
    public String pakageId;
    public String mealId;
    public String passId;
    public String unitId;
    public String activeId;
    public String studyPath;
    public String studyId;
    public String id;
    public String dataId;
    public String startType;
    public String tlUserId;
    public String number;
    public boolean isStart;
    public boolean isStartStudy;
    public boolean isCs;
    public int position;
    public int record;
    public int recordNum;
    /**
     * Length of the running practice in milliseconds.
     */
    public long time;
    public BaseInfo baseInfo;
    public List<TeamListInfo.ResponseInfoBean> LearningTast;
    public List<String> submitLuYin = new ArrayList<>();
    public List<PracticeTemplateInfo.Info> submitContent = new ArrayList<>();
    public List<PracticeTemplateInfo.Info> sceneContentList = new ArrayList<>();
    public List<String> pcmfileList = new ArrayList<>();
    public List<String> wavFileList = new ArrayList<>();
    public List<String> jiqifileList = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        applicationContext = getApplicationContext();
        spUtil = new SPUtil(this);
        flag = -1;
        appPath = getCacheDir().getAbsolutePath();
        templetDone = new HashMap<>();
        screens = new HashMap<>();
        // Tools makes its handler on the thread that first uses it; here that is the main thread,
        // where runOnUI hands the upload callbacks.
        Tools.setContext(this);
    }

    public static MyApplication getIntance() {
        return app;
    }

    public static MyApplication instance() {
        return app;
    }

    /**
     * Starts the analytics and push services. The welcome screen and login call it only after the
     * user has accepted the privacy terms. Those services are not part of this build, so there is
     * nothing to start.
     */
    public void initUm() {
    }

    public static void add(String name, Context context) {
        screens.put(name, context);
    }

    /**
     * Finishes the screen registered under name and forgets it. An unknown name does nothing.
     */
    public static void delete(String name) {
        Context context = screens.remove(name);
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    public static RequestQueue getQueue() {
        if (queue == null) {
            queue = Volley.newRequestQueue(applicationContext);
        }
        return queue;
    }
}
