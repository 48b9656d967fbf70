/*
 * Declares only these eight callbacks, unlike the TRTC SDK's listener, which also has others such
 * as onUserAudioAvailable.
 */
package com.tencent.trtc;

import android.os.Bundle;

/** Stand-in for Tencent TRTC's TRTCCloudListener: the room events TRTCCloud reports (empty defaults). */
public abstract class TRTCCloudListener {

    public void onError(int errCode, String errMsg, Bundle extraInfo) {
    }

    public void onEnterRoom(long result) {
    }

    public void onExitRoom(int reason) {
    }

    public void onRemoteUserEnterRoom(String userId) {
    }

    public void onRemoteUserLeaveRoom(String userId, int reason) {
    }

    public void onUserEnter(String userId) {
    }

    public void onUserExit(String userId, int reason) {
    }

    public void onUserVideoAvailable(String userId, boolean available) {
    }
}
