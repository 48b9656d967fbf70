package com.zallero.findmee.new_message_db;

import android.database.sqlite.SQLiteDatabase;

/**
 * The conversation table of the local message database.
 */
public class ConversionDB {

    /**
     * Drops every stored conversation (a stale login leaves nothing behind).
     */
    public static void clearAllRecord() {
        SQLiteDatabase db = DBManager.getDatabase();
        if (db != null) {
            db.delete(DBManager.TABLE_CONVERSION, null, null);
        }
    }
}
