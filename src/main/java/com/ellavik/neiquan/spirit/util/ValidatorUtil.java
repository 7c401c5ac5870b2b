package com.ellavik.neiquan.spirit.util;

import java.util.regex.Pattern;

public class ValidatorUtil {
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * True for null or "".
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * True for null, "" or text of blanks only.
     */
    public static boolean isEmptyIgnoreBlank(String str) {
        return str == null || str.trim().length() == 0;
    }

    /**
     * True when any of the texts is empty.
     */
    public static boolean isEmptyMore(String... strs) {
        for (String str : strs) {
            if (isEmpty(str)) {
                return true;
            }
        }
        return false;
    }

    /**
     * An 11-digit mainland mobile number: 1, then 3 to 9, then nine digits.
     */
    public static boolean isMobile(String str) {
        return str != null && MOBILE.matcher(str).matches();
    }

    /**
     * True when every password is 6 to 20 characters long.
     */
    public static boolean isPswLength(String... psws) {
        for (String psw : psws) {
            if (psw == null || psw.length() < 6 || psw.length() > 20) {
                return false;
            }
        }
        return true;
    }
}
