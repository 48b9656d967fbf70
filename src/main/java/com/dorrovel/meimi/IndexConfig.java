package com.dorrovel.meimi;

import android.app.Application;

import com.dorrovel.meimi.sql.DaoMaster;
import com.dorrovel.meimi.sql.DaoSession;

/**
 * The application: holds the instance the helpers use.
 */
public class IndexConfig extends Application {

    private static IndexConfig instance;
    private DaoSession mDaoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static IndexConfig getInstance() {
        return instance;
    }

    /** The local greenDAO tables (meimi.db), opened on first use. */
    public static synchronized DaoSession getmDaoSession() {
        if (instance.mDaoSession == null) {
            instance.mDaoSession = new DaoMaster(new DaoMaster.DevOpenHelper(instance, "meimi.db").getWritableDb())
                    .newSession();
        }
        return instance.mDaoSession;
    }
}
