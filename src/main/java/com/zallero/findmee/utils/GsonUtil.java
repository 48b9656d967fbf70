package com.zallero.findmee.utils;

import com.google.gson.Gson;

/**
 * A Gson bean from JSON text; null when the text does not parse.
 */
public class GsonUtil {

    public static <T> T parseJsonWithGson(String json, Class<T> type) {
        try {
            return new Gson().fromJson(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
