/*
 * Holds one SoundPool shared through getInstance. init creates it at most once, allowing two
 * sounds to play together with notification audio usage.
 */
package com.zallero.findmee.utils;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;

/**
 * The SoundPool for the app's short notification sounds, made once at start-up.
 */
public class SoundPlayUtils {

    private static final SoundPlayUtils INSTANCE = new SoundPlayUtils();
    private SoundPool soundPool;

    public static SoundPlayUtils getInstance() {
        return INSTANCE;
    }

    /**
     * synchronized with the null check, so two threads calling init together still build only one
     * pool. Later calls keep the first pool and ignore their context.
     */
    public synchronized void init(Context context) {
        if (soundPool == null) {
            soundPool = new SoundPool.Builder()
                    .setMaxStreams(2)
                    .setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build())
                    .build();
        }
    }
}
