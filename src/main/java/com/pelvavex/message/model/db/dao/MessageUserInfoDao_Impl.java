/*
 * Maps MessageUserInfo objects to rows of the userInfo table and back, through one shared
 * RoomDatabase. The constructor builds three statement adapters (insert-or-replace, delete by
 * accid, update by accid) that bind an object's fields to numbered SQL parameters. insert, delete
 * and update each wrap one adapter call in a transaction. loadAll and loadById run raw selects,
 * look up column indexes by name, and rebuild objects through the six-argument constructor.
 * fromNet is stored as an integer 1 or 0 and read back as true for any non-zero value.
 */
package com.pelvavex.message.model.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelvavex.message.model.data.MessageUserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Room-style DAO for the userInfo table (MessageUserInfo rows). Delete and update find rows by accid, so accid
 * works as the key. Every write runs in its own transaction.
 */
public final class MessageUserInfoDao_Impl implements MessageUserInfoDao {
  /**
   * Shared by every adapter and query. Each public method first calls
   * assertNotSuspendingTransaction, so these blocking calls are refused while a coroutine-based
   * transaction is running.
   */
  private final RoomDatabase db;

  /**
   * INSERT OR REPLACE means a new row that breaks a uniqueness constraint deletes the clashing row
   * and takes its place instead of raising an error.
   */
  private final EntityInsertionAdapter<MessageUserInfo> __insertionAdapterOfMessageUserInfo;

  private final EntityDeletionOrUpdateAdapter<MessageUserInfo> __deletionAdapterOfMessageUserInfo;

  private final EntityDeletionOrUpdateAdapter<MessageUserInfo> __updateAdapterOfMessageUserInfo;

