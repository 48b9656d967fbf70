package com.zallero.findmee.call;

import android.content.Context;
import android.media.AudioManager;

import com.dorrovel.meimi.IndexConfig;

/**
 * The older call stack (iLive) that the voice matching screen drives: one call at a time, with
 * its id, the number dialled and the device audio set for a call while it lasts.
 */
public class ILiveSDKManager {

    private static ILiveSDKManager instance;
    private int lastCallId;
    private int currentCallId;

    public static synchronized ILiveSDKManager getInstance() {
        if (instance == null) {
            instance = new ILiveSDKManager();
        }
        return instance;
    }

    /**
     * Dials number; the new call's id (never 0).
     */
    public synchronized int makeCall(AudioManager audioManager, String number, int callType, int a, int b) {
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        currentCallId = ++lastCallId;

        return currentCallId;
    }

    public void endCall(int callId) {
        endCall(callId, false);
    }

    public synchronized void endCall(int callId, boolean byPeer) {
        if (callId != 0 && callId == currentCallId) {
            currentCallId = 0;

            audioManager().setMode(AudioManager.MODE_NORMAL);
        }
    }

    public void rejectCall(int callId) {
        endCall(callId, false);
    }

    public void setSpeakerMode(AudioManager audioManager, boolean speaker, boolean established) {
        audioManager.setSpeakerphoneOn(speaker);
    }

    public void stopMic() {
        audioManager().setMicrophoneMute(true);
    }

    private static AudioManager audioManager() {
        return (AudioManager) IndexConfig.getInstance().getSystemService(Context.AUDIO_SERVICE);
    }
}
