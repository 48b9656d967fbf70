package com.dorrovel.meimi;

import android.app.Application;

import com.dorrovel.meimi.sql.DaoMaster;
import com.dorrovel.meimi.sql.DaoSession;

/**
 * The application: holds the instance the helpers use.
 */
public class IndexConfig extends Application {

    private static IndexConfig instance;
    private static DaoSession mDaoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mDaoSession = new DaoMaster(new DaoMaster.DevOpenHelper(this, "meimi.db").getWritableDb()).newSession();
    }

    public static IndexConfig getInstance() {
        return instance;
    }

    /** The local greenDAO tables (meimi.db). */
    public static DaoSession getmDaoSession() {
        return mDaoSession;
    }
}
