package com.quatetia;

import android.support.v4.app.Fragment;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

/**
 * Opens the picture picker from a page; the picked files come back in its onActivityResult.
 */
public class PictureSelectorUtil {
    private static final int ALBUM_MAX = 9;

    /** Up to nine album photos. */
    public static void selectPictureForPhoalbum(Fragment fragment, int requestCode) {
        PictureSelector.create(fragment).openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.MULTIPLE).maxSelectNum(ALBUM_MAX).compress(true)
                .forResult(requestCode);
    }

    /** One square, cropped head picture. */
    public static void selectHeadPho(Fragment fragment, int requestCode) {
        PictureSelector.create(fragment).openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE).maxSelectNum(1)
                .enableCrop(true).withAspectRatio(1, 1).compress(true)
                .forResult(requestCode);
    }
}
