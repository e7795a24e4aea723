/*
 * Defines the greenDAO schema at version 11 over six entity tables and is the entry point for
 * getting a DaoSession. The constructor registers one DAO class per entity, building the config
 * map that each newSession call passes to DaoSession. OpenHelper creates all tables when the
 * database is new. DevOpenHelper, on a version change, drops every table and recreates it, so
 * stored rows are lost. newDevSession chains these steps: it opens a writable database, wraps it
 * in a DaoMaster and opens a session.
 */
package com.pelvavex.live.im.greendao.gen;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * Raising this value sends an existing database through the onUpgrade of the helper in use,
     * and with DevOpenHelper that wipes all tables.
     */
    public static final int SCHEMA_VERSION = 11;

    /**
     * Creates underlying database table using DAOs.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Create and drop cover the same six DAOs, so a new entity has to be added to both lists
        // and to the constructor.
        MsgDiscInfoDao.createTable(db, ifNotExists);
        MsgTableDao.createTable(db, ifNotExists);
        OIMFileDownloadBeanDao.createTable(db, ifNotExists);
        OIMMsgContentDao.createTable(db, ifNotExists);
        OIMUserBeanDao.createTable(db, ifNotExists);
        SessionRecentTableDao.createTable(db, ifNotExists);
    }

    /**
     * Drops underlying database table using DAOs.
     */
    public static void dropAllTables(Database db, boolean ifExists) {
        MsgDiscInfoDao.dropTable(db, ifExists);
        MsgTableDao.dropTable(db, ifExists);
        OIMFileDownloadBeanDao.dropTable(db, ifExists);
        OIMMsgContentDao.dropTable(db, ifExists);
        OIMUserBeanDao.dropTable(db, ifExists);
        SessionRecentTableDao.dropTable(db, ifExists);
    }

    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // ifNotExists is false because onCreate runs only for a database that has just been
            // created and has no tables yet.
            createAllTables(db, false);
        }
    }

    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(MsgDiscInfoDao.class);
        registerDaoClass(MsgTableDao.class);
        registerDaoClass(OIMFileDownloadBeanDao.class);
        registerDaoClass(OIMMsgContentDao.class);
        registerDaoClass(OIMUserBeanDao.class);
        registerDaoClass(SessionRecentTableDao.class);
    }

    @Override
    public DaoSession newSession() {
        // The default session caches entities per session, so repeated loads of the same key
        // within one session return the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // ifExists is true so a table missing from the old schema does not make the drop fail
            // before onCreate rebuilds everything.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
