/*
 * Wraps an encrypted transfer format. encode passes a map through SendUtil.getJsonString and
 * returns that JSON's "content" field. decode Base64-decodes a string, passes the bytes to
 * DESUtil.decrypt with Constants.TRANSFER_KEY, and reads the result as UTF-8. Each method returns
 * an empty string when it catches a JSONException or IOException.
 */
package com.ellavik.neiquan.spirit.util;

import Decoder.BASE64Decoder;

import com.ellavik.neiquan.spirit.util.encryptutils.Constants;
import com.ellavik.neiquan.spirit.util.encryptutils.DESUtil;
import com.ellavik.neiquan.spirit.util.encryptutils.SendUtil;

import java.io.IOException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DecoderUtil {
    public static String encode(Map<String, Object> map) {
        String jsonStr = SendUtil.getJsonString(map);
        String re = "";
        try {
            JSONObject ob = new JSONObject(jsonStr);
            // getString throws when "content" is missing, so the caller then gets "".
            re = ob.getString("content");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return re;
    }

    public static String decode(String content) {
        String result = "";
        try {
            BASE64Decoder base64Decoder = new BASE64Decoder();
            byte[] src = DESUtil.decrypt(base64Decoder.decodeBuffer(content), Constants.TRANSFER_KEY);
            // The decrypted bytes must be UTF-8 text.
            result = new String(src, "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }
}
