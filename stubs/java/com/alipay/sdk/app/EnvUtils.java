package com.alipay.sdk.app;

/**
 * Stand-in for the Alipay SDK's EnvUtils (com.alipay.sdk.app), which no package registry serves:
 * it only keeps which Alipay service payments would go to.
 */
public class EnvUtils {
    public enum EnvEnum {
        ONLINE,
        SANDBOX
    }

    private static EnvEnum env = EnvEnum.ONLINE;

    public static void setEnv(EnvEnum env) {
        EnvUtils.env = env;
    }
}
