/*
 * Builds a PayInfo from an order number, subject and price, with a fixed body and fixed notify
 * values. It then passes it to the PayAgent singleton as a WECHATPAY payment. It is itself a
 * lazily created singleton.
 */
package com.ellavik.neiquan.spirit.pay.com;

import android.app.Activity;

public class PayAgentUtils {
    private String notifyUrl;
    private String notifyIp;


    private static volatile PayAgentUtils instance;

    private PayAgentUtils() {
    }

    /**
     * 初始化
     */
    public static PayAgentUtils getInstance() {
        if (instance == null) {
            synchronized (PayAgentUtils.class) {
                if (instance == null) {
                    instance = new PayAgentUtils();
                }
            }
        }
        return instance;
    }
    /**
     * 简单封装
     * */
    public void pay(Activity activity, PayAgent.PayType payType, String orderNo, String subject, String price, PayListener payListener) {
        PayAgent agent = PayAgent.getInstance();
        PayInfo payInfo = new PayInfo();
        payInfo.setBody("商品");
        payInfo.setNotifyUrl("http://203.0.113.10/test");
        payInfo.setNotifyIp("127.0.0.1");
        payInfo.setSubject(subject);
        // Joining with "" turns a null price into the text "null" instead of passing null on.
        payInfo.setPrice(""+price);
        payInfo.setOrderNo(orderNo);

        agent.pay(activity, PayAgent.PayType.WECHATPAY, payInfo, payListener);
    }
}
