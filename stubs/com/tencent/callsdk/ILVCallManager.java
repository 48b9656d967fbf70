package com.tencent.callsdk;

import com.tencent.ilivesdk.view.AVRootView;

/** Stand-in for iLive's call manager (this app's calls run over TRTC): nothing to render, pause or resume. */
public class ILVCallManager {

    private static final ILVCallManager INSTANCE = new ILVCallManager();

    public static ILVCallManager getInstance() {
        return INSTANCE;
    }

    public int initAvView(AVRootView view) {
        return 0;
    }

    public void onResume() {
    }

    public void onPause() {
    }
}
