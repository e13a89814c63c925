/*
 * Maps BeanChatFriend objects to rows of the BEAN_CHAT_FRIEND SQLite table for greenDAO's
 * AbstractDao. bindValues fills statement slots 1 to 8 from the getters, and readEntity reads
 * cursor columns offset+0 to offset+7 back through the constructor or setters. The Properties
 * ordinals keep slots, columns and fields aligned. The Long id is the key, null before insert and
 * set from the row id after it.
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
 * DAO for table "BEAN_CHAT_FRIEND", in the shape greenDAO 3 generates for BeanChatFriend.
 */
public class BeanChatFriendDao extends AbstractDao<BeanChatFriend, Long> {

    /**
     * Must match the name written in createTable and dropTable.
     */
    public static final String TABLENAME = "BEAN_CHAT_FRIEND";

    /**
     * Properties of entity BeanChatFriend.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {

        /**
         * Ordinals 0 to 7 follow the CREATE TABLE column order and the readEntity cursor offsets;
         * ordinal 0 is the key, stored in SQLite's _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserZj = new Property(1, String.class, "userZj", false, "USER_ZJ");
        public final static Property OtherUserZj = new Property(2, String.class, "otherUserZj", false, "OTHER_USER_ZJ");
        public final static Property UserNickName = new Property(3, String.class, "userNickName", false, "USER_NICK_NAME");
        public final static Property UserLogo = new Property(4, String.class, "userLogo", false, "USER_LOGO");
        public final static Property UserType = new Property(5, String.class, "userType", false, "USER_TYPE");
        public final static Property CreateTime = new Property(6, long.class, "createTime", false, "CREATE_TIME");
        public final static Property LastMsgDate = new Property(7, long.class, "lastMsgDate", false, "LAST_MSG_DATE");
    }

    /**
     * config carries the database handle and statements used by the inherited insert, update and
     * query methods.
     */
    public BeanChatFriendDao(DaoConfig config) {
        super(config);
    }

    public BeanChatFriendDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Example: createTable(db, true) issues CREATE TABLE IF NOT EXISTS "BEAN_CHAT_FRIEND"
        // (...), which does nothing when the table exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The two long fields become NOT NULL integers; the String columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"BEAN_CHAT_FRIEND\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"USER_ZJ\" TEXT," + // 1: userZj
                "\"OTHER_USER_ZJ\" TEXT," + // 2: otherUserZj
                "\"USER_NICK_NAME\" TEXT," + // 3: userNickName
                "\"USER_LOGO\" TEXT," + // 4: userLogo
                "\"USER_TYPE\" TEXT," + // 5: userType
                "\"CREATE_TIME\" INTEGER NOT NULL," + // 6: createTime
                "\"LAST_MSG_DATE\" INTEGER NOT NULL);"); // 7: lastMsgDate
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, dropping a missing table makes SQLite raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BEAN_CHAT_FRIEND\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BeanChatFriend entity) {
        // Clearing is needed because the statement is reused and null strings skip their bind,
        // which would otherwise leave the previous entity's value in that slot.
        stmt.clearBindings();
        Long id = entity.getId();
        // An unbound slot 1 is NULL, so SQLite picks the AUTOINCREMENT key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String userZj = entity.getUserZj();
        if (userZj != null) {
            // Slot equals ordinal plus one: userZj, ordinal 1, binds to slot 2.
            stmt.bindString(2, userZj);
        }

        String otherUserZj = entity.getOtherUserZj();
        if (otherUserZj != null) {
            stmt.bindString(3, otherUserZj);
        }

        String userNickName = entity.getUserNickName();
        if (userNickName != null) {
            stmt.bindString(4, userNickName);
        }

        String userLogo = entity.getUserLogo();
        if (userLogo != null) {
            stmt.bindString(5, userLogo);
        }

        String userType = entity.getUserType();
        if (userType != null) {
            stmt.bindString(6, userType);
        }

        // Primitive times are always bound, keeping their NOT NULL columns filled.
        stmt.bindLong(7, entity.getCreateTime());

        stmt.bindLong(8, entity.getLastMsgDate());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BeanChatFriend entity) {
        // Mirrors the DatabaseStatement version for the platform SQLiteStatement; keep both
        // identical.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String userZj = entity.getUserZj();
        if (userZj != null) {
            stmt.bindString(2, userZj);
        }

        String otherUserZj = entity.getOtherUserZj();
        if (otherUserZj != null) {
            stmt.bindString(3, otherUserZj);
        }

        String userNickName = entity.getUserNickName();
        if (userNickName != null) {
            stmt.bindString(4, userNickName);
        }

        String userLogo = entity.getUserLogo();
        if (userLogo != null) {
            stmt.bindString(5, userLogo);
        }

        String userType = entity.getUserType();
        if (userType != null) {
            stmt.bindString(6, userType);
        }

        stmt.bindLong(7, entity.getCreateTime());

        stmt.bindLong(8, entity.getLastMsgDate());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads just the key column; offset is where this entity's columns begin in the row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public BeanChatFriend readEntity(Cursor cursor, int offset) {
        // getLong on a NULL column returns 0, so the id needs its isNull check; the two times are
        // NOT NULL and are read directly.
        BeanChatFriend entity = new BeanChatFriend( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userZj
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // otherUserZj
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // userNickName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // userLogo
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // userType
            cursor.getLong(offset + 6), // createTime
            cursor.getLong(offset + 7) // lastMsgDate
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BeanChatFriend entity, int offset) {
        // Updates an existing object in place with the same column offsets as the constructor
        // path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserZj(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOtherUserZj(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUserNickName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUserLogo(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUserType(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCreateTime(cursor.getLong(offset + 6));
        entity.setLastMsgDate(cursor.getLong(offset + 7));
     }

    @Override
    protected final Long updateKeyAfterInsert(BeanChatFriend entity, long rowId) {
        // rowId equals _id because _id is an INTEGER PRIMARY KEY, so the new key is copied onto
        // the entity for later updates and deletes.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(BeanChatFriend entity) {
        // Returns null for a null entity rather than throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BeanChatFriend entity) {
        // False until the entity has been inserted or loaded with an id.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true enables update and refresh calls for this type, both keyed by id.
        return true;
    }

}
