package com.zallero.findmee.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

/**
 * A drawable with its bounds set to its own size, ready for setCompoundDrawablesRelative (which
 * draws nothing for a drawable without bounds).
 */
public class DrawUtils {

    public static Drawable setDrawable(Context context, int resId) {
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        return drawable;
    }
}
