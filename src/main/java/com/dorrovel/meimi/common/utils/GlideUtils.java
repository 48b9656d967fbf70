package com.dorrovel.meimi.common.utils;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dorrovel.meimi.R;
import com.zallero.findmee.common.utils.GlideInstance;

/**
 * Image loading of the other-version screens: a URL into an ImageView with the default head
 * while loading and on error; and freeing Glide's memory cache.
 */
public class GlideUtils {

    public static void loadImageView(Context context, String url, ImageView imageView) {
        GlideInstance.with(context).load(url).placeholder(R.drawable.head_default).error(R.drawable.head_default).into(imageView);
    }

    public static void loadImageView(Fragment fragment, String url, ImageView imageView) {
        GlideInstance.with(fragment).load(url).placeholder(R.drawable.head_default).error(R.drawable.head_default).into(imageView);
    }

    public static void GlideClearMemory(Context context) {
        Glide.get(context).clearMemory();
    }
}
