/*
 * initKeys fills three static fields from the app's manifest meta-data and reports whether all of
 * them are non-empty. AlipayHelper reads these fields when building and signing orders, so they
 * stay null until initKeys has run.
 */
package com.ellavik.neiquan.spirit.pay.com;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

/**
 * The merchant keys for signing Alipay orders on the phone, read from the application's
 * meta-data (ALIPAY_PARTNER, ALIPAY_SELLER, ALIPAY_RSA_PRIVATE).
 */
public class ConstantKeys {
    public static String ALIPAY_PARTNER;
    public static String ALIPAY_SELLER;
    public static String ALIPAY_RSA_PRIVATE;

    /**
     * True when all three keys are there.
     */
    public static boolean initKeys(Activity activity) {
        try {
            ApplicationInfo info = activity.getPackageManager()
                    .getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA);
            Bundle data = info.metaData;
            // With no meta-data, the fields keep whatever they held before, including values from
            // an earlier call.
            if (data != null) {
                ALIPAY_PARTNER = data.getString("ALIPAY_PARTNER");
                ALIPAY_SELLER = data.getString("ALIPAY_SELLER");
                ALIPAY_RSA_PRIVATE = data.getString("ALIPAY_RSA_PRIVATE");
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package is only logged; the return value then reflects the fields as they
            // already are.
            L.i("initKeys: " + e.getMessage());
        }
        return !TextUtils.isEmpty(ALIPAY_PARTNER) && !TextUtils.isEmpty(ALIPAY_SELLER)
                && !TextUtils.isEmpty(ALIPAY_RSA_PRIVATE);
    }
}
