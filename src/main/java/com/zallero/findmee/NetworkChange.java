/*
 * Turns each connectivity broadcast into a NetWorkEvent on the default EventBus, marked connected
 * only when an active network exists and reports itself connected. One shared instance is kept, so
 * the same receiver object can be both registered and unregistered.
 */
package com.zallero.findmee;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zallero.findmee.app.event.NetWorkEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Receiver of the connectivity broadcast: posts a NetWorkEvent telling whether a network is
 * connected now.
 */
public class NetworkChange extends BroadcastReceiver {

    private static final NetworkChange INSTANCE = new NetworkChange();

    public static NetworkChange getInstance() {
        return INSTANCE;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service and no active network both count as not connected.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        NetWorkEvent event = new NetWorkEvent();
        event.setConnect(info != null && info.isConnected());
        EventBus.getDefault().post(event);
    }
}
