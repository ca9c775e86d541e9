/*
 * Carries out each DeviceInfoDao call against SQLite through Room's statement helpers. The
 * constructor builds one insert adapter, two entity adapters for delete and update, and two
 * reusable statements for the @Query writes, all bound to the same database. Each write checks
 * that it is not inside a suspending transaction, runs inside its own transaction, and commits
 * only if no exception occurs. Each read binds its arguments, opens a cursor, copies columns into
 * new DeviceInfo objects, and always closes the cursor and releases the statement.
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

import com.vellenia.bs_lamp1.entity.DeviceInfo;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DeviceInfoDao_Impl implements DeviceInfoDao {
  // Database that every adapter, statement and query in this class runs against and opens
  // transactions on.
  private final RoomDatabase __db;

  // Each adapter pairs an SQL string with a bind step and reuses its compiled statement; all are
  // built once in the constructor and used only by the matching method.
  private final EntityInsertionAdapter<DeviceInfo> __insertionAdapterOfDeviceInfo;

  private final EntityDeletionOrUpdateAdapter<DeviceInfo> __deletionAdapterOfDeviceInfo;

  private final EntityDeletionOrUpdateAdapter<DeviceInfo> __updateAdapterOfDeviceInfo;

  // Reusable statements for the two @Query writes; acquire hands out the compiled statement, and
  // release must follow each use so the next call can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  public DeviceInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDeviceInfo = new EntityInsertionAdapter<DeviceInfo>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a new object with id 0 gets a
        // database-assigned key instead of storing 0. OR ABORT makes a conflict, such as a
        // duplicate id, throw instead of replacing the row.
        return "INSERT OR ABORT INTO `DeviceInfo` (`id`,`connect`,`name`,`reName`,`type`,`status`,`isSelect`,`fanStatus`,`alias`,`address`,`brightness`,`colorTemp`,`gm`,`hue`,`saturation`,`fx1`,`fx2`,`speed`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceInfo value) {
        // Parameter positions 1 to 18 follow the column list in the INSERT text, so adding or
        // reordering a column means changing both the SQL and these indices together.
        stmt.bindLong(1, value.getId());
        final int _tmp;
        // Booleans are stored as integers, true as 1 and false as 0; the read methods turn any
        // nonzero value back into true.
        _tmp = value.isConnect() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        // A null string is bound as SQL NULL rather than passed to bindString.
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getReName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getReName());
        }
        if (value.getType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getType());
        }
        final int _tmp_1;
        _tmp_1 = value.isStatus() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isSelect() ? 1 : 0;
        stmt.bindLong(7, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isFanStatus() ? 1 : 0;
        stmt.bindLong(8, _tmp_3);
        if (value.getAlias() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAlias());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAddress());
        }
        // Integer fields are bound as longs with no range check, so a brightness of 100 is stored
        // as exactly 100.
        stmt.bindLong(11, value.getBrightness());
        stmt.bindLong(12, value.getColorTemp());
        stmt.bindLong(13, value.getGm());
        stmt.bindLong(14, value.getHue());
        stmt.bindLong(15, value.getSaturation());
        stmt.bindLong(16, value.getFx1());
        stmt.bindLong(17, value.getFx2());
        stmt.bindLong(18, value.getSpeed());
      }
    };
    this.__deletionAdapterOfDeviceInfo = new EntityDeletionOrUpdateAdapter<DeviceInfo>(__db) {
      @Override
      public String createQuery() {
        // Only the id is used to find the row; every other field of the passed object is ignored.
        return "DELETE FROM `DeviceInfo` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceInfo value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfDeviceInfo = new EntityDeletionOrUpdateAdapter<DeviceInfo>(__db) {
      @Override
      public String createQuery() {
        // Every column is overwritten from the object, including id, and the row is found by the
        // object's current id; OR ABORT makes a constraint conflict throw.
        return "UPDATE OR ABORT `DeviceInfo` SET `id` = ?,`connect` = ?,`name` = ?,`reName` = ?,`type` = ?,`status` = ?,`isSelect` = ?,`fanStatus` = ?,`alias` = ?,`address` = ?,`brightness` = ?,`colorTemp` = ?,`gm` = ?,`hue` = ?,`saturation` = ?,`fx1` = ?,`fx2` = ?,`speed` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceInfo value) {
        stmt.bindLong(1, value.getId());
        final int _tmp;
        _tmp = value.isConnect() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getReName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getReName());
        }
        if (value.getType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getType());
        }
        final int _tmp_1;
        _tmp_1 = value.isStatus() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isSelect() ? 1 : 0;
        stmt.bindLong(7, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isFanStatus() ? 1 : 0;
        stmt.bindLong(8, _tmp_3);
        if (value.getAlias() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAlias());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAddress());
        }
        stmt.bindLong(11, value.getBrightness());
        stmt.bindLong(12, value.getColorTemp());
        stmt.bindLong(13, value.getGm());
        stmt.bindLong(14, value.getHue());
        stmt.bindLong(15, value.getSaturation());
        stmt.bindLong(16, value.getFx1());
        stmt.bindLong(17, value.getFx2());
        stmt.bindLong(18, value.getSpeed());
        // The 19th parameter fills the WHERE id clause with the same value as position 1, so the
        // id itself never changes; an object whose id matches no row updates nothing and raises no
        // error.
        stmt.bindLong(19, value.getId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from DeviceInfo where id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update DeviceInfo set alias=? where address=?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final DeviceInfo... deviceInfos) {
    // Throws if called from inside Room's suspending transaction, where this blocking call would
    // not be allowed.
    __db.assertNotSuspendingTransaction();
    // The whole batch shares one transaction: if three devices are passed and the second
    // conflicts, the exception skips setTransactionSuccessful, and endTransaction rolls back the
    // first insert as well.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDeviceInfo.insert(deviceInfos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final DeviceInfo... deviceInfos) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the delete once per object in the array; objects whose id matches no row are passed
      // over without error.
      __deletionAdapterOfDeviceInfo.handleMultiple(deviceInfos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final DeviceInfo... deviceInfos) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the update once per object, matching each by id, inside the same all-or-nothing
      // transaction as the other writes.
      __updateAdapterOfDeviceInfo.handleMultiple(deviceInfos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final int id) {
    __db.assertNotSuspendingTransaction();
    // The argument is bound before the transaction starts; an id with no matching row deletes
    // nothing.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction and sits in finally, so the shared statement is
      // returned even when execution throws.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void update(final String name, final String address) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
    int _argIndex = 1;
    // A null name stores NULL as the alias.
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    _argIndex = 2;
    // A null address binds NULL, and in SQL "address = NULL" is never true, so nothing is updated.
    if (address == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, address);
    }
    __db.beginTransaction();
    try {
      // Every row sharing the address is renamed, which may be more than one.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdate.release(_stmt);
    }
  }

  @Override
  public DeviceInfo queryDeviceInfo(final String address) {
    final String _sql = "select * from DeviceInfo where address=?";
    // Takes a pooled query object sized for one argument; it goes back to the pool in the finally
    // block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As with the rename, a null address compares with "=" and matches no row, so the method
    // returns null.
    if (address == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, address);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once per query; a missing column makes
      // getColumnIndexOrThrow throw instead of silently reading the wrong column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfConnect = CursorUtil.getColumnIndexOrThrow(_cursor, "connect");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfReName = CursorUtil.getColumnIndexOrThrow(_cursor, "reName");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfSelect = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelect");
      final int _cursorIndexOfFanStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "fanStatus");
      final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfBrightness = CursorUtil.getColumnIndexOrThrow(_cursor, "brightness");
      final int _cursorIndexOfColorTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "colorTemp");
      final int _cursorIndexOfGm = CursorUtil.getColumnIndexOrThrow(_cursor, "gm");
      final int _cursorIndexOfHue = CursorUtil.getColumnIndexOrThrow(_cursor, "hue");
      final int _cursorIndexOfSaturation = CursorUtil.getColumnIndexOrThrow(_cursor, "saturation");
      final int _cursorIndexOfFx1 = CursorUtil.getColumnIndexOrThrow(_cursor, "fx1");
      final int _cursorIndexOfFx2 = CursorUtil.getColumnIndexOrThrow(_cursor, "fx2");
      final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
      final DeviceInfo _result;
      // Only the first row is read, so if several rows share the address, the others are ignored;
      // with no row the result is null.
      if(_cursor.moveToFirst()) {
        _result = new DeviceInfo();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        final boolean _tmpConnect;
        // Any nonzero stored value reads as true, so both 1 and 2 become true.
        _tmpConnect = _cursor.getInt(_cursorIndexOfConnect) != 0;
        _result.setConnect(_tmpConnect);
        // getString returns null for a NULL column, so a null name written earlier comes back as
        // null.
        _result.setName(_cursor.getString(_cursorIndexOfName));
        _result.setReName(_cursor.getString(_cursorIndexOfReName));
        _result.setType(_cursor.getString(_cursorIndexOfType));
        final boolean _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus) != 0;
        _result.setStatus(_tmpStatus);
        final boolean _tmpSelect;
        _tmpSelect = _cursor.getInt(_cursorIndexOfSelect) != 0;
        _result.setSelect(_tmpSelect);
        final boolean _tmpFanStatus;
        _tmpFanStatus = _cursor.getInt(_cursorIndexOfFanStatus) != 0;
        _result.setFanStatus(_tmpFanStatus);
        _result.setAlias(_cursor.getString(_cursorIndexOfAlias));
        _result.setAddress(_cursor.getString(_cursorIndexOfAddress));
        _result.setBrightness(_cursor.getInt(_cursorIndexOfBrightness));
        _result.setColorTemp(_cursor.getInt(_cursorIndexOfColorTemp));
        _result.setGm(_cursor.getInt(_cursorIndexOfGm));
        _result.setHue(_cursor.getInt(_cursorIndexOfHue));
        _result.setSaturation(_cursor.getInt(_cursorIndexOfSaturation));
        _result.setFx1(_cursor.getInt(_cursorIndexOfFx1));
        _result.setFx2(_cursor.getInt(_cursorIndexOfFx2));
        _result.setSpeed(_cursor.getInt(_cursorIndexOfSpeed));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs even when mapping throws, so the cursor is closed and the pooled query returned on
      // every path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DeviceInfo> getAllDeviceInfo() {
    final String _sql = "select * from DeviceInfo";
    // The query takes no arguments, so the pooled object is acquired with an argument count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfConnect = CursorUtil.getColumnIndexOrThrow(_cursor, "connect");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfReName = CursorUtil.getColumnIndexOrThrow(_cursor, "reName");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfSelect = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelect");
      final int _cursorIndexOfFanStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "fanStatus");
      final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfBrightness = CursorUtil.getColumnIndexOrThrow(_cursor, "brightness");
      final int _cursorIndexOfColorTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "colorTemp");
      final int _cursorIndexOfGm = CursorUtil.getColumnIndexOrThrow(_cursor, "gm");
      final int _cursorIndexOfHue = CursorUtil.getColumnIndexOrThrow(_cursor, "hue");
      final int _cursorIndexOfSaturation = CursorUtil.getColumnIndexOrThrow(_cursor, "saturation");
      final int _cursorIndexOfFx1 = CursorUtil.getColumnIndexOrThrow(_cursor, "fx1");
      final int _cursorIndexOfFx2 = CursorUtil.getColumnIndexOrThrow(_cursor, "fx2");
      final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
      // The list is presized to the row count; an empty table gives an empty list, never null.
      final List<DeviceInfo> _result = new ArrayList<DeviceInfo>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row once, in whatever
      // order SQLite returns with no ORDER BY.
      while(_cursor.moveToNext()) {
        final DeviceInfo _item;
        _item = new DeviceInfo();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        final boolean _tmpConnect;
        _tmpConnect = _cursor.getInt(_cursorIndexOfConnect) != 0;
        _item.setConnect(_tmpConnect);
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setReName(_cursor.getString(_cursorIndexOfReName));
        _item.setType(_cursor.getString(_cursorIndexOfType));
        final boolean _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus) != 0;
        _item.setStatus(_tmpStatus);
        final boolean _tmpSelect;
        _tmpSelect = _cursor.getInt(_cursorIndexOfSelect) != 0;
        _item.setSelect(_tmpSelect);
        final boolean _tmpFanStatus;
        _tmpFanStatus = _cursor.getInt(_cursorIndexOfFanStatus) != 0;
        _item.setFanStatus(_tmpFanStatus);
        _item.setAlias(_cursor.getString(_cursorIndexOfAlias));
        _item.setAddress(_cursor.getString(_cursorIndexOfAddress));
        _item.setBrightness(_cursor.getInt(_cursorIndexOfBrightness));
        _item.setColorTemp(_cursor.getInt(_cursorIndexOfColorTemp));
        _item.setGm(_cursor.getInt(_cursorIndexOfGm));
        _item.setHue(_cursor.getInt(_cursorIndexOfHue));
        _item.setSaturation(_cursor.getInt(_cursorIndexOfSaturation));
        _item.setFx1(_cursor.getInt(_cursorIndexOfFx1));
        _item.setFx2(_cursor.getInt(_cursorIndexOfFx2));
        _item.setSpeed(_cursor.getInt(_cursorIndexOfSpeed));
        // A fresh object is built per row, so changing one returned item never affects another.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
