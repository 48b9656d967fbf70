package com.dorrovel.meimi.common.utils;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

/**
 * Opens the picture picker from a screen; the picked files come back in onActivityResult.
 */
public class PictureSelectorUtil {

    /** One square, cropped head picture. */
    public static void selectHeadPho(Activity activity, int requestCode) {
        PictureSelector.create(activity).openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE).maxSelectNum(1)
                .enableCrop(true).withAspectRatio(1, 1).compress(true)
                .forResult(requestCode);
    }

    /** Up to maxNum pictures for the album or a trend. */
    public static void selectPictureForTrends(Activity activity, int maxNum, int requestCode) {
        PictureSelector.create(activity).openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.MULTIPLE).maxSelectNum(maxNum)
                .forResult(requestCode);
    }
}
