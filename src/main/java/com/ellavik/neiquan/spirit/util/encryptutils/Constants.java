/*
 * Shared constants for encrypted transfer: a charset name, the JSON key that wraps the ciphertext,
 * the keys of the response fields, and the key used for both signing and DES encryption.
 */
package com.ellavik.neiquan.spirit.util.encryptutils;

/**
 * 加密传输中使用的常量, 根据具体项目可以在该类中进行统一管理
 * 
 * 
 */
public class Constants
{
    // 编码方式
    public static String ENCODE = "ISO-8859-1";

    // 数据的键值
    public static String BEFORE = "content";

    // 响应结果中的key值
    public static String RESPONSE_JSON_MESSAGE = "message";

    public static String RESPONSE_JSON_CODE = "code";

    public static String RESPONSE_JSON_DATA = "data";

    // 密钥
    public static String TRANSFER_KEY = "YOUR_TRANSFER_KEY";
}
