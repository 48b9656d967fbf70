package com.dorrovel.meimi;

import com.dorrovel.meimi.sql.DaoMaster;
import com.dorrovel.meimi.sql.DaoSession;
import com.zallero.findmee.app.MiChatApplication;

/**
 * The application: holds the instance the helpers use. It is the other versions' application
 * (MiChatApplication), whose set-up reads preferences through this instance, so it is set first.
 */
public class IndexConfig extends MiChatApplication {

    private static IndexConfig instance;
    private DaoSession mDaoSession;

    @Override
    public void onCreate() {
        instance = this;
        super.onCreate();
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
