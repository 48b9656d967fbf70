package com.dorrovel.meimi.common.utils;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

/**
 * Opens the picture picker from a screen or a page; the picked files come back in its onActivityResult.
 */
public class PictureSelectorUtil {
    private static final int ALBUM_MAX = 9;

    /** One square, cropped head picture. */
    public static void selectHeadPho(Activity activity, int requestCode) {
        PictureSelector.create(activity).openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE).maxSelectNum(1)
                .enableCrop(true).withAspectRatio(1, 1).compress(true)
                .forResult(requestCode);
    }

    /** One square, cropped head picture, picked from a page. */
    public static void selectHeadPho(Fragment fragment, int requestCode) {
        PictureSelector.create(fragment).openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE).maxSelectNum(1)
                .enableCrop(true).withAspectRatio(1, 1).compress(true)
                .forResult(requestCode);
    }

    /** Up to nine album photos, picked from a page. */
    public static void selectPictureForPhoalbum(Fragment fragment, int requestCode) {
        PictureSelector.create(fragment).openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.MULTIPLE).maxSelectNum(ALBUM_MAX).compress(true)
                .forResult(requestCode);
    }

    /** Up to maxNum pictures for the album or a trend. */
    public static void selectPictureForTrends(Activity activity, int maxNum, int requestCode) {
        PictureSelector.create(activity).openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.MULTIPLE).maxSelectNum(maxNum)
                .forResult(requestCode);
    }
}
