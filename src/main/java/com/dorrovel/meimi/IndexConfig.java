package com.dorrovel.meimi;

import android.app.Application;

/**
 * The application: holds the instance the helpers use.
 */
public class IndexConfig extends Application {

    private static IndexConfig instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static IndexConfig getInstance() {
        return instance;
    }
}
