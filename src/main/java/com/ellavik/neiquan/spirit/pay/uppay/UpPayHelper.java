package com.ellavik.neiquan.spirit.pay.uppay;

/**
 * UnionPay. The app starts no UnionPay payment; only its mode is set: "00" for the live service,
 * "01" for the test service.
 */
public class UpPayHelper {
    private String mode = "00";

    public void setOnlieMode(boolean onlineMode) {
        mode = onlineMode ? "00" : "01";
    }
}
