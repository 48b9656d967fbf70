package com.dorrovel.meimi.common.callback;

/**
 * The face SDK's answer to a liveness check (authType 2): its JSON, or an error code and message
 * ("900001": the user left the check).
 */
public interface FaceAuthCallback {
    void success(int authType, String result);

    void failed(int authType, String errorCode, String msg);
}
