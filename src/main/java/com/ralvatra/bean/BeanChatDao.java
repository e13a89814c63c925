/*
 * Maps BeanChat objects to rows of the BEAN_CHAT SQLite table for greenDAO's AbstractDao, which
 * calls these hooks from its insert, update, load and query methods. bindValues writes an entity's
 * fields into statement slots 1 to 12, readEntity reads cursor columns offset+0 to offset+11 back,
 * and the Properties ordinals tie the two together. The Long id is the key: null before insert,
 * filled from the SQLite row id afterwards. Booleans travel as 0/1 integers, and primitive fields
 * are NOT NULL columns while object fields may be NULL.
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
 * DAO for table "BEAN_CHAT", in the shape greenDAO 3 generates for BeanChat.
 */
public class BeanChatDao extends AbstractDao<BeanChat, Long> {

    /**
     * Must equal the name used in createTable and dropTable below.
     */
    public static final String TABLENAME = "BEAN_CHAT";

    /**
     * Properties of entity BeanChat.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {

        /**
         * Arguments are ordinal, Java type, field name, primary-key flag and column name; ordinals
         * 0 to 11 match both the CREATE TABLE column order and the cursor offsets in readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Groupid = new Property(1, String.class, "groupid", false, "GROUPID");
        public final static Property Groupname = new Property(2, String.class, "groupname", false, "GROUPNAME");
        public final static Property Grouplogo = new Property(3, String.class, "grouplogo", false, "GROUPLOGO");
        public final static Property Userzj = new Property(4, String.class, "userzj", false, "USERZJ");
        public final static Property Projectzj = new Property(5, String.class, "projectzj", false, "PROJECTZJ");
        public final static Property CreateTime = new Property(6, String.class, "createTime", false, "CREATE_TIME");
        public final static Property LastMsgDate = new Property(7, long.class, "lastMsgDate", false, "LAST_MSG_DATE");
        public final static Property FieldCode = new Property(8, String.class, "fieldCode", false, "FIELD_CODE");
        public final static Property FieldName = new Property(9, String.class, "fieldName", false, "FIELD_NAME");
        public final static Property FirstCreate = new Property(10, boolean.class, "firstCreate", false, "FIRST_CREATE");
        public final static Property ReadFlag = new Property(11, boolean.class, "readFlag", false, "READ_FLAG");
    }

    /**
     * config supplies the database handle and prepared statements that the inherited insert,
     * update and query methods use.
     */
    public BeanChatDao(DaoConfig config) {
        super(config);
    }

