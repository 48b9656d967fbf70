package com.dorrovel.meimi.utils;

/**
 * Input checks.
 */
public class RegularJudgeUtils {

    /** A mainland China mobile number: 11 digits, 1 then 3-9. */
    public static boolean isChinaMobilePhoneLegal(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }
}
