/*
 * Process-wide helper for the file michat_message.db at schema version 1; init must run first, and
 * until then getDatabase returns null, which ConversionDB and MessageDBUtils check before touching
 * the table.
 */
package com.zallero.findmee.new_message_db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The local message database: one row per conversation (the columns of ConversionBean) with
 * peer_read, set when the peer has read this user's messages.
 */
public class DBManager extends SQLiteOpenHelper {

    public static final String TABLE_CONVERSION = "conversion";
    private static DBManager instance;

    private DBManager(Context context) {
        super(context, "michat_message.db", null, 1);
    }

    /**
     * Keeps the application context, so the singleton holds no activity; later calls are ignored.
     */
    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new DBManager(context.getApplicationContext());
        }
    }

    public static synchronized SQLiteDatabase getDatabase() {
        // getWritableDatabase opens the file on first use and runs onCreate when the file is new.
        return instance == null ? null : instance.getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file is created; MessageDBUtils matches a conversation's row
        // on user_id.
        db.execSQL("CREATE TABLE " + TABLE_CONVERSION + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, msg_type TEXT, "
                + "msg_id TEXT, rand INTEGER, user_id TEXT, user_nickname TEXT, msg_seq INTEGER, msg_timestamp INTEGER, "
                + "msg_summary TEXT, msg_desrc TEXT, un_read_num INTEGER, msg_ext1 INTEGER, msg_ext2 TEXT, msg_ext3 TEXT, "
                + "peer_read INTEGER DEFAULT 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
