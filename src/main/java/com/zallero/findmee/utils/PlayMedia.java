package com.zallero.findmee.utils;

import android.media.AudioManager;

/**
 * The volume keys during a call change the call stream's volume.
 */
public class PlayMedia {

    public static void setCallUpVolume(AudioManager audioManager) {
        audioManager.adjustStreamVolume(AudioManager.STREAM_VOICE_CALL, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
    }

    public static void setCallDownVolume(AudioManager audioManager) {
        audioManager.adjustStreamVolume(AudioManager.STREAM_VOICE_CALL, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
    }
}
