package com.danikula.videocache;

import android.content.Context;

/** Stand-in for AndroidVideoCache's HttpProxyCacheServer: only built (nothing asks it for a proxy URL). */
public class HttpProxyCacheServer {

    public static class Builder {
        public Builder(Context context) {
        }

        public Builder maxCacheSize(long bytes) {
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer();
        }
    }
}
