/*
 * Loads images into ImageViews through GlideInstance and picks the drawable by case: the man's or
 * woman's default head both while loading and on failure, a head placeholder only, nothing at all,
 * or a blurred copy. The one shared instance holds no state, so any screen can use it. The
 * Activity variants behave exactly like their plain ones. Blur is a Glide transformation with a
 * fixed cache key, so Glide caches blurred results apart from plain ones.
 */
package com.dorrovel.meimi.utils.rom;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.dorrovel.meimi.R;
import com.zallero.findmee.common.utils.GlideInstance;

import java.security.MessageDigest;

/**
 * Head and picture loading with the defaults of both versions: the man's or the woman's default
 * head, no default at all, or a blurred picture (locked content).
 */
public class GlideLoadUtil {

    private static final GlideLoadUtil INSTANCE = new GlideLoadUtil();

    public static GlideLoadUtil getInstance() {
        return INSTANCE;
    }

    public void glideManDefault(Context context, String url, ImageView imageView) {
        load(context, url, imageView, R.drawable.head_default);
    }

    public void glideManDefaultActivity(Context context, String url, ImageView imageView) {
        glideManDefault(context, url, imageView);
    }

    public void glideGirlDefault(Context context, String url, ImageView imageView) {
        load(context, url, imageView, R.drawable.head_default_girl);
    }

    public void glideGirlDefaultActivity(Context context, String url, ImageView imageView) {
        glideGirlDefault(context, url, imageView);
    }

    /**
     * sex "2" takes the woman's default head, any other the man's.
     */
    public void glideLoadBigHead(String sex, Context context, String url, ImageView imageView) {
        // Only the exact string "2" picks the woman's head; null, "1" or any other value gets the
        // man's.
        load(context, url, imageView, "2".equals(sex) ? R.drawable.head_default_girl : R.drawable.head_default);
    }

    public void glideLoadNoDefault(Context context, String url, ImageView imageView) {
        GlideInstance.with(context).load(url).into(imageView);
    }

    public void glideLoadChatPicture(Context context, String url, ImageView imageView) {
        // Unlike load, this sets no error drawable; the man's head serves as the placeholder for
        // chat pictures too.
        GlideInstance.with(context).load(url).placeholder(R.drawable.head_default).into(imageView);
    }

    public void glideLoadBlur(Context context, String url, ImageView imageView) {
        GlideInstance.with(context).load(url).transform(new Blur()).into(imageView);
    }

    private void load(Context context, String url, ImageView imageView, int defaultId) {
        // The same drawable shows while the request runs and when it fails, so an empty or bad url
        // still shows the default head.
        GlideInstance.with(context).load(url).placeholder(defaultId).error(defaultId).into(imageView);
    }

    /**
     * Blurs by shrinking the picture to an eighth and letting it be drawn back up smoothed.
     */
    private static class Blur extends BitmapTransformation {

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            // Each side is divided by 8 but kept at least 1, e.g. 1000x600 gives 125x75 and a 5x5
            // picture gives 1x1, because createScaledBitmap needs positive sizes.
            int w = Math.max(1, toTransform.getWidth() / 8);
            int h = Math.max(1, toTransform.getHeight() / 8);
            Bitmap small = Bitmap.createScaledBitmap(toTransform, w, h, true);
            // Scaling back up with filtering smears the lost detail into a blur; a target size of
            // 0 or less falls back to the source size.
            return Bitmap.createScaledBitmap(small, outWidth > 0 ? outWidth : toTransform.getWidth(),
                    outHeight > 0 ? outHeight : toTransform.getHeight(), true);
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            // Glide uses this key to find the result in its disk cache, so it must stay fixed and
            // differ from other transformations.
            messageDigest.update("GlideLoadUtil.Blur".getBytes());
        }
    }
}
