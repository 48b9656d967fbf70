/*
 * Keeps at most one MediaPlayer. openPlayer stops and releases the current one, then prepares and
 * starts the new file; stopPlayer releases it and tells the listener.
 */
package com.dorrovel.meimi.common.utils;

import android.media.MediaPlayer;

/**
 * Plays one voice file at a time and tells its listener when playing starts and stops.
 */
public class MediaPlayerUtile {

    public interface OnPlayerListener {
        void startPlayer();

        void stopPlayer();

        void onException();
    }

    private MediaPlayer player;
    private OnPlayerListener listener;

    public void setPlayerListener(OnPlayerListener listener) {
        this.listener = listener;
    }

    public void openPlayer(String path, MediaPlayer.OnCompletionListener onCompletion, MediaPlayer.OnErrorListener onError) {
        // The old player is released first, so its listener hears stopPlayer before the new file's
        // startPlayer.
        stopPlayer();
        player = new MediaPlayer();
        player.setOnCompletionListener(onCompletion);
        player.setOnErrorListener(onError);
        try {
            player.setDataSource(path);
            // prepare is synchronous, so the calling thread waits until the file is ready.
            player.prepare();
            player.start();
            if (listener != null) {
                listener.startPlayer();
            }
        } catch (Exception e) {
            // On any failure the half-made player is released and cleared, and the listener gets
            // onException rather than stopPlayer.
            player.release();
            player = null;
            if (listener != null) {
                listener.onException();
            }
        }
    }

    public void stopPlayer() {
        // With no player nothing is reported, so a second stopPlayer call sends no second notice.
        if (player == null) {
            return;
        }
        if (player.isPlaying()) {
            player.stop();
        }
        player.release();
        player = null;
        if (listener != null) {
            listener.stopPlayer();
        }
    }
}
