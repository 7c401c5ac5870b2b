/*
 * Builds and checks request signatures and packs request data into a DES-encrypted, Base64-encoded
 * JSON envelope. generateSign and checkSign compute the same signature. It is built from the
 * sorted field names other than token, authUserId and timestamp, then the token and timestamp
 * values, passed through MD5Util twice with Constants.TRANSFER_KEY added before the second round.
 * getJsonString(Map) signs the data, adds the sign field, encrypts the JSON with DESUtil and wraps
 * the Base64 text under Constants.BEFORE.
 */
package com.ellavik.neiquan.spirit.util.encryptutils;

import Decoder.BASE64Encoder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class SendUtil {
	/**
	 * 验签 验签规则：利用MD5将所有字段名、时间戳加密生成校验串，与传入的校验串比较，若相同则验证通过
	 * 
	 * @param map
	 *            接收的参数 包含 sign 校验串 和 timestamp 时间戳
	 * @return true, false
	 */
	public static boolean checkSign(Map<String, Object> map) {
		String sign = (String) map.get("sign");
		Object stampValue = map.get("timestamp");
		if (!(stampValue instanceof Number)) {
			return false;
		}
		Long stamp = ((Number) stampValue).longValue();
		// Once timestamp is known to be a number, sign is removed from the caller's map so it is
		// not counted among the signed field names; the caller's map stays changed afterwards.
		map.remove("sign");
		Long now = System.currentTimeMillis();
		// The timestamp is in milliseconds; anything older than 30000 ms is rejected, while a
		// timestamp ahead of now gives a negative difference and passes.
		if(now-stamp>30000){
			return false;
		}
		String targetSign = "";
		if (map != null && map.size() > 0) {
			// String concatenation turns a missing token into the text "null", which then becomes
			// part of the signed string.
			String timeStamp = map.get("timestamp") + ""; // 时间戳
			String tokenValue = map.get("token") + ""; // token
			Set<String> keys = map.keySet();
			List<String> list = new ArrayList<String>();
			for (String key : keys) {
				list.add(key);
			}
			list.remove("token");
			list.remove("authUserId");
			list.remove("timestamp");
			// 字母顺序排序
			Collections.sort(list);
			StringBuffer sb = new StringBuffer();
			for (String key : list) {
				sb.append(key);
			}
			// Only the field names are signed, not their values. For example {b:1, a:2, token:"t",
			// timestamp:1000} gives "ab&t&1000" before hashing.
			sb.append("&" + tokenValue + "&" + timeStamp);
			targetSign = MD5Util.GetMD5Code(MD5Util.GetMD5Code(sb.toString()) + "&" + Constants.TRANSFER_KEY);
		}
		// The comparison ignores case, and a missing sign (null) never matches.
		if (targetSign.equalsIgnoreCase(sign)) {
			return true;
		}
		return false;
	}

	/**
	 * 产生加密签名 参数规则：map
	 * 
	 * @param map
	 *            接收的参数 token 后台分配的token timestamp 时间戳 authUserId
	 *            登陆名校验位，其余字段名作为加密生成的校验位
	 * @return 签名串，map为空时返回空串
	 */

	public static String generateSign(Map<String, Object> map) {
		// A null or empty map returns the empty string without hashing.
		String targetSign = "";
		if (map != null && map.size() > 0) {
			String timeStamp = map.get("timestamp") + ""; // 时间戳
			String tokenValue = map.get("token") + ""; // token
			Set<String> keys = map.keySet();
			List<String> list = new ArrayList<String>();
			for (String key : keys) {
				list.add(key);
			}
			list.remove("token");
			list.remove("authUserId");
			list.remove("timestamp");
			// 对key进行升序排序
			Collections.sort(list);
			// 取出返回数据的字母顺序值
			StringBuffer sb = new StringBuffer();
			for (String key : list) {
				sb.append(key);
			}
			
			sb.append("&" + tokenValue + "&" + timeStamp);
			targetSign = MD5Util.GetMD5Code(MD5Util.GetMD5Code(sb.toString()) + "&" + Constants.TRANSFER_KEY);
		}
		return targetSign;
	}

	/**
	 * 组合json
	 * @param data json数据
	 * @return 加密后的json串，失败或data为空时返回空串
	 */
	public static String getJsonString(Map<String, Object> data)  {
		// 把签名追加到data中
		try {
			if (data != null && data.size() > 0) {

				String sign = generateSign(data);
				// The caller's map gains the sign entry, and it is included in the encrypted JSON.
				data.put("sign", sign);
				JSONObject jo = new JSONObject(data);
				byte[] bytes = DESUtil.encrypt(jo.toString().getBytes("UTF-8"), Constants.TRANSFER_KEY);
				Map<String, String> map = new HashMap<String, String>();
				// Newlines are stripped so the Base64 text stays on one line inside the JSON
				// value.
				map.put(Constants.BEFORE, new BASE64Encoder().encode(bytes).replace("\n", ""));
				jo = new JSONObject(map);
				return jo.toString();

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reached for null or empty data and for any exception during signing, encryption or
		// encoding.
		return "";
	}

	/**
	 * 将json转化为des加密
	 * @param data json格式的业务字符串
	 * @return 加密后的Base64串，失败时返回空串
	 */
	public static String getJsonString(String data)  {
		try {
			// Returns the bare Base64 ciphertext without the content wrapper or a signature,
			// unlike the Map version.
			byte[] bytes = DESUtil.encrypt(data.getBytes("UTF-8"), Constants.TRANSFER_KEY);
			Map<String, String> map = new HashMap<String, String>();
			return new BASE64Encoder().encode(bytes).replace("\n", "");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

}
