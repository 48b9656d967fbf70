/*
 * Maps KefuBean objects to and from rows of KEFU_BEAN for greenDAO: an autoincrement _id key and a
 * content string. The Property ordinals, the columns in createTable, the 1-based parameters in
 * bindValues and the offsets in readEntity all follow the same order. An entity inserted with a
 * null id is bound with NULL, SQLite assigns the id, and updateKeyAfterInsert copies it back, so
 * the entity can be updated or deleted by key afterwards. DaoMaster creates and drops the table,
 * and DaoSession builds the instance.
 */
package com.dorrovel.meimi.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dorrovel.meimi.entity.KefuBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "KEFU_BEAN", in greenDAO's generated shape.
 */
public class KefuBeanDao extends AbstractDao<KefuBean, Long> {

    public static final String TABLENAME = "KEFU_BEAN";

    /**
     * Properties of entity KefuBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Content = new Property(1, String.class, "content", false, "CONTENT");
    }

    public KefuBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Declaring _id as INTEGER PRIMARY KEY makes it an alias of the SQLite rowid, which is why
        // the insert's rowId can serve as the key.
        db.execSQL("CREATE TABLE " + constraint + "\"KEFU_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: id
                "\"CONTENT\" TEXT);"); // 1: content
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"KEFU_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, KefuBean entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id stays NULL after clearBindings, so SQLite generates it; an id that is already
        // set is inserted as given.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(2, content);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, KefuBean entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public KefuBean readEntity(Cursor cursor, int offset) {
        KefuBean entity = new KefuBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, KefuBean entity, int offset) {
        // For example, with offset 0, _id is column 0 and content is column 1; with a larger
        // offset, both shift by that amount.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setContent(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(KefuBean entity, long rowId) {
        // Setting the id here means an entity whose id was null before the insert carries its new
        // key afterwards.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(KefuBean entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(KefuBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
