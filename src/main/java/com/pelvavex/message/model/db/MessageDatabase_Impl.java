/*
 * Backs MessageDatabase with SQLite through Room's runtime. createOpenHelper hands a
 * RoomOpenHelper delegate to the configured helper factory, and that delegate creates, drops,
 * validates and opens the schema. onOpen stores the database and starts the tracker built by
 * createInvalidationTracker. clearAllTables empties userInfo off the main thread, and
 * messageUserInfo lazily builds one shared DAO over this instance.
 */
package com.pelvavex.message.model.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.pelvavex.message.model.db.dao.MessageUserInfoDao;
import com.pelvavex.message.model.db.dao.MessageUserInfoDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Room-style database for MessageDatabase (version 1): the userInfo table of MessageUserInfo
 * (accid the primary key), created on first open and checked against the entity on every open.
 */
public final class MessageDatabase_Impl extends MessageDatabase {
  /**
   * volatile, so the unlocked read in messageUserInfo sees a fully built DAO published by another
   * thread.
   */
  private volatile MessageUserInfoDao _messageUserInfoDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 is the schema version. The same identity hash is passed as both the current hash and
    // the legacy hash, and RoomOpenHelper compares it with the hash stored in room_master_table to
    // detect a changed schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `userInfo` (`accid` TEXT NOT NULL, `headImg` TEXT NOT NULL, `nickName` TEXT NOT NULL, `sex` TEXT NOT NULL, `fromNet` INTEGER NOT NULL, `type` INTEGER NOT NULL, PRIMARY KEY(`accid`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This stored hash must equal the one passed to RoomOpenHelper below; otherwise the next
        // open treats the schema as changed.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '42fe17316a019390c69d2dd730a4304b')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs on destructive migration: the table and its rows are dropped, then each registered
        // callback is told.
        _db.execSQL("DROP TABLE IF EXISTS `userInfo`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored and the tracker is set up before the callbacks run, so the
        // callbacks can already query and observe it.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // The fourth Column argument is the position in the primary key (1 makes accid the sole key
      // column, 0 the rest), and true means NOT NULL, matching the CREATE statement.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsUserInfo = new HashMap<String, TableInfo.Column>(6);
        _columnsUserInfo.put("accid", new TableInfo.Column("accid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("headImg", new TableInfo.Column("headImg", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("nickName", new TableInfo.Column("nickName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("sex", new TableInfo.Column("sex", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("fromNet", new TableInfo.Column("fromNet", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserInfo = new TableInfo("userInfo", _columnsUserInfo, _foreignKeysUserInfo, _indicesUserInfo);
        final TableInfo _existingUserInfo = TableInfo.read(_db, "userInfo");
        // Any difference in columns, foreign keys or indices fails validation, with a message
        // listing the expected and found tables; the open then fails with that message.
        if (! _infoUserInfo.equals(_existingUserInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "userInfo(com.pelvavex.message.model.data.MessageUserInfo).\n"
                  + " Expected:\n" + _infoUserInfo + "\n"
                  + " Found:\n" + _existingUserInfo);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "42fe17316a019390c69d2dd730a4304b", "42fe17316a019390c69d2dd730a4304b");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // With no shadow tables or views, changes are reported only under the userInfo table name.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "userInfo");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the configuration allows main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `userInfo`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction ends. The full WAL checkpoint writes the logged pages into the
      // database file, and VACUUM is skipped while an outer transaction is still open, because
      // SQLite rejects VACUUM inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public MessageUserInfoDao messageUserInfo() {
    // Double-checked locking: the common path returns without taking the lock, and the second null
    // check under the lock stops two threads from each building a DAO.
    if (_messageUserInfoDao != null) {
      return _messageUserInfoDao;
    } else {
      synchronized(this) {
        if(_messageUserInfoDao == null) {
          _messageUserInfoDao = new MessageUserInfoDao_Impl(this);
        }
        return _messageUserInfoDao;
      }
    }
  }
}
