package com.chuanglan.shanyan_sdk.tool;

/** Stand-in for the ShanYan one-key login SDK's ShanYanUIConfig (the look of an auth page that never opens here). */
public class ShanYanUIConfig {

    public static class Builder {
        public ShanYanUIConfig build() {
            return new ShanYanUIConfig();
        }
    }
}
