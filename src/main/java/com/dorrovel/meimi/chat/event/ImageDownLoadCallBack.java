package com.dorrovel.meimi.chat.event;

import java.io.File;

/**
 * The end of a picture download: the file, or a failure.
 */
public interface ImageDownLoadCallBack {
    void onDownLoadSuccess(File file);

    void onDownLoadFailed();
}
