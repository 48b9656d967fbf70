package com.zallero.findmee.call;

/**
 * Holder of the older call stack (iLive) that the voice matching screen drives; MiChatApplication
 * makes it once at the deferred set-up.
 */
public class ILiveSDKManager {

    private static ILiveSDKManager instance;

    public static synchronized ILiveSDKManager getInstance() {
        if (instance == null) {
            instance = new ILiveSDKManager();
        }
        return instance;
    }
}
