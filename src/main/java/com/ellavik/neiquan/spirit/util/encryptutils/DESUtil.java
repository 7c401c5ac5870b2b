/*
 * Encrypts and decrypts byte arrays with DES, using a key built from a password string. Each
 * method returns null instead of throwing when the key setup or the cipher fails.
 */
package com.ellavik.neiquan.spirit.util.encryptutils;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class DESUtil {
	
	public static byte[] encrypt(byte[] data, String PASSWORD) {
		try {   
			// DES算法要求有一个可信任的随机数源
			SecureRandom sr = new SecureRandom();
			// DESKeySpec reads the first 8 bytes of the password, encoded in the platform default
			// charset. A shorter password throws InvalidKeyException, which is caught, and the
			// method returns null.
			DESKeySpec deskey = new DESKeySpec(PASSWORD.getBytes());
			// 创建一个密匙工厂，然后用它把DESKeySpec转换成SecretKey
			SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
			// Cipher.getInstance("DES") names no mode or padding, so the provider's defaults
			// apply, and decrypt on the other side must use the same defaults.
			SecretKey key = keyFactory.generateSecret(deskey);
			// Cipher对象实际完成加密操作
			Cipher cipher = Cipher.getInstance("DES");
			// 用密匙初始化Cipher对象
			cipher.init(Cipher.ENCRYPT_MODE, key, sr);
			// 正式执行加密操作
			return cipher.doFinal(data);
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Succeeds only when PASSWORD produces the same first 8 key bytes used for encryption; any
	 * padding or key failure returns null.
	 */
	public static byte[] decrypt(byte[] src, String PASSWORD) {
		try {
			// DES算法要求有一个可信任的随机数源
			SecureRandom sr = new SecureRandom();
			DESKeySpec deskey = new DESKeySpec(PASSWORD.getBytes());
			// 创建一个密匙工厂，然后用它把DESKeySpec转换成SecretKey
			SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
			SecretKey key = keyFactory.generateSecret(deskey);
			// Cipher对象实际完成解密操作
			Cipher cipher = Cipher.getInstance("DES");
			// 用密匙初始化Cipher对象
			cipher.init(Cipher.DECRYPT_MODE, key, sr);
			// 正式执行解密操作
			return cipher.doFinal(src);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
}
