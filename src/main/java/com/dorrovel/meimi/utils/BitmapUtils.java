package com.dorrovel.meimi.utils;

import android.graphics.Bitmap;

import com.dorrovel.meimi.base.DebugData;

/**
 * Decodes a picked image file; null when it is not a readable image.
 */
public class BitmapUtils {

    public static Bitmap getBitmap(String path) {
        return DebugData.getBitmap(path);
    }
}
