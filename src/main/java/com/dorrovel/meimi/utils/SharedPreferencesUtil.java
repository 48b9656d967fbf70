/*
 * Stores and reads values in the single "meimi" preferences file. The typed call is chosen by the
 * runtime class of the value when writing and of the default when reading. A key must therefore be
 * read with a default of the type it was written with, since SharedPreferences throws
 * ClassCastException on a mismatch. clear wipes every key in the file.
 */
package com.dorrovel.meimi.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorrovel.meimi.IndexConfig;

/**
 * The program's key-value store: one SharedPreferences file, values typed by their default.
 */
public class SharedPreferencesUtil {

    private static final String FILE_NAME = "meimi";

    private static SharedPreferences prefs() {
        return IndexConfig.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void putData(String key, Object value) {
        SharedPreferences.Editor editor = prefs().edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Other types, e.g. a Double 1.5, go in as the text "1.5" and can come back only
            // through a String default.
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }

    public static Object getData(String key, Object defValue) {
        SharedPreferences sp = prefs();
        if (defValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defValue);
        } else if (defValue instanceof Integer) {
            return sp.getInt(key, (Integer) defValue);
        } else if (defValue instanceof Long) {
            return sp.getLong(key, (Long) defValue);
        } else if (defValue instanceof Float) {
            return sp.getFloat(key, (Float) defValue);
        }
        // A null default reads the key as a string with a null fallback, so a missing key gives
        // null.
        return sp.getString(key, defValue == null ? null : defValue.toString());
    }

    public static void clear() {
        prefs().edit().clear().apply();
    }
}
