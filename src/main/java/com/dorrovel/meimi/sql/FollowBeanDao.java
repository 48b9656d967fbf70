/*
 * Maps FollowBean objects to and from rows of FOLLOW_BEAN for greenDAO: a text uid key set by the
 * caller, heading and name strings, and the isfolloew flag. The Property ordinals, the column
 * order in createTable, the 1-based parameters in bindValues and the cursor offsets in readEntity
 * all follow one sequence, so a new column must be added at the same position in each. The flag is
 * stored as INTEGER 1 or 0. DaoMaster creates and drops the table, and DaoSession constructs this
 * DAO.
 */
package com.dorrovel.meimi.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dorrovel.meimi.entity.FollowBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "FOLLOW_BEAN", in greenDAO's generated shape.
 */
public class FollowBeanDao extends AbstractDao<FollowBean, String> {

    public static final String TABLENAME = "FOLLOW_BEAN";

    /**
     * Properties of entity FollowBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Uid = new Property(0, String.class, "uid", true, "UID");
        public final static Property Heading = new Property(1, String.class, "heading", false, "HEADING");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        /**
         * The column name ISFOLLOEW is spelled the same way as the field, and queries through this
         * Property use that exact name.
         */
        public final static Property Isfolloew = new Property(3, boolean.class, "isfolloew", false, "ISFOLLOEW");
    }

    public FollowBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Because uid is the TEXT primary key, the table stores at most one row per uid.
        db.execSQL("CREATE TABLE " + constraint + "\"FOLLOW_BEAN\" (" + //
                "\"UID\" TEXT PRIMARY KEY NOT NULL," + // 0: uid
                "\"HEADING\" TEXT," + // 1: heading
                "\"NAME\" TEXT," + // 2: name
                "\"ISFOLLOEW\" INTEGER NOT NULL);"); // 3: isfolloew
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FOLLOW_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FollowBean entity) {
        // Clearing first means a null heading or name is written as NULL, rather than a value left
        // from an earlier bind of this statement.
        stmt.clearBindings();
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(1, uid);
        }
        String heading = entity.getHeading();
        if (heading != null) {
            stmt.bindString(2, heading);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        // For example, isfolloew false binds 0L to parameter 4, which is ordinal 3 plus one.
        stmt.bindLong(4, entity.getIsfolloew() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FollowBean entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public FollowBean readEntity(Cursor cursor, int offset) {
        FollowBean entity = new FollowBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FollowBean entity, int offset) {
        entity.setUid(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setHeading(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // Comparing getShort with 0 turns a stored 1 back into true and a stored 0 into false.
        entity.setIsfolloew(cursor.getShort(offset + 3) != 0);
    }

    @Override
    protected final String updateKeyAfterInsert(FollowBean entity, long rowId) {
        // The SQLite rowId is ignored; the uid set before the insert is the key.
        return entity.getUid();
    }

    @Override
    public String getKey(FollowBean entity) {
        return entity != null ? entity.getUid() : null;
    }

    @Override
    public boolean hasKey(FollowBean entity) {
        // An entity without a uid reports that it has no key.
        return entity.getUid() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
