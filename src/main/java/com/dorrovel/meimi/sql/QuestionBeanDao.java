/*
 * Maps QuestionBean objects to rows of the QUESTION_BEAN SQLite table through greenDAO's
 * AbstractDao, which calls these hooks when it saves and loads entities. createTable and dropTable
 * set up or remove the table. bindValues copies an entity's four fields into statement parameters
 * 1 to 4, and readEntity copies cursor columns back in the same order. The key is the item string,
 * so the Properties ordinals, the CREATE TABLE column order, the bind indexes and the cursor
 * offsets must all agree.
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
 * DAO for table "QUESTION_BEAN", in greenDAO's generated shape.
 */
public class QuestionBeanDao extends AbstractDao<QuestionBean, String> {

    public static final String TABLENAME = "QUESTION_BEAN";

    /**
     * Properties of entity QuestionBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 3 match the column order in createTable and the offsets used in
         * readEntity; only Item is flagged as the primary key.
         */
        public final static Property Item = new Property(0, String.class, "item", true, "ITEM");
        public final static Property Question = new Property(1, String.class, "question", false, "QUESTION");
        public final static Property Answer = new Property(2, String.class, "answer", false, "ANSWER");
        public final static Property Time = new Property(3, String.class, "time", false, "TIME");
    }

    public QuestionBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"QUESTION_BEAN\" (" + //
                "\"ITEM\" TEXT PRIMARY KEY NOT NULL," + // 0: item
                "\"QUESTION\" TEXT," + // 1: question
                "\"ANSWER\" TEXT," + // 2: answer
                "\"TIME\" TEXT);"); // 3: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QUESTION_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, QuestionBean entity) {
        // A null field is skipped below, so clearing first is what leaves that parameter NULL;
        // without it a reused statement would keep the previous entity's value.
        stmt.clearBindings();
        String item = entity.getItem();
        if (item != null) {
            // Bind indexes are 1-based, one above the Properties ordinal: item is ordinal 0 and
            // parameter 1.
            stmt.bindString(1, item);
        }
        String question = entity.getQuestion();
        if (question != null) {
            stmt.bindString(2, question);
        }
        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(3, answer);
        }
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(4, time);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, QuestionBean entity) {
        // Wraps the raw Android statement so that both overloads share one binding routine.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor, and the key is the first of
        // them.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public QuestionBean readEntity(Cursor cursor, int offset) {
        QuestionBean entity = new QuestionBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, QuestionBean entity, int offset) {
        // Columns are read at offset + 0 to offset + 3 in Properties order, and a NULL column
        // becomes a null field.
        entity.setItem(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setQuestion(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAnswer(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final String updateKeyAfterInsert(QuestionBean entity, long rowId) {
        // The key is the item string the caller set, not the SQLite row id, so rowId plays no
        // part.
        return entity.getItem();
    }

    @Override
    public String getKey(QuestionBean entity) {
        return entity != null ? entity.getItem() : null;
    }

    @Override
    public boolean hasKey(QuestionBean entity) {
        // A null item means the entity has no key, and because the ITEM column is NOT NULL such an
        // entity cannot be stored.
        return entity.getItem() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update existing rows in place by their key.
        return true;
    }
}
