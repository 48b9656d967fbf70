package com.dorrovel.meimi.utils;

import java.util.Calendar;

/**
 * Input checks.
 */
public class RegularJudgeUtils {

    /** A mainland China mobile number: 11 digits, 1 then 3-9. */
    public static boolean isChinaMobilePhoneLegal(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    /** A birth date (month zero-based, as a DatePicker gives it) less than 18 years before today. */
    public static boolean isUnder18(int year, int month, int dayOfMonth) {
        Calendar adult = Calendar.getInstance();
        adult.add(Calendar.YEAR, -18);
        Calendar chosen = (Calendar) adult.clone();
        chosen.set(year, month, dayOfMonth);
        return chosen.after(adult);
    }
}
