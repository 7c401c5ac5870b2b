package com.ellavik.neiquan.spirit.util;

import android.app.Activity;

import com.ellavik.neiquan.spirit.activity.headimg.AllAlbumActivity;

import java.util.ArrayList;

/**
 * The picture picker: show opens the album list, and the picked picture paths collect in
 * getSelectImgInfos until the calling screen reads and clears them. Type 1 picks one picture with
 * a tap; type 2 ticks up to maxcount pictures and confirms.
 */
public class HeadImgUtil {
    private static final ArrayList<String> selectImgInfos = new ArrayList<>();
    private static int type;
    private static int maxcount;

    public static void show(Activity activity) {
        AllAlbumActivity.startIntent(activity);
    }

    public static ArrayList<String> getSelectImgInfos() {
        return selectImgInfos;
    }

    public static int getType() {
        return type;
    }

    public static void setType(int type) {
        HeadImgUtil.type = type;
    }

    public static int getMaxcount() {
        return maxcount;
    }

    public static void setMaxcount(int maxcount) {
        HeadImgUtil.maxcount = maxcount;
    }
}