    public BeanChatDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Example: createTable(db, true) runs CREATE TABLE IF NOT EXISTS "BEAN_CHAT" (...), so
        // repeated calls are harmless; with false a second call fails because the table already
        // exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Columns for Java primitives are NOT NULL, while columns for object types accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"BEAN_CHAT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"GROUPID\" TEXT," + // 1: groupid
                "\"GROUPNAME\" TEXT," + // 2: groupname
                "\"GROUPLOGO\" TEXT," + // 3: grouplogo
                "\"USERZJ\" TEXT," + // 4: userzj
                "\"PROJECTZJ\" TEXT," + // 5: projectzj
                "\"CREATE_TIME\" TEXT," + // 6: createTime
                "\"LAST_MSG_DATE\" INTEGER NOT NULL," + // 7: lastMsgDate
                "\"FIELD_CODE\" TEXT," + // 8: fieldCode
                "\"FIELD_NAME\" TEXT," + // 9: fieldName
                "\"FIRST_CREATE\" INTEGER NOT NULL," + // 10: firstCreate
                "\"READ_FLAG\" INTEGER NOT NULL);"); // 11: readFlag
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, SQLite raises an error when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BEAN_CHAT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BeanChat entity) {
        // The statement is reused across entities and null fields skip their bind, so without
        // clearing, a slot could keep the previous entity's value.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves slot 1 unbound (NULL), so SQLite assigns the next AUTOINCREMENT key on
        // insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String groupid = entity.getGroupid();
        if (groupid != null) {
            // Slots are 1-based, so each field binds at its Properties ordinal plus one: groupid,
            // ordinal 1, goes to slot 2.
            stmt.bindString(2, groupid);
        }

        String groupname = entity.getGroupname();
        if (groupname != null) {
            stmt.bindString(3, groupname);
        }

        String grouplogo = entity.getGrouplogo();
        if (grouplogo != null) {
            stmt.bindString(4, grouplogo);
        }

        String userzj = entity.getUserzj();
        if (userzj != null) {
            stmt.bindString(5, userzj);
        }

        String projectzj = entity.getProjectzj();
        if (projectzj != null) {
            stmt.bindString(6, projectzj);
        }

        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(7, createTime);
        }

        // Primitive, so always bound; this keeps the NOT NULL column satisfied.
        stmt.bindLong(8, entity.getLastMsgDate());

        String fieldCode = entity.getFieldCode();
        if (fieldCode != null) {
            stmt.bindString(9, fieldCode);
        }

        String fieldName = entity.getFieldName();
        if (fieldName != null) {
            stmt.bindString(10, fieldName);
        }

        // true is stored as 1, false as 0.
        stmt.bindLong(11, entity.getFirstCreate() ? 1L : 0L);

        stmt.bindLong(12, entity.getReadFlag() ? 1L : 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BeanChat entity) {
        // Same binding as the DatabaseStatement version, for the platform SQLiteStatement type;
        // the two must change together.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String groupid = entity.getGroupid();
        if (groupid != null) {
            stmt.bindString(2, groupid);
        }

        String groupname = entity.getGroupname();
        if (groupname != null) {
            stmt.bindString(3, groupname);
        }

        String grouplogo = entity.getGrouplogo();
        if (grouplogo != null) {
            stmt.bindString(4, grouplogo);
        }

        String userzj = entity.getUserzj();
        if (userzj != null) {
            stmt.bindString(5, userzj);
        }

        String projectzj = entity.getProjectzj();
        if (projectzj != null) {
            stmt.bindString(6, projectzj);
        }

        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(7, createTime);
        }

        stmt.bindLong(8, entity.getLastMsgDate());

        String fieldCode = entity.getFieldCode();
        if (fieldCode != null) {
            stmt.bindString(9, fieldCode);
        }

        String fieldName = entity.getFieldName();
        if (fieldName != null) {
            stmt.bindString(10, fieldName);
        }

        stmt.bindLong(11, entity.getFirstCreate() ? 1L : 0L);

        stmt.bindLong(12, entity.getReadFlag() ? 1L : 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset lets this entity's columns start mid-row, as in joined queries; only column
        // offset+0, the id, is read.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public BeanChat readEntity(Cursor cursor, int offset) {
        // The isNull checks matter because getLong on a NULL column returns 0, which would turn an
        // absent id into key 0.
        BeanChat entity = new BeanChat( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // groupid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // groupname
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // grouplogo
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // userzj
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // projectzj
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // createTime
            cursor.getLong(offset + 7), // lastMsgDate
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // fieldCode
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // fieldName
            cursor.getShort(offset + 10) != 0, // firstCreate
            cursor.getShort(offset + 11) != 0 // readFlag
        );
        // lastMsgDate is read without an isNull check since its column is NOT NULL; the flags read
        // any nonzero stored value as true.
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BeanChat entity, int offset) {
        // Refreshes an existing object in place, using the same offsets as the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGroupid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGroupname(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGrouplogo(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUserzj(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setProjectzj(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCreateTime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLastMsgDate(cursor.getLong(offset + 7));
        entity.setFieldCode(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setFieldName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setFirstCreate(cursor.getShort(offset + 10) != 0);
        entity.setReadFlag(cursor.getShort(offset + 11) != 0);
     }

    @Override
    protected final Long updateKeyAfterInsert(BeanChat entity, long rowId) {
        // Because _id is an INTEGER PRIMARY KEY, SQLite's rowId is the key itself; copying it back
        // lets later update or delete calls find the row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(BeanChat entity) {
        // A null entity yields a null key instead of an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BeanChat entity) {
        // Reports true once an entity has been inserted or loaded; one built with a null id
        // reports false.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true permits update and refresh calls for this entity type, which rely on the
        // id key.
        return true;
    }

}
