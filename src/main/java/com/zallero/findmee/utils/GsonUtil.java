package com.zallero.findmee.utils;

import com.google.gson.Gson;

/**
 * JSON text to a bean.
 */
public class GsonUtil {

    public static <T> T parseJsonWithGson(String json, Class<T> type) {
        return new Gson().fromJson(json, type);
    }
}
