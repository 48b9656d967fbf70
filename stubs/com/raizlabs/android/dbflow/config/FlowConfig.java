package com.raizlabs.android.dbflow.config;

import android.content.Context;

/** Stand-in for DBFlow's FlowConfig (the app declares no DBFlow tables). */
public class FlowConfig {

    public static class Builder {
        public Builder(Context context) {
        }

        public FlowConfig build() {
            return new FlowConfig();
        }
    }
}
