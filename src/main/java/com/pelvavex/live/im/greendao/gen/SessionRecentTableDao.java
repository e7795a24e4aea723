/*
 * Maps SessionRecentTable entities to the SQLite table SESSION_RECENT_TABLE for the greenDAO
 * framework, with one row per entity and 14 columns keyed by an autoincrement _id. createTable and
 * dropTable manage the schema. The bindValues overloads write an entity into an insert or update
 * statement, and the readEntity overloads and readKey build or refill entities from a cursor.
 * Everything rests on one fixed column order, so the Properties ordinals, the CREATE TABLE column
 * list, the 1-based bind indices and the cursor offsets must all change together.
 */
package com.pelvavex.live.im.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.pelvavex.live.im.bean.SessionRecentTable;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SESSION_RECENT_TABLE".
*/
public class SessionRecentTableDao extends AbstractDao<SessionRecentTable, Long> {

    /**
     * Table name quoted in createTable and dropTable; it must match the literal used there.
     */
    public static final String TABLENAME = "SESSION_RECENT_TABLE";

    /**
     * Properties of entity SessionRecentTable.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property's first argument is its column ordinal: bindValues binds it at ordinal + 1
         * and readEntity reads it at offset + ordinal. For example, Msg_seq is ordinal 9, so it is
         * bound at index 10 and read at offset + 9.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Unread_number = new Property(1, int.class, "unread_number", false, "UNREAD_NUMBER");
        /**
         * The column for the "to" field is named session_to, not TO, so raw SQL must use that
         * name.
         */
        public final static Property To = new Property(2, String.class, "to", false, "session_to");
        public final static Property Session_id = new Property(3, String.class, "session_id", false, "SESSION_ID");
        public final static Property Msg_to = new Property(4, String.class, "msg_to", false, "MSG_TO");
        public final static Property Msg_from = new Property(5, String.class, "msg_from", false, "MSG_FROM");
        public final static Property Type = new Property(6, int.class, "type", false, "TYPE");
        public final static Property Msg_type = new Property(7, int.class, "msg_type", false, "MSG_TYPE");
        public final static Property Send_time = new Property(8, String.class, "send_time", false, "SEND_TIME");
        public final static Property Msg_seq = new Property(9, long.class, "msg_seq", false, "MSG_SEQ");
        public final static Property Msg_content = new Property(10, String.class, "msg_content", false, "MSG_CONTENT");
        public final static Property Ext = new Property(11, String.class, "ext", false, "EXT");
        public final static Property Session_owner = new Property(12, String.class, "session_owner", false, "SESSION_OWNER");
        public final static Property Send_state = new Property(13, int.class, "send_state", false, "SEND_STATE");
    }


    public SessionRecentTableDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also passes the session to the AbstractDao base, where the other constructor passes only the
     * config.
     */
    public SessionRecentTableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, the IF NOT EXISTS prefix makes a repeat call on an existing
        // table do nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Primitive fields (int and long) get NOT NULL columns, while String and Long fields get
        // nullable ones; readEntity relies on this when it reads primitives without an isNull
        // check.
        db.execSQL("CREATE TABLE " + constraint + "\"SESSION_RECENT_TABLE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"UNREAD_NUMBER\" INTEGER NOT NULL ," + // 1: unread_number
                "\"session_to\" TEXT," + // 2: to
                "\"SESSION_ID\" TEXT," + // 3: session_id
                "\"MSG_TO\" TEXT," + // 4: msg_to
                "\"MSG_FROM\" TEXT," + // 5: msg_from
                "\"TYPE\" INTEGER NOT NULL ," + // 6: type
                "\"MSG_TYPE\" INTEGER NOT NULL ," + // 7: msg_type
                "\"SEND_TIME\" TEXT," + // 8: send_time
                "\"MSG_SEQ\" INTEGER NOT NULL ," + // 9: msg_seq
                "\"MSG_CONTENT\" TEXT," + // 10: msg_content
                "\"EXT\" TEXT," + // 11: ext
                "\"SESSION_OWNER\" TEXT," + // 12: session_owner
                "\"SEND_STATE\" INTEGER NOT NULL );"); // 13: send_state
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a table that is not there makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SESSION_RECENT_TABLE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SessionRecentTable entity) {
        // Null fields are skipped below rather than bound, so clearing first stops a reused
        // statement from keeping the previous entity's value in those slots; an unbound parameter
        // is NULL in SQLite.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so on insert the AUTOINCREMENT primary key assigns a
        // new row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Primitive fields are always bound, and a default of 0 is stored as 0, not NULL.
        stmt.bindLong(2, entity.getUnread_number());
 
        String to = entity.getTo();
        if (to != null) {
            stmt.bindString(3, to);
        }
 
        String session_id = entity.getSession_id();
        if (session_id != null) {
            stmt.bindString(4, session_id);
        }
 
        String msg_to = entity.getMsg_to();
        if (msg_to != null) {
            stmt.bindString(5, msg_to);
        }
 
        String msg_from = entity.getMsg_from();
        if (msg_from != null) {
            stmt.bindString(6, msg_from);
        }
        stmt.bindLong(7, entity.getType());
        stmt.bindLong(8, entity.getMsg_type());
 
        String send_time = entity.getSend_time();
        if (send_time != null) {
            stmt.bindString(9, send_time);
        }
        stmt.bindLong(10, entity.getMsg_seq());
 
        String msg_content = entity.getMsg_content();
        if (msg_content != null) {
            stmt.bindString(11, msg_content);
        }
 
        String ext = entity.getExt();
        if (ext != null) {
            stmt.bindString(12, ext);
        }
 
        String session_owner = entity.getSession_owner();
        if (session_owner != null) {
            stmt.bindString(13, session_owner);
        }
        stmt.bindLong(14, entity.getSend_state());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SessionRecentTable entity) {
        // Same bindings as the DatabaseStatement overload, for the platform SQLiteStatement. The
        // two must stay identical, or the same entity would be written differently depending on
        // which statement type is used.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUnread_number());
 
        String to = entity.getTo();
        if (to != null) {
            stmt.bindString(3, to);
        }
 
        String session_id = entity.getSession_id();
        if (session_id != null) {
            stmt.bindString(4, session_id);
        }
 
        String msg_to = entity.getMsg_to();
        if (msg_to != null) {
            stmt.bindString(5, msg_to);
        }
 
        String msg_from = entity.getMsg_from();
        if (msg_from != null) {
            stmt.bindString(6, msg_from);
        }
        stmt.bindLong(7, entity.getType());
        stmt.bindLong(8, entity.getMsg_type());
 
        String send_time = entity.getSend_time();
        if (send_time != null) {
            stmt.bindString(9, send_time);
        }
        stmt.bindLong(10, entity.getMsg_seq());
 
        String msg_content = entity.getMsg_content();
        if (msg_content != null) {
            stmt.bindString(11, msg_content);
        }
 
        String ext = entity.getExt();
        if (ext != null) {
            stmt.bindString(12, ext);
        }
 
        String session_owner = entity.getSession_owner();
        if (session_owner != null) {
            stmt.bindString(13, session_owner);
        }
        stmt.bindLong(14, entity.getSend_state());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns start; column offset + 0 holds
        // _id, and a NULL _id gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SessionRecentTable readEntity(Cursor cursor, int offset) {
        // Arguments follow the SessionRecentTable constructor's parameter order, which must match
        // the column order. Nullable TEXT columns go through isNull, and NOT NULL integer columns
        // are read directly.
        SessionRecentTable entity = new SessionRecentTable( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // unread_number
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // to
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // session_id
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // msg_to
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // msg_from
            cursor.getInt(offset + 6), // type
            cursor.getInt(offset + 7), // msg_type
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // send_time
            cursor.getLong(offset + 9), // msg_seq
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // msg_content
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // ext
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // session_owner
            cursor.getInt(offset + 13) // send_state
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SessionRecentTable entity, int offset) {
        // Overwrites every field of the given instance, id included, so the object ends up a full
        // copy of the row at this offset.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUnread_number(cursor.getInt(offset + 1));
        entity.setTo(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSession_id(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMsg_to(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMsg_from(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setType(cursor.getInt(offset + 6));
        entity.setMsg_type(cursor.getInt(offset + 7));
        entity.setSend_time(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setMsg_seq(cursor.getLong(offset + 9));
        entity.setMsg_content(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setExt(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setSession_owner(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setSend_state(cursor.getInt(offset + 13));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SessionRecentTable entity, long rowId) {
        // After an insert, stores the new SQLite row id in the entity so that hasKey becomes true
        // and later updates or deletes target that row. For example, rowId 42 sets the entity's id
        // to 42 and returns 42.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SessionRecentTable entity) {
        // Accepts null and returns a null key for it.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SessionRecentTable entity) {
        // Unlike getKey, this dereferences the entity, so the caller must pass a non-null one.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base DAO run update operations for this entity type.
        return true;
    }
    
}
