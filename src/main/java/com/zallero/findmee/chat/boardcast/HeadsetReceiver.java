/*
 * Turns headset plug broadcasts into a mode for the callback passed in at construction.
 */
package com.zallero.findmee.chat.boardcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zallero.findmee.chat.event.HeadsetCallback;

/**
 * Receiver of the headset plug broadcast: tells the callback 1 when plugged, 0 when unplugged.
 */
public class HeadsetReceiver extends BroadcastReceiver {

    private final HeadsetCallback callback;

    public HeadsetReceiver(HeadsetCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_HEADSET_PLUG.equals(intent.getAction())) {
            // state is 1 when plugged; any other value, or a missing extra (default 0), is passed
            // on as 0.
            callback.setMode(intent.getIntExtra("state", 0) == 1 ? 1 : 0);
        }
    }
}
