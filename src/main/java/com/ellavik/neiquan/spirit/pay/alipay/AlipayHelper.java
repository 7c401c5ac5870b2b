/*
 * Three entry points feed one payment path. The PayInfo pay builds the order string from PayInfo
 * and ConstantKeys, signs it with SHA1WithRSA using the PKCS#8 key, and passes the Base64
 * signature to paySign. paySign appends the URL-encoded signature and sign type, then calls the
 * string pay, which runs PayTask on a new thread and posts the result status back. Signing errors
 * end in onPayFail with ERROR_SIGN instead of an exception.
 */
package com.ellavik.neiquan.spirit.pay.alipay;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Base64;

import com.alipay.sdk.app.EnvUtils;
import com.alipay.sdk.app.PayTask;
import com.ellavik.neiquan.spirit.pay.com.ConstantKeys;
import com.ellavik.neiquan.spirit.pay.com.L;
import com.ellavik.neiquan.spirit.pay.com.PayAgent;
import com.ellavik.neiquan.spirit.pay.com.PayInfo;
import com.ellavik.neiquan.spirit.pay.com.PayListener;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Map;

/**
 * Alipay: hands the order string to the Alipay SDK off the main thread and reports its result
 * status on the main thread: "9000" paid, "8000" waiting for confirmation, "6001" cancelled,
 * anything else failed.
 */
public class AlipayHelper {

    /**
     * Sets the Alipay SDK environment to live or sandbox through EnvUtils; call it before paying.
     */
    public void setOnlieMode(boolean onlineMode) {
        EnvUtils.setEnv(onlineMode ? EnvUtils.EnvEnum.ONLINE : EnvUtils.EnvEnum.SANDBOX);
    }

    /**
     * Pays an order string the server has already signed.
     */
    public void pay(final Activity activity, final String orderInfo, final PayListener payListener) {
        new Thread() {
            @Override
            public void run() {
                // payV2 blocks until the Alipay flow ends, which is why it runs on its own thread;
                // true lets the SDK show its loading view.
                Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                final String status = result.get("resultStatus");
                final String memo = result.get("memo");
                L.i("alipay resultStatus " + status);
                // Listener callbacks are posted to the UI thread, so listeners may update views
                // directly.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if ("9000".equals(status)) {
                            payListener.onPaySuccess(PayAgent.PayType.ALIPAY);
                        } else if ("8000".equals(status)) {
                            // Status 8000 goes to onPayFail with ERROR_CONFIM, not to
                            // onPaySuccess.
                            payListener.onPayFail(PayAgent.PayType.ALIPAY, PayListener.ERROR_CONFIM, memo);
                        } else if ("6001".equals(status)) {
                            payListener.onPayFail(PayAgent.PayType.ALIPAY, PayListener.ERROR_CANCEL, memo);
                        } else {
                            payListener.onPayFail(PayAgent.PayType.ALIPAY, PayListener.ERROR_OTHER, memo);
                        }
                    }
                });
            }
        }.start();
    }

    /**
     * Signs the order on the phone with the merchant key from ConstantKeys, then pays it.
     */
    public void pay(Activity activity, PayInfo payInfo, PayListener payListener) {
        // Without a key there is nothing to sign with, so the payment fails at once with
        // ERROR_SIGN.
        if (TextUtils.isEmpty(ConstantKeys.ALIPAY_RSA_PRIVATE)) {
            payListener.onPayFail(PayAgent.PayType.ALIPAY, PayListener.ERROR_SIGN, "缺少签名密钥");
            return;
        }
        String order = orderInfo(payInfo);
        try {
            Signature signer = Signature.getInstance("SHA1WithRSA");
            // The key text must be Base64 of a PKCS#8 private key. Bad Base64 raises
            // IllegalArgumentException and an unusable key raises GeneralSecurityException; both
            // are caught below.
            signer.initSign(KeyFactory.getInstance("RSA").generatePrivate(
                    new PKCS8EncodedKeySpec(Base64.decode(ConstantKeys.ALIPAY_RSA_PRIVATE, Base64.DEFAULT))));
            // These exact bytes are signed, and paySign rebuilds the same string. The signature
            // therefore matches only if PayInfo and ConstantKeys are unchanged in between.
            signer.update(order.getBytes(StandardCharsets.UTF_8));
            // NO_WRAP keeps the signature on one line, since it is placed inside the order string.
            paySign(activity, payInfo, payListener, Base64.encodeToString(signer.sign(), Base64.NO_WRAP));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            payListener.onPayFail(PayAgent.PayType.ALIPAY, PayListener.ERROR_SIGN, e.getMessage());
        }
    }

    /**
     * Pays the order with a signature made elsewhere (RSA over the order string).
     */
    public void paySign(Activity activity, PayInfo payInfo, PayListener payListener, String sign) {
        try {
            // The result ends with &_input_charset="utf-8"&sign="<encoded>"&sign_type="RSA". URL
            // encoding turns the +, / and = characters of Base64 into percent escapes.
            String signed = orderInfo(payInfo) + "&sign=\"" + URLEncoder.encode(sign, "UTF-8") + "\"&sign_type=\"RSA\"";
            pay(activity, signed, payListener);
        } catch (UnsupportedEncodingException e) {
            payListener.onPayFail(PayAgent.PayType.ALIPAY, PayListener.ERROR_SIGN, e.getMessage());
        }
    }

    /**
     * Values are inserted as given, inside double quotes and in this fixed key order.
     */
    private String orderInfo(PayInfo payInfo) {
        return "partner=\"" + ConstantKeys.ALIPAY_PARTNER + "\""
                + "&seller_id=\"" + ConstantKeys.ALIPAY_SELLER + "\""
                + "&out_trade_no=\"" + payInfo.getOrderNo() + "\""
                + "&subject=\"" + payInfo.getSubject() + "\""
                + "&body=\"" + payInfo.getBody() + "\""
                + "&total_fee=\"" + payInfo.getPrice() + "\""
                + "&notify_url=\"" + payInfo.getNotifyUrl() + "\""
                + "&service=\"mobile.securitypay.pay\""
                + "&payment_type=\"1\""
                + "&_input_charset=\"utf-8\"";
    }
}
