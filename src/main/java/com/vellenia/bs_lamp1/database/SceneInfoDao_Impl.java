/*
 * Implements SceneInfoDao over a RoomDatabase by turning each call into SQL against the SceneInfo
 * table. The constructor builds three entity adapters and one shared delete statement once, and
 * the methods reuse them. Every write runs in its own transaction, which is marked successful only
 * after all rows are handled, so a failing row undoes the whole batch. Reads bind their argument
 * into a pooled query and copy cursor columns, looked up by name, into new SceneInfo objects. They
 * close the cursor and release the query in a finally block even when mapping throws.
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

import com.vellenia.bs_lamp1.entity.SceneInfo;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SceneInfoDao_Impl implements SceneInfoDao {
  // Database behind every adapter, statement and transaction in this class; it is set once in the
  // constructor.
  private final RoomDatabase __db;

  // Writes one row per entity using the INSERT built below; insert passes the whole array to it
  // inside one transaction.
  private final EntityInsertionAdapter<SceneInfo> __insertionAdapterOfSceneInfo;

  private final EntityDeletionOrUpdateAdapter<SceneInfo> __deletionAdapterOfSceneInfo;

  private final EntityDeletionOrUpdateAdapter<SceneInfo> __updateAdapterOfSceneInfo;

  // Reusable statement behind delete(int); each acquire must be paired with a release, as
  // delete(int) does in its finally block.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public SceneInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSceneInfo = new EntityInsertionAdapter<SceneInfo>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a SceneInfo with id 0 is inserted without an
        // explicit id, while any other id is written as given; OR ABORT makes a conflicting row
        // throw.
        return "INSERT OR ABORT INTO `SceneInfo` (`id`,`type`,`sceneName`,`data1`,`data2`,`data3`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SceneInfo value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getType());
        if (value.getSceneName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSceneName());
        }
        if (value.getData1() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getData1());
        }
        if (value.getData2() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getData2());
        }
        if (value.getData3() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getData3());
        }
      }
    };
    this.__deletionAdapterOfSceneInfo = new EntityDeletionOrUpdateAdapter<SceneInfo>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by id alone, so the other fields of the passed SceneInfo play no part
        // in which row is removed.
        return "DELETE FROM `SceneInfo` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SceneInfo value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfSceneInfo = new EntityDeletionOrUpdateAdapter<SceneInfo>(__db) {
      @Override
      public String createQuery() {
        // The id appears twice: placeholder 1 sets it and placeholder 7 selects the row, and both
        // come from getId, so an update never changes the id; a SceneInfo whose id has no row
        // updates nothing.
        return "UPDATE OR ABORT `SceneInfo` SET `id` = ?,`type` = ?,`sceneName` = ?,`data1` = ?,`data2` = ?,`data3` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SceneInfo value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getType());
        if (value.getSceneName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSceneName());
        }
        if (value.getData1() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getData1());
        }
        if (value.getData2() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getData2());
        }
        if (value.getData3() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getData3());
        }
        stmt.bindLong(7, value.getId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from SceneInfo where id=?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final SceneInfo... sceneInfos) {
    // Room's guard against running this blocking call inside a suspending transaction; it runs
    // before any work starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If one insert aborts, the exception skips setTransactionSuccessful and endTransaction
      // rolls back the rows of this batch already written; an empty array just commits an empty
      // transaction.
      __insertionAdapterOfSceneInfo.insert(sceneInfos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final SceneInfo... sceneInfos) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Entities are deleted one by one by id in the same transaction; entities whose id has no
      // row are passed over without error.
      __deletionAdapterOfSceneInfo.handleMultiple(sceneInfos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final SceneInfo... sceneInfos) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity updates the row with its own id; as with delete, a throw on any row rolls back
      // the earlier rows of the call.
      __updateAdapterOfSceneInfo.handleMultiple(sceneInfos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final int id) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction opens and released only after it
    // ends, so this call holds it throughout.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // An id with no row removes nothing and raises no error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public SceneInfo querySceneInfo(final int sceneInfoId) {
    final String _sql = "select * from SceneInfo where id=?";
    // Pooled query with room for one argument; it goes back to the pool through release in the
    // finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sceneInfoId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name once; a missing column throws instead of reading a wrong
      // index.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSceneName = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneName");
      final int _cursorIndexOfData1 = CursorUtil.getColumnIndexOrThrow(_cursor, "data1");
      final int _cursorIndexOfData2 = CursorUtil.getColumnIndexOrThrow(_cursor, "data2");
      final int _cursorIndexOfData3 = CursorUtil.getColumnIndexOrThrow(_cursor, "data3");
      final SceneInfo _result;
      // Only the first row is read; if no row has this id the method returns null, so callers must
      // check for it.
      if(_cursor.moveToFirst()) {
        _result = new SceneInfo();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setType(_cursor.getInt(_cursorIndexOfType));
        _result.setSceneName(_cursor.getString(_cursorIndexOfSceneName));
        _result.setData1(_cursor.getString(_cursorIndexOfData1));
        _result.setData2(_cursor.getString(_cursorIndexOfData2));
        _result.setData3(_cursor.getString(_cursorIndexOfData3));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SceneInfo> query() {
    final String _sql = "select * from SceneInfo";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSceneName = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneName");
      final int _cursorIndexOfData1 = CursorUtil.getColumnIndexOrThrow(_cursor, "data1");
      final int _cursorIndexOfData2 = CursorUtil.getColumnIndexOrThrow(_cursor, "data2");
      final int _cursorIndexOfData3 = CursorUtil.getColumnIndexOrThrow(_cursor, "data3");
      // Sized to the row count up front; an empty table gives an empty list, never null.
      final List<SceneInfo> _result = new ArrayList<SceneInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SceneInfo _item;
        _item = new SceneInfo();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setType(_cursor.getInt(_cursorIndexOfType));
        _item.setSceneName(_cursor.getString(_cursorIndexOfSceneName));
        _item.setData1(_cursor.getString(_cursorIndexOfData1));
        _item.setData2(_cursor.getString(_cursorIndexOfData2));
        _item.setData3(_cursor.getString(_cursorIndexOfData3));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
