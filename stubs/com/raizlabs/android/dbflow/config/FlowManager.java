package com.raizlabs.android.dbflow.config;

/** Stand-in for DBFlow's FlowManager: with no DBFlow tables in the app there is no database to open. */
public class FlowManager {

    public static void init(FlowConfig config) {
    }
}
