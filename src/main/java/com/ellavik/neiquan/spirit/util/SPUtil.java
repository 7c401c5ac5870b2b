package com.ellavik.neiquan.spirit.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.ellavik.neiquan.spirit.MyApplication;

/**
 * The app's SharedPreferences store. Every value is kept as text under its key.
 */
public class SPUtil {
    private static final String NAME = "spirit";
    private SharedPreferences sp;

    public SPUtil(Context context) {
        sp = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * The store the application made at start.
     */
    public static SPUtil getInstance() {
        return MyApplication.spUtil;
    }

    /**
     * The stored text, or "" when nothing is stored under key: callers compare the result with
     * equals() and send it as a request value without a null check (a guest has no account).
     */
    public String get(String key) {
        return sp.getString(key, "");
    }

    public void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void clear() {
        sp.edit().clear().apply();
    }
}
