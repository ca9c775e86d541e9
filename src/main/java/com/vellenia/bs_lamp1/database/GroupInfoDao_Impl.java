/*
 * Maps GroupInfo objects to rows of the GroupInfo table and back. Insert and update bind through
 * one shared helper that fills parameters 1 to 5, and update adds the old id as parameter 6.
 * Delete by entity and delete by id both match on id. Reads go through a single helper that copies
 * every cursor row into a new GroupInfo, and queryGroupInfo keeps only the first row.
 */
package com.vellenia.bs_lamp1.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.vellenia.bs_lamp1.entity.GroupInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO implementation for GroupInfo. Every write runs in its own transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GroupInfoDao_Impl implements GroupInfoDao {
  // Database every statement runs against; its beginTransaction and endTransaction calls wrap each
  // write.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<GroupInfo> __insertionAdapterOfGroupInfo;

  private final EntityDeletionOrUpdateAdapter<GroupInfo> __deletionAdapterOfGroupInfo;

  private final EntityDeletionOrUpdateAdapter<GroupInfo> __updateAdapterOfGroupInfo;

  // Pooled DELETE-by-id statement for delete(int); acquire and release must be paired so the
  // compiled statement can be reused.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public GroupInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGroupInfo = new EntityInsertionAdapter<GroupInfo>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 becomes NULL, so SQLite assigns a fresh rowid.
        return "INSERT OR ABORT INTO `GroupInfo` (`id`,`name`,`connect`,`status`,`deviceInfoList`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GroupInfo value) {
        bindGroupInfo(stmt, value);
      }
    };
    this.__deletionAdapterOfGroupInfo = new EntityDeletionOrUpdateAdapter<GroupInfo>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `GroupInfo` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GroupInfo value) {
        // Deletion binds only the primary key; the object's other fields are ignored.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfGroupInfo = new EntityDeletionOrUpdateAdapter<GroupInfo>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation roll back the statement and throw; an id that
        // matches no row changes nothing and raises no error.
        return "UPDATE OR ABORT `GroupInfo` SET `id` = ?,`name` = ?,`connect` = ?,`status` = ?,`deviceInfoList` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GroupInfo value) {
        bindGroupInfo(stmt, value);
        // Parameter 6 is the WHERE id, so the row is found by the same id that parameter 1 writes
        // back.
        stmt.bindLong(6, value.getId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from GroupInfo where id=?";
        return _query;
      }
    };
  }

  /**
   * Binds parameters 1 to 5 in column order; null strings go through bindNull.
   */
  private static void bindGroupInfo(SupportSQLiteStatement stmt, GroupInfo value) {
    stmt.bindLong(1, value.getId());
    // name and deviceInfoList are nullable TEXT columns, so a null value is bound explicitly
    // instead of going through bindString.
    if (value.getName() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getName());
    }
    // Booleans are stored as 1 or 0 in the INTEGER NOT NULL columns; for example, connect=true and
    // status=false bind 1 and 0.
    stmt.bindLong(3, value.isConnect() ? 1 : 0);
    stmt.bindLong(4, value.isStatus() ? 1 : 0);
    if (value.getDeviceInfoList() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getDeviceInfoList());
    }
  }

  @Override
  public void insert(final GroupInfo... groupInfos) {
    // Room's check that no suspending transaction is in progress before this blocking work starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All given objects are inserted in this one transaction; if any insert throws,
      // setTransactionSuccessful is skipped and endTransaction rolls back the whole batch.
      __insertionAdapterOfGroupInfo.insert(groupInfos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final GroupInfo... groupInfos) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Objects whose id has no row are passed over; the affected-row count is discarded.
      __deletionAdapterOfGroupInfo.handleMultiple(groupInfos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final GroupInfo... groupInfos) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfGroupInfo.handleMultiple(groupInfos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final int id) {
    __db.assertNotSuspendingTransaction();
    // The argument is bound before the transaction opens; the release in finally returns the
    // statement to the pool even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    _stmt.bindLong(1, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public GroupInfo queryGroupInfo(final int id) {
    // The 1 is the number of bind arguments the pooled query holds.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from GroupInfo where id=?", 1);
    _statement.bindLong(1, id);
    final List<GroupInfo> _result = query(_statement);
    // An id with no row gives null; id is the primary key, so at most one row can match.
    return _result.isEmpty() ? null : _result.get(0);
  }

  @Override
  public List<GroupInfo> getAllGroupInfo() {
    // Takes no bind arguments; an empty table gives an empty list, never null.
    return query(RoomSQLiteQuery.acquire("SELECT * FROM GroupInfo", 0));
  }

  /**
   * Runs the query and reads every row; releases the pooled query when done.
   */
  private List<GroupInfo> query(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    // false means the cursor is read directly rather than first copied into memory; null means no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once by name, so the loop does not depend on the column order
      // of SELECT *; a missing column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfConnect = CursorUtil.getColumnIndexOrThrow(_cursor, "connect");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfDeviceInfoList = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceInfoList");
      final List<GroupInfo> _result = new ArrayList<GroupInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GroupInfo _item = new GroupInfo();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        // Any non-zero integer reads back as true, the inverse of the 1/0 binding in
        // bindGroupInfo.
        _item.setConnect(_cursor.getInt(_cursorIndexOfConnect) != 0);
        _item.setStatus(_cursor.getInt(_cursorIndexOfStatus) != 0);
        _item.setDeviceInfoList(_cursor.getString(_cursorIndexOfDeviceInfoList));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Returns the pooled query for reuse, so it must not be touched after this.
      _statement.release();
    }
  }
}
