package com.ellavik.neiquan.spirit.pay.wxpay;

import android.app.Activity;

import com.ellavik.neiquan.spirit.pay.com.PayAgent;
import com.ellavik.neiquan.spirit.pay.com.PayListener;
import com.ellavik.neiquan.spirit.pay.com.PayInfo;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat Pay: hands a signed pay request to the WeChat app. WeChat reports the outcome to the
 * app's WXPayEntryActivity, which this app does not have, so no success is reported here.
 */
public class WechatPayHelper {
    /**
     * WeChat Pay has no test service to switch to from the phone, so the mode changes nothing.
     */
    public void setOnlieMode(boolean onlineMode) {
    }

    public void pay(Activity activity, PayReq req, PayListener payListener) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, req.appId);
        api.registerApp(req.appId);
        if (!api.isWXAppInstalled()) {
            payListener.onPayFail(PayAgent.PayType.WECHATPAY, PayListener.ERROR_NO_WEICHAT, "未安装微信");
            return;
        }
        if (!api.sendReq(req)) {
            payListener.onPayFail(PayAgent.PayType.WECHATPAY, PayListener.ERROR_PARM, "支付参数错误");
        }
    }

    /**
     * A WeChat payment needs the prepay order the server makes with the merchant key; a bare
     * PayInfo has none, so this fails.
     */
    public void pay(Activity activity, PayInfo payInfo, PayListener payListener) {
        payListener.onPayFail(PayAgent.PayType.WECHATPAY, PayListener.ERROR_PARM, "缺少预支付订单");
    }
}
