/*
 * Maps CharRecordBean objects to and from rows of CHAR_RECORD_BEAN for greenDAO. The Property
 * ordinals, the column order in createTable, the 1-based parameters in bindValues and the cursor
 * offsets in readEntity all follow the same order, starting with the _id key. SQLite generates the
 * key: an entity inserted with a null id is bound as NULL, SQLite assigns the next id, and
 * updateKeyAfterInsert copies that id onto the entity. DaoMaster creates and drops the table, and
 * DaoSession builds the instance.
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
 * DAO for table "CHAR_RECORD_BEAN", in greenDAO's generated shape.
 */
public class CharRecordBeanDao extends AbstractDao<CharRecordBean, Long> {

    public static final String TABLENAME = "CHAR_RECORD_BEAN";

    /**
     * Properties of entity CharRecordBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key column is named _id, not after the entity field. Because Id takes ordinal 0,
         * every other property sits one place later than it does in CharListBeanDao.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Userid = new Property(1, String.class, "userid", false, "USERID");
        public final static Property Nickname = new Property(2, String.class, "nickname", false, "NICKNAME");
        public final static Property Headurl = new Property(3, String.class, "headurl", false, "HEADURL");
        public final static Property Day = new Property(4, String.class, "day", false, "DAY");
        public final static Property Content = new Property(5, String.class, "content", false, "CONTENT");
    }

    public CharRecordBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Declaring _id as INTEGER PRIMARY KEY makes it the SQLite rowid, so the row id an insert
        // returns equals the stored key.
        db.execSQL("CREATE TABLE " + constraint + "\"CHAR_RECORD_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: id
                "\"USERID\" TEXT," + // 1: userid
                "\"NICKNAME\" TEXT," + // 2: nickname
                "\"HEADURL\" TEXT," + // 3: headurl
                "\"DAY\" TEXT," + // 4: day
                "\"CONTENT\" TEXT);"); // 5: content
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHAR_RECORD_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CharRecordBean entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL after clearBindings, which lets AUTOINCREMENT pick
        // the id; an id that is already set is written as given.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String userid = entity.getUserid();
        if (userid != null) {
            stmt.bindString(2, userid);
        }
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(3, nickname);
        }
        String headurl = entity.getHeadurl();
        if (headurl != null) {
            stmt.bindString(4, headurl);
        }
        String day = entity.getDay();
        if (day != null) {
            // For example, Day is ordinal 4, so it binds to parameter 5, and a null day stays
            // NULL.
            stmt.bindString(5, day);
        }
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(6, content);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CharRecordBean entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CharRecordBean readEntity(Cursor cursor, int offset) {
        CharRecordBean entity = new CharRecordBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CharRecordBean entity, int offset) {
        // Each column is checked with isNull first, so a NULL comes back as a Java null rather
        // than whatever the cursor's getter returns for NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNickname(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setHeadurl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDay(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setContent(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(CharRecordBean entity, long rowId) {
        // Because _id is the rowid, rowId is the new key. It is set on the entity and returned so
        // greenDAO can attach the entity under that key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CharRecordBean entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(CharRecordBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao it may write a generated key back into the entity, so
        // batch inserts also fill in id.
        return true;
    }
}
