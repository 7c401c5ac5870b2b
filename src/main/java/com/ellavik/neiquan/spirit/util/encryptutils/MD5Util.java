/*
 * Hashes text with MD5 and gives the digest as a lowercase hex string.
 */
package com.ellavik.neiquan.spirit.util.encryptutils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Util {

    /**
     * The MD5 of the text's UTF-8 bytes as 32 lowercase hex digits.
     */
    public static String GetMD5Code(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff turns the signed byte into 0 to 255, so a byte of -1 prints as "ff",
                // and %02x pads 10 to "0a".
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // MessageDigest requires every Java platform to offer MD5, so this path is not
            // expected to run; it is rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }
}
