package com.ellavik.neiquan.spirit.util;

import java.util.Calendar;

public class BirthdayToAgeUtil {

    /**
     * Full years from a birthday written year, month, day (e.g. "1990/05/20") to today, as text.
     */
    public static String BirthdayToAge(String birthday) {
        String[] parts = birthday.split("\\D+");
        int year = Integer.parseInt(parts[0]);
        int month = Integer.parseInt(parts[1]);
        int day = Integer.parseInt(parts[2]);
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - year;
        int nowMonth = now.get(Calendar.MONTH) + 1;
        if (nowMonth < month || (nowMonth == month && now.get(Calendar.DAY_OF_MONTH) < day)) {
            age--;
        }
        return String.valueOf(age);
    }
}
