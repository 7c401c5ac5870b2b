/*
 * A caller gets onPaySuccess with the PayType, or onPayFail with the PayType, one of the ERROR_
 * codes below and a message.
 */
package com.ellavik.neiquan.spirit.pay.com;

public interface PayListener {
     int ERROR_SIGN = 0;//签名错误
     int ERROR_PARM = 1;//参数错误
     int ERROR_CONFIM = 2;//确定验证错误
     int ERROR_CANCEL = 3;//取消
     int ERROR_OTHER = 4;//其他错误
     int ERROR_NO_WEICHAT = 5;//未安装微信

     void onPaySuccess(PayAgent.PayType payType);

     void onPayFail(PayAgent.PayType payType, int error_type, String errorMessage);

}
