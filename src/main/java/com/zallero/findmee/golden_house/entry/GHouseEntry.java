/*
 * Supplies one banner page: onCreateView builds a center-cropped ImageView, loads imgUrl into it
 * through Glide and uses title only as the view's accessibility description.
 */
package com.zallero.findmee.golden_house.entry;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.kelin.banner.BannerEntry;
import com.zallero.findmee.common.utils.GlideInstance;

/**
 * One banner page: a picture, with an optional title.
 */
public class GHouseEntry implements BannerEntry {

    private final String imgUrl;
    private final String title;

    public GHouseEntry(String imgUrl, String title) {
        this.imgUrl = imgUrl;
        this.title = title;
    }

    @Override
    public View onCreateView(ViewGroup parent) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The title is never drawn; it becomes only the content description.
        imageView.setContentDescription(title);
        GlideInstance.with(parent.getContext()).load(imgUrl).into(imageView);
        return imageView;
    }
}
