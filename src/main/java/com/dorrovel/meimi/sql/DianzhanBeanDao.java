/*
 * Maps DianzhanBean objects to and from rows of DIANZHAN_BEAN for greenDAO: a text uid key
 * supplied by the caller, a num string and an iszan flag. The Property ordinals, the column order
 * in createTable, the 1-based parameters in bindValues and the cursor offsets in readEntity all
 * follow one order. The boolean is stored as an INTEGER, written as 1 or 0 and read back as true
 * for any nonzero value. DaoMaster creates and drops the table, and DaoSession builds the
 * instance.
 */
package com.dorrovel.meimi.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dorrovel.meimi.entity.DianzhanBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DIANZHAN_BEAN", in greenDAO's generated shape.
 */
public class DianzhanBeanDao extends AbstractDao<DianzhanBean, String> {

    public static final String TABLENAME = "DIANZHAN_BEAN";

    /**
     * Properties of entity DianzhanBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * uid is the primary key, so the table holds at most one row per uid.
         */
        public final static Property Uid = new Property(0, String.class, "uid", true, "UID");
        public final static Property Num = new Property(1, String.class, "num", false, "NUM");
        public final static Property Iszan = new Property(2, boolean.class, "iszan", false, "ISZAN");
    }

    public DianzhanBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // ISZAN is NOT NULL because the flag is a primitive and is always bound.
        db.execSQL("CREATE TABLE " + constraint + "\"DIANZHAN_BEAN\" (" + //
                "\"UID\" TEXT PRIMARY KEY NOT NULL," + // 0: uid
                "\"NUM\" TEXT," + // 1: num
                "\"ISZAN\" INTEGER NOT NULL);"); // 2: iszan
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DIANZHAN_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DianzhanBean entity) {
        stmt.clearBindings();
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(1, uid);
        }
        String num = entity.getNum();
        if (num != null) {
            stmt.bindString(2, num);
        }
        // For example, iszan true binds 1L to parameter 3 and false binds 0L, so unlike num this
        // column is never NULL.
        stmt.bindLong(3, entity.getIszan() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DianzhanBean entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public DianzhanBean readEntity(Cursor cursor, int offset) {
        DianzhanBean entity = new DianzhanBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DianzhanBean entity, int offset) {
        entity.setUid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setNum(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // Only 0 reads as false; 1, or any other nonzero value written outside this DAO, reads as
        // true.
        entity.setIszan(cursor.getShort(offset + 2) != 0);
    }

    @Override
    protected final String updateKeyAfterInsert(DianzhanBean entity, long rowId) {
        // The row id is ignored because the key is the uid the caller set.
        return entity.getUid();
    }

    @Override
    public String getKey(DianzhanBean entity) {
        // A null entity yields a null key rather than an exception.
        return entity != null ? entity.getUid() : null;
    }

    @Override
    public boolean hasKey(DianzhanBean entity) {
        return entity.getUid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
