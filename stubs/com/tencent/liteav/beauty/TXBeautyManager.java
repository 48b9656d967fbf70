package com.tencent.liteav.beauty;

/** Stand-in for LiteAV's TXBeautyManager: no camera frames to retouch, so the levels are accepted as they come. */
public class TXBeautyManager {

    public static final int TXBeautyStyleSmooth = 0;

    public void setBeautyStyle(int style) {
    }

    public void setBeautyLevel(float level) {
    }

    public void setWhitenessLevel(float level) {
    }

    public void setRuddyLevel(float level) {
    }

    public void setFaceSlimLevel(float level) {
    }
}
