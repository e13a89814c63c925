/*
 * Maps BeanChatScene objects to the BEAN_CHAT_SCENE SQLite table for greenDAO's AbstractDao. The
 * table holds only the _id key column, so binding touches at most slot 1 and reading only column
 * offset+0. On insert a null id lets SQLite pick the key, which updateKeyAfterInsert then writes
 * onto the entity.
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
 * DAO for table "BEAN_CHAT_SCENE", in the shape greenDAO 3 generates for BeanChatScene.
 */
public class BeanChatSceneDao extends AbstractDao<BeanChatScene, Long> {

    /**
     * Must match the name in createTable and dropTable.
     */
    public static final String TABLENAME = "BEAN_CHAT_SCENE";

    /**
     * Properties of entity BeanChatScene.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {

        /**
         * Sole property: ordinal 0, the key, kept in SQLite's _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }

    public BeanChatSceneDao(DaoConfig config) {
        super(config);
    }

    public BeanChatSceneDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS and is safe to
        // repeat; without it a second call fails.
        db.execSQL("CREATE TABLE " + constraint + "\"BEAN_CHAT_SCENE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT );"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping an absent table raises an SQLite error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BEAN_CHAT_SCENE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BeanChatScene entity) {
        // Clearing keeps an earlier entity's id out of slot 1 when this id is null, so SQLite
        // generates a fresh key.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BeanChatScene entity) {
        // Mirrors the DatabaseStatement variant for the platform SQLiteStatement.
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
    public BeanChatScene readEntity(Cursor cursor, int offset) {
        // Checks isNull because getLong returns 0 for NULL, which would fake a key of 0.
        BeanChatScene entity = new BeanChatScene( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // id
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BeanChatScene entity, int offset) {
        // Refreshes an existing object's id from the same column offset.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
     }

    @Override
    protected final Long updateKeyAfterInsert(BeanChatScene entity, long rowId) {
        // rowId equals _id for an INTEGER PRIMARY KEY, so the generated key is copied back onto
        // the entity.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(BeanChatScene entity) {
        // Null in, null out, with no exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BeanChatScene entity) {
        // False for entities not yet inserted or loaded.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Enables update and refresh calls, which look rows up by id.
        return true;
    }

}
