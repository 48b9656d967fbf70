package com.zallero.findmee.newcall;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Plays one ring sound (a raw resource) in a loop until StopPlay; a new StartPlay replaces it.
 */
public class MediaUtils {

    private static final MediaUtils INSTANCE = new MediaUtils();
    private MediaPlayer player;

    public static MediaUtils getInstance() {
        return INSTANCE;
    }

    public synchronized void StartPlay(Context context, int rawId) {
        StopPlay();
        try {
            player = MediaPlayer.create(context, rawId);
            if (player != null) {
                player.setLooping(true);
                player.start();
            }
        } catch (RuntimeException e) {
            // a device that cannot play the sound still rings by vibration
            player = null;
        }
    }

    public synchronized void StopPlay() {
        if (player != null) {
            try {
                player.stop();
            } catch (IllegalStateException ignored) {
                // never prepared
            }
            player.release();
            player = null;
        }
    }
}
