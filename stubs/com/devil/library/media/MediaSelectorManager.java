package com.devil.library.media;

import com.devil.library.media.listener.ImageLoader;

/** Stand-in for the devil media selector's MediaSelectorManager: its screens are not in this build, so the loader is unused. */
public class MediaSelectorManager {

    private static final MediaSelectorManager INSTANCE = new MediaSelectorManager();

    public static MediaSelectorManager getInstance() {
        return INSTANCE;
    }

    public void initImageLoader(ImageLoader loader) {
    }
}
