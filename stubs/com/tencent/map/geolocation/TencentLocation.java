package com.tencent.map.geolocation;

/** Stand-in for the Tencent location SDK's TencentLocation: a fix (SDK error codes). */
public interface TencentLocation {

    int ERROR_OK = 0;
    int ERROR_UNKNOWN = 404;

    double getLatitude();

    double getLongitude();
}
