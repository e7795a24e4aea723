/*
 * Maps MsgDiscInfo objects to rows of the MSG_DISC_INFO table for greenDAO. The Properties
 * ordinals fix the column order that createTable, the bindValues methods and the readEntity
 * methods all rely on: id, msg_seq_from, msg_seq_to, toId. On insert, bindValues fills the
 * statement and SQLite picks a row id when id is null. updateKeyAfterInsert then writes that id
 * back into the entity, where getKey and hasKey read it.
 */
package com.pelvavex.live.im.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pelvavex.live.im.bean.MsgDiscInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MSG_DISC_INFO".
 */
public class MsgDiscInfoDao extends AbstractDao<MsgDiscInfo, Long> {

    public static final String TABLENAME = "MSG_DISC_INFO";

    /**
     * Properties of entity MsgDiscInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is a nullable Long and the primary key stored in _id, while the two seq properties
         * use the primitive long type to match their NOT NULL columns.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Msg_seq_from = new Property(1, Long.TYPE, "msg_seq_from", false, "MSG_SEQ_FROM");
        public final static Property Msg_seq_to = new Property(2, Long.TYPE, "msg_seq_to", false, "MSG_SEQ_TO");
        public final static Property ToId = new Property(3, String.class, "toId", false, "TO_ID");
    }


    public MsgDiscInfoDao(DaoConfig config) {
        super(config);
    }
    
    public MsgDiscInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT lets SQLite assign _id when the insert leaves it NULL, and TO_ID may be
        // NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"MSG_DISC_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MSG_SEQ_FROM\" INTEGER NOT NULL ," + // 1: msg_seq_from
                "\"MSG_SEQ_TO\" INTEGER NOT NULL ," + // 2: msg_seq_to
                "\"TO_ID\" TEXT);"); // 3: toId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MSG_DISC_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MsgDiscInfo entity) {
        // Clearing first matters because greenDAO reuses compiled statements, and otherwise a null
        // id or toId would keep the previous entity's bound value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Bind positions are 1-based, so the property with ordinal n binds at n + 1.
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getMsg_seq_from());
        stmt.bindLong(3, entity.getMsg_seq_to());
 
        String toId = entity.getToId();
        if (toId != null) {
            stmt.bindString(4, toId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MsgDiscInfo entity) {
        // Same binding as above, for a raw Android SQLiteStatement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getMsg_seq_from());
        stmt.bindLong(3, entity.getMsg_seq_to());
 
        String toId = entity.getToId();
        if (toId != null) {
            stmt.bindString(4, toId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, so the key sits at offset +
        // 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public MsgDiscInfo readEntity(Cursor cursor, int offset) {
        // Example: with offset 4, msg_seq_from is read from cursor column 5 and toId from column
        // 7.
        MsgDiscInfo entity = new MsgDiscInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // msg_seq_from
            cursor.getLong(offset + 2), // msg_seq_to
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // toId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MsgDiscInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMsg_seq_from(cursor.getLong(offset + 1));
        entity.setMsg_seq_to(cursor.getLong(offset + 2));
        entity.setToId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(MsgDiscInfo entity, long rowId) {
        // Example: an insert that SQLite stores at row id 42 sets the entity's id to 42, so a
        // later updateMsg can find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(MsgDiscInfo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MsgDiscInfo entity) {
        // Entities with a null id count as not yet stored.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets update() write changed fields back to an existing row.
        return true;
    }
    
}
