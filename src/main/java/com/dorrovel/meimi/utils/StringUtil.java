package com.dorrovel.meimi.utils;

import java.util.Locale;

/**
 * String helpers shared by both versions: empty checks and call-duration texts.
 */
public class StringUtil {

    /**
     * True for null, "", blanks and the literal "null" a JSON field can carry.
     */
    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0 || "null".equals(s);
    }

    // 毫秒 -> 时:分:秒, e.g. 3600000 -> 1:00:00
    public static String ms2HMS(int ms) {
        int seconds = ms / 1000;
        return String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    // 毫秒 -> 分:秒, e.g. 65000 -> 01:05
    public static String ms2MS(int ms) {
        int seconds = ms / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