  public MessageUserInfoDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfMessageUserInfo = new EntityInsertionAdapter<MessageUserInfo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `userInfo` (`accid`,`headImg`,`nickName`,`sex`,`fromNet`,`type`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageUserInfo value) {
        if (value.getAccid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAccid());
        }
        if (value.getHeadImg() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getHeadImg());
        }
        if (value.getNickName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNickName());
        }
        if (value.getSex() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSex());
        }
        final int _tmp;
        // SQLite has no boolean type, so true is stored as 1 and false as 0; loadAll and loadById
        // turn it back with "!= 0".
        _tmp = value.getFromNet() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        // The int type is widened to a long for binding, so every int value is kept exactly.
        stmt.bindLong(6, value.getType());
      }
    };
    this.__deletionAdapterOfMessageUserInfo = new EntityDeletionOrUpdateAdapter<MessageUserInfo>(__db) {
      @Override
      public String createQuery() {
        // When accid is null the bound value is NULL, and "accid = NULL" is never true in SQL, so
        // no row is deleted and 0 is returned.
        return "DELETE FROM `userInfo` WHERE `accid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageUserInfo value) {
        if (value.getAccid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAccid());
        }
      }
    };
    this.__updateAdapterOfMessageUserInfo = new EntityDeletionOrUpdateAdapter<MessageUserInfo>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT: a constraint violation stops this statement with an exception. The
        // WHERE clause matches on the object's own accid.
        return "UPDATE OR ABORT `userInfo` SET `accid` = ?,`headImg` = ?,`nickName` = ?,`sex` = ?,`fromNet` = ?,`type` = ? WHERE `accid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageUserInfo value) {
        // accid is bound twice, at 1 for SET and at 7 for WHERE, with the same value. The key
        // column is therefore rewritten to itself, and this method cannot move a row to a new
        // accid.
        if (value.getAccid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAccid());
        }
        if (value.getHeadImg() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getHeadImg());
        }
        if (value.getNickName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNickName());
        }
        if (value.getSex() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSex());
        }
        final int _tmp;
        _tmp = value.getFromNet() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        stmt.bindLong(6, value.getType());
        if (value.getAccid() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAccid());
        }
      }
    };
  }

  @Override
  public void insert(MessageUserInfo messageUserInfo) {
    // If the insert throws, setTransactionSuccessful is skipped, and endTransaction in the finally
    // block rolls the write back.
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      this.__insertionAdapterOfMessageUserInfo.insert(messageUserInfo);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public int delete(MessageUserInfo messageUserInfo) {
    int _total = 0;
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      int _tmp;
      _tmp = this.__deletionAdapterOfMessageUserInfo.handle(messageUserInfo);
      _total +=_tmp;
      this.db.setTransactionSuccessful();
      // The return value is computed before the finally block runs, so the count is returned only
      // after endTransaction has committed.
      return _total;
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public int update(MessageUserInfo messageUserInfo) {
    int _total = 0;
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      int _tmp;
      _tmp = this.__updateAdapterOfMessageUserInfo.handle(messageUserInfo);
      _total +=_tmp;
      this.db.setTransactionSuccessful();
      return _total;
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public List<MessageUserInfo> loadAll() {
    final String _sql = "select * from userInfo";
    // The statement comes from a shared pool with 0 bind arguments, and it must go back through
    // release() in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.db.assertNotSuspendingTransaction();
    // No cursor copy and no cancellation signal; the cursor reads straight from the database.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Indexes are resolved once by column name instead of by position. getColumnIndexOrThrow
      // throws if the table lacks a column, so schema and code must agree.
      final int _cursorIndexOfAccid = CursorUtil.getColumnIndexOrThrow(_cursor, "accid");
      final int _cursorIndexOfHeadImg = CursorUtil.getColumnIndexOrThrow(_cursor, "headImg");
      final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
      final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
      final int _cursorIndexOfFromNet = CursorUtil.getColumnIndexOrThrow(_cursor, "fromNet");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      // Pre-sized with the row count. An empty table yields an empty list, never null.
      final List<MessageUserInfo> _result = new ArrayList<MessageUserInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MessageUserInfo _item;
        final String _tmpAccid;
        _tmpAccid = _cursor.getString(_cursorIndexOfAccid);
        final String _tmpHeadImg;
        _tmpHeadImg = _cursor.getString(_cursorIndexOfHeadImg);
        final String _tmpNickName;
        _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
        final String _tmpSex;
        // A NULL text column comes back from getString as null, so any string field of the built
        // object may be null.
        _tmpSex = _cursor.getString(_cursorIndexOfSex);
        final boolean _tmpFromNet;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFromNet);
        // Any non-zero value reads as true. For example, 1 gives true and 0 gives false.
        _tmpFromNet = _tmp != 0;
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item = new MessageUserInfo(_tmpAccid,_tmpHeadImg,_tmpNickName,_tmpSex,_tmpFromNet,_tmpType);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor before releasing the pooled statement happens even when reading a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public MessageUserInfo loadById(String id) {
    final String _sql = "select * from userInfo where accid=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and "accid=NULL" never matches in SQL, so loadById(null) returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfAccid = CursorUtil.getColumnIndexOrThrow(_cursor, "accid");
      final int _cursorIndexOfHeadImg = CursorUtil.getColumnIndexOrThrow(_cursor, "headImg");
      final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
      final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
      final int _cursorIndexOfFromNet = CursorUtil.getColumnIndexOrThrow(_cursor, "fromNet");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final MessageUserInfo _result;
      // Only the first matching row is read. If no row matches, the method returns null rather
      // than throwing.
      if(_cursor.moveToFirst()) {
        final String _tmpAccid;
        _tmpAccid = _cursor.getString(_cursorIndexOfAccid);
        final String _tmpHeadImg;
        _tmpHeadImg = _cursor.getString(_cursorIndexOfHeadImg);
        final String _tmpNickName;
        _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
        final String _tmpSex;
        _tmpSex = _cursor.getString(_cursorIndexOfSex);
        final boolean _tmpFromNet;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFromNet);
        _tmpFromNet = _tmp != 0;
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _result = new MessageUserInfo(_tmpAccid,_tmpHeadImg,_tmpNickName,_tmpSex,_tmpFromNet,_tmpType);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
