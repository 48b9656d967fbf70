package com.zallero.findmee.new_message_db;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

/**
 * Message-state updates of the local message database.
 */
public class MessageDBUtils {

    /**
     * The peer has read this user's messages: its conversation is marked peer-read.
     */
    public static void updatePeerRead(String peer) {
        SQLiteDatabase db = DBManager.getDatabase();
        if (db == null || peer == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("peer_read", 1);
        db.update(DBManager.TABLE_CONVERSION, values, "user_id = ?", new String[]{peer});
    }
}
