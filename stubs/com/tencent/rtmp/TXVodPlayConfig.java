package com.tencent.rtmp;

/** Stand-in for LiteAV's TXVodPlayConfig: cache settings, unused since the stand-in player plays nothing. */
public class TXVodPlayConfig {

    public void setCacheFolderPath(String path) {
    }

    public void setMaxCacheItems(int count) {
    }
}
