/*
 * Wraps one private SharedPreferences file named by the caller. put stores booleans and ints as
 * such and anything else as String.valueOf text. The static pair reads and writes int switches in
 * "sys_setting", where a missing key counts as on. Writes use apply, so they show in memory at
 * once and reach disk later.
 */
package com.dorrovel.meimi.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorrovel.meimi.IndexConfig;

/**
 * A named preferences file ("sys_setting", "michat_systemsetting" for cached service answers,
 * "defaultmessage", ...), and the notification switches of the system settings.
 */
public class SPUtil {

    public static final String KEY_ISLOCK = "islock";
    public static final String KEY_CURRENTHOST = "currenthost";

    public static final String NEW_MESSAGE_VOICE = "new_message_voice";
    public static final String NEW_MESSAGE_VIRBRATOR = "new_message_virbrator";
    public static final String NEW_CALL_VOICE = "new_call_voice";
    public static final String NEW_CALL_VIRBRATOR = "new_call_virbrator";

    private final SharedPreferences sp;

    /**
     * Opens the file through the application instance, so a fresh SPUtil on the same name reads
     * the same data.
     */
    public SPUtil(String name) {
        sp = IndexConfig.getInstance().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public void put(String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else {
            // A null value is stored as a null string, which SharedPreferences treats as removing
            // the key.
            editor.putString(key, value == null ? null : String.valueOf(value));
        }
        editor.apply();
    }

    /**
     * A switch of the system settings: 1 on (the default), 0 off.
     */
    public static int readSystemSettingSP(String key) {
        // Reads with getInt, so a switch key must have been written as an Integer;
        // writeSystemSettingSP does that through put.
        return new SPUtil("sys_setting").sp.getInt(key, 1);
    }

    public static void writeSystemSettingSP(String key, int value) {
        new SPUtil("sys_setting").put(key, value);
    }
}
