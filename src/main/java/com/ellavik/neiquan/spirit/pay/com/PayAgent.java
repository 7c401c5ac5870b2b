/*
 * Sends a payment from an Activity to the Alipay or WeChat helper chosen by PayType, or builds a
 * PayInfo first when the caller only has an order number and price. Callers reach the single
 * instance through getInstance. initPay loads keys through ConstantKeys once. setOnlieMode passes
 * one flag to all three helpers. The helpers are static, made on first use and shared by every
 * call. Results reach the caller only through the PayListener passed into each pay call.
 */
package com.ellavik.neiquan.spirit.pay.com;

import android.app.Activity;

import com.ellavik.neiquan.spirit.pay.alipay.AlipayHelper;
import com.ellavik.neiquan.spirit.pay.uppay.UpPayHelper;
import com.ellavik.neiquan.spirit.pay.wxpay.WechatPayHelper;
import com.tencent.mm.opensdk.modelpay.PayReq;

public class PayAgent {
    /**
     * volatile makes the double-checked locking in getInstance work, so no thread can see a partly
     * built instance.
     */
    private static volatile PayAgent instance;

    /**
     * 支付宝支付
     */
    private static AlipayHelper mAlipayHelper;
    /**
     * 微信钱包支付
     */
    private static WechatPayHelper mWechatpayHelper;
    /**
     * 银联支付
     */
    private static UpPayHelper mUpPayHelper;
    /**
     * These defaults are copied into each PayInfo by the short pay overload.
     */
    private String notifyUrl = "http://203.0.113.10/test";
    private String notifyIp = "127.0.0.1";

    /**
     * The first initPay sets this whatever ConstantKeys returns, so every later call returns true
     * and does not load the keys again.
     */
    private boolean isInit;
    public enum PayType {
        ALIPAY,
        SIGN,//支付宝签名支付
        WECHATPAY,
        UPPAY
    }

    private PayAgent() {
    }

    /**
     * 初始化
     */
    public static PayAgent getInstance() {
        // The outer check skips the lock once the instance exists. The inner check stops two
        // threads that both passed the outer check from each making one.
        if (instance == null) {
            synchronized (PayAgent.class) {
                if (instance == null) {
                    instance = new PayAgent();
                }
            }
        }
        return instance;
    }

    public AlipayHelper getAlipayHelper(){
        // The helper is created on first request and then reused by every caller, because the
        // field is static.
        if(mAlipayHelper == null) mAlipayHelper = new AlipayHelper();
        return mAlipayHelper;
    }

    public WechatPayHelper getWechatpayHelper(){
        if(mWechatpayHelper == null) mWechatpayHelper = new WechatPayHelper();
        return mWechatpayHelper;
    }

    public UpPayHelper getUpPayHelper(){
        if(mUpPayHelper == null) mUpPayHelper = new UpPayHelper();
        return mUpPayHelper;
    }

    public void setDebug(boolean isDebug) {
        L.isDebug = isDebug;
    }

    public void setOnlieMode(boolean onlieMode){
        // Going through the getters creates any missing helper first, so all three hold the same
        // mode afterwards.
        getAlipayHelper().setOnlieMode(onlieMode);
        getUpPayHelper().setOnlieMode(onlieMode);
        getWechatpayHelper().setOnlieMode(onlieMode);
    }
    /**
     * 初始化参数;签名秘钥等信息
     */
    public synchronized boolean initPay(Activity activity) {
        if (isInit){
            return true;
        }
        boolean isOk = true;
        // Because isOk starts as true, after &= it holds exactly the result of
        // ConstantKeys.initKeys.
        isOk &= ConstantKeys.initKeys(activity);
        isInit = true;
        return isOk;
    }

    /**
     * 支付宝 + 微信钱包支付入口
     */
    public void pay(Activity activity, PayType payType, PayInfo payInfo, PayListener payListener) {

        // Switching on an enum throws NullPointerException when payType is null.
        switch (payType) {
            case ALIPAY:
                getAlipayHelper().pay(activity, payInfo, payListener);
                break;
            case WECHATPAY:
                getWechatpayHelper().pay(activity, payInfo, payListener);
                break;
            case UPPAY:
                break;
            case SIGN:
                break;
            default:
                break;
        }
    }

    /**
     * 支付宝支付
     */
    public void pay(Activity activity, PayType payType, String orderInfo, PayListener payListener) {
        switch (payType) {
            case ALIPAY:
                // This overload takes an order string that is already built and passes it straight
                // to the Alipay helper.
                getAlipayHelper().pay(activity, orderInfo, payListener);
                break;
            case UPPAY:
                break;
            case SIGN:
                break;
            default:
                break;
        }
    }
    /**
     * 微信支付
     */
    public void pay(Activity activity, PayType payType, PayReq payReq, PayListener payListener) {
        switch (payType) {
            case WECHATPAY:
                // This overload takes a WeChat SDK PayReq that is already built and passes it
                // straight to the WeChat helper.
                getWechatpayHelper().pay(activity, payReq, payListener);
                break;
            case UPPAY:
                break;
            case SIGN:
                break;
            default:
                break;
        }
    }
    /**
     * 支付宝签名支付入口
     */
    public void paySign(Activity activity, PayType payType, PayInfo payInfo, PayListener payListener,String sign) {
        // payType is not read here, so this always goes to the Alipay helper with the caller's
        // sign.
        getAlipayHelper().paySign(activity, payInfo, payListener, sign);
    }
    /**
     * 简单封装
     * */
    public void pay(Activity activity, PayType payType, String orderNo, String price, String subject, PayListener payListener) {
        // Example: pay(a, ALIPAY, "A1", "0.01", "Gift", l) builds a PayInfo with order A1, price
        // "0.01" and subject Gift, plus the fixed body and notify values, and sends it to the
        // Alipay helper.
        PayInfo payInfo = new PayInfo();
        payInfo.setBody("商品");
        payInfo.setNotifyUrl(notifyUrl);
        payInfo.setNotifyIp(notifyIp);
        payInfo.setSubject(subject);
        payInfo.setPrice(price);
        payInfo.setOrderNo(orderNo);
        // getInstance() returns this same object, so this calls the PayInfo overload.
        getInstance().pay(activity, payType, payInfo, payListener);
    }
    public void pay(Activity activity, PayType payType, String orderNo, String price, PayListener payListener) {
        // The subject defaults to the same text as the body.
        pay(activity,payType,orderNo,price,"商品",payListener);
    }
    public void payWeichat(Activity activity,String orderNo,String price,PayListener payListener){
        pay(activity,PayType.WECHATPAY,orderNo,price,payListener);
    }

    public void payAlipay(Activity activity,String orderNo,String price,PayListener payListener){
        pay(activity,PayType.ALIPAY,orderNo,price,payListener);
    }
}
