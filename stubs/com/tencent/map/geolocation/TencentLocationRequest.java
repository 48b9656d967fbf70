package com.tencent.map.geolocation;

/** Stand-in for the Tencent location SDK's TencentLocationRequest (default request, nothing to set). */
public class TencentLocationRequest {

    public static TencentLocationRequest create() {
        return new TencentLocationRequest();
    }
}
