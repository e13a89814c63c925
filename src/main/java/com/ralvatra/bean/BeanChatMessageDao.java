/*
 * Maps BeanChatMessage objects to the BEAN_CHAT_MESSAGE SQLite table for greenDAO's AbstractDao.
 * The table has just the _id key column, so binding writes at most slot 1 and reading looks only
 * at column offset+0. A null id lets SQLite assign the key on insert, and updateKeyAfterInsert
 * copies that key back onto the entity.
 */
package com.ralvatra.bean;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * DAO for table "BEAN_CHAT_MESSAGE", in the shape greenDAO 3 generates for BeanChatMessage.
 */
public class BeanChatMessageDao extends AbstractDao<BeanChatMessage, Long> {

    /**
     * Same name as in createTable and dropTable below.
     */
    public static final String TABLENAME = "BEAN_CHAT_MESSAGE";

    /**
     * Properties of entity BeanChatMessage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {

        /**
         * The only property: ordinal 0, the primary key, stored in SQLite's _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }

    public BeanChatMessageDao(DaoConfig config) {
        super(config);
    }

    public BeanChatMessageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Example: createTable(db, true) adds IF NOT EXISTS, so the call does nothing when the
        // table is already there.
        db.execSQL("CREATE TABLE " + constraint + "\"BEAN_CHAT_MESSAGE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT );"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, SQLite errors if the table does not exist.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BEAN_CHAT_MESSAGE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BeanChatMessage entity) {
        // Clearing first leaves slot 1 NULL when id is null, instead of keeping a previous
        // entity's id; SQLite then generates the key.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BeanChatMessage entity) {
        // Same as the DatabaseStatement version, for the platform statement type.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public BeanChatMessage readEntity(Cursor cursor, int offset) {
        // The isNull check keeps a NULL id from reading as 0 through getLong.
        BeanChatMessage entity = new BeanChatMessage( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // id
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BeanChatMessage entity, int offset) {
        // Refreshes the id of an existing object from the same column.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
     }

    @Override
    protected final Long updateKeyAfterInsert(BeanChatMessage entity, long rowId) {
        // _id is an INTEGER PRIMARY KEY, so rowId is the key itself and is stored back on the
        // entity.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(BeanChatMessage entity) {
        // A null entity gives a null key instead of an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BeanChatMessage entity) {
        // True only after the entity has received an id.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows update and refresh calls, which locate rows by id.
        return true;
    }

}
