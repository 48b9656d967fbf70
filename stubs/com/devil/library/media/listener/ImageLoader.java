package com.devil.library.media.listener;

import android.content.Context;
import android.widget.ImageView;

/** Stand-in for the devil media selector's ImageLoader. */
public interface ImageLoader {

    void displayImage(Context context, String path, ImageView imageView);
}
