package com.tencent.map.geolocation;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Stand-in for the Tencent location SDK's TencentLocationManager, a device with no positioning of its own. Each
 * request is answered once on the main thread from the system's last known location (GPS, then network): the one
 * setting that gives a fix. Without it (or without the location permission) the answer is ERROR_UNKNOWN, no fix.
 */
public class TencentLocationManager {

    private static TencentLocationManager instance;
    private final Context context;
    private final Set<TencentLocationListener> listeners = new CopyOnWriteArraySet<>();

    private TencentLocationManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (instance == null) {
            instance = new TencentLocationManager(context);
        }
        return instance;
    }

    public int requestLocationUpdates(TencentLocationRequest request, TencentLocationListener listener) {
        listeners.add(listener);
        Location fix = lastKnown();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!listeners.contains(listener)) {
                return;
            }
            if (fix == null) {
                listener.onLocationChanged(null, TencentLocation.ERROR_UNKNOWN, "no location fix");
                return;
            }
            listener.onLocationChanged(new TencentLocation() {
                @Override
                public double getLatitude() {
                    return fix.getLatitude();
                }

                @Override
                public double getLongitude() {
                    return fix.getLongitude();
                }
            }, TencentLocation.ERROR_OK, "OK");
        });
        return 0;
    }

    public void removeUpdates(TencentLocationListener listener) {
        listeners.remove(listener);
    }

    private Location lastKnown() {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) {
            return null;
        }
        try {
            Location gps = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            return gps != null ? gps : lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        } catch (SecurityException | IllegalArgumentException e) {
            return null;
        }
    }
}
