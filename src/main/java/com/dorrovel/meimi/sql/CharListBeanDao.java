/*
 * Maps CharListBean objects to and from rows of the CHAR_LIST_BEAN table for greenDAO. Properties
 * fixes each field's ordinal and column name. createTable lays the columns out in that same order,
 * bindValues writes them as 1-based statement parameters, and readEntity reads them back at the
 * cursor offset plus the ordinal. The key is the peer's userid, which the caller supplies rather
 * than the database generating it, so an insert never changes it. DaoMaster creates and drops the
 * table, and DaoSession builds the instance.
 */
package com.dorrovel.meimi.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CHAR_LIST_BEAN", in greenDAO's generated shape.
 */
public class CharListBeanDao extends AbstractDao<CharListBean, String> {

    public static final String TABLENAME = "CHAR_LIST_BEAN";

    /**
     * Properties of entity CharListBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 4 must match the column order in createTable and the offsets in
         * readEntity; reordering one of them without the others makes columns read into the wrong
         * fields.
         */
        public final static Property Userid = new Property(0, String.class, "userid", true, "USERID");
        public final static Property Nickname = new Property(1, String.class, "nickname", false, "NICKNAME");
        public final static Property Headurl = new Property(2, String.class, "headurl", false, "HEADURL");
        public final static Property Content = new Property(3, String.class, "content", false, "CONTENT");
        public final static Property Time = new Property(4, long.class, "time", false, "TIME");
    }

    public CharListBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, the statement fails if the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"CHAR_LIST_BEAN\" (" + //
                "\"USERID\" TEXT PRIMARY KEY NOT NULL," + // 0: userid
                "\"NICKNAME\" TEXT," + // 1: nickname
                "\"HEADURL\" TEXT," + // 2: headurl
                "\"CONTENT\" TEXT," + // 3: content
                "\"TIME\" INTEGER NOT NULL);"); // 4: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHAR_LIST_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CharListBean entity) {
        // Clearing first leaves every skipped null field bound as SQL NULL, instead of a value
        // left over from an earlier entity that used this statement.
        stmt.clearBindings();
        String userid = entity.getUserid();
        if (userid != null) {
            stmt.bindString(1, userid);
        }
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(2, nickname);
        }
        String headurl = entity.getHeadurl();
        if (headurl != null) {
            stmt.bindString(3, headurl);
        }
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }
        // time is a primitive and is always bound, matching its NOT NULL column, so an unset time
        // is stored as 0. Parameter 5 is ordinal 4 plus one.
        stmt.bindLong(5, entity.getTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CharListBean entity) {
        // Wrapping the statement lets the raw SQLiteStatement path reuse the single binding
        // routine above.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, and the key is the first
        // of them.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public CharListBean readEntity(Cursor cursor, int offset) {
        CharListBean entity = new CharListBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CharListBean entity, int offset) {
        entity.setUserid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setNickname(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setHeadurl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setContent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTime(cursor.getLong(offset + 4));
    }

    @Override
    protected final String updateKeyAfterInsert(CharListBean entity, long rowId) {
        // The SQLite rowId is ignored because the key is the text userid, which is already set
        // before the insert.
        return entity.getUserid();
    }

    @Override
    public String getKey(CharListBean entity) {
        return entity != null ? entity.getUserid() : null;
    }

    @Override
    public boolean hasKey(CharListBean entity) {
        return entity.getUserid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
