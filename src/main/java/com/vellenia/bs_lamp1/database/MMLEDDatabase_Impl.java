/*
 * Builds the SQLite open helper that creates or drops the three tables, hands out one lazily
 * created DAO per table, and clears all data on demand. RoomOpenHelper calls createAllTables for a
 * new file and onOpen on every open. onOpen stores the database and starts invalidation tracking
 * for the tables listed in createInvalidationTracker. The DAO getters lock on this object, so each
 * DAO is built at most once even when several threads ask at the same time.
 */
package com.vellenia.bs_lamp1.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;

/**
 * Room implementation of MMLEDDatabase, written in the form Room generates. Schema version 1 has no
 * migrations, so an existing file is only checked by its identity hash. No RoomDatabase.Callback is
 * added and no DAO needs a type converter.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MMLEDDatabase_Impl extends MMLEDDatabase {
  // Passed as both the current and the legacy hash to RoomOpenHelper below.
  private static final String IDENTITY_HASH = "6d1f0e0c2b7a4f3e9a5c8b1d2e3f4a5b";

  // volatile lets each getter's first null check run without the lock and still see a fully built
  // DAO.
  private volatile DeviceInfoDao _deviceInfoDao;

  private volatile GroupInfoDao _groupInfoDao;

  private volatile SceneInfoDao _sceneInfoDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Delegate(1) matches the version in the @Database annotation.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Column lists must match the entity classes; DeviceInfo's booleans and numbers are
        // INTEGER NOT NULL and its strings are nullable TEXT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DeviceInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `connect` INTEGER NOT NULL, `name` TEXT, `reName` TEXT, `type` TEXT, `status` INTEGER NOT NULL, `isSelect` INTEGER NOT NULL, `fanStatus` INTEGER NOT NULL, `alias` TEXT, `address` TEXT, `brightness` INTEGER NOT NULL, `colorTemp` INTEGER NOT NULL, `gm` INTEGER NOT NULL, `hue` INTEGER NOT NULL, `saturation` INTEGER NOT NULL, `fx1` INTEGER NOT NULL, `fx2` INTEGER NOT NULL, `speed` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `GroupInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `connect` INTEGER NOT NULL, `status` INTEGER NOT NULL, `deviceInfoList` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `SceneInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, `sceneName` TEXT, `data1` TEXT, `data2` TEXT, `data3` TEXT)");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `DeviceInfo`");
        db.execSQL("DROP TABLE IF EXISTS `GroupInfo`");
        db.execSQL("DROP TABLE IF EXISTS `SceneInfo`");
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Sets the RoomDatabase field that later queries use, before the tracker starts watching.
        mDatabase = db;
        internalInitInvalidationTracker(db);
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so both maps are empty; the names are the tables whose
    // changes are tracked.
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<>(0), "DeviceInfo", "GroupInfo", "SceneInfo");
  }

  @Override
  public void clearAllTables() {
    // Room's main-thread check; it is skipped when the builder allowed main-thread queries, as
    // MMLEDRepository does.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // The three deletes commit together or roll back together.
      _db.execSQL("DELETE FROM `DeviceInfo`");
      _db.execSQL("DELETE FROM `GroupInfo`");
      _db.execSQL("DELETE FROM `SceneInfo`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after endTransaction so the checkpoint and VACUUM see the committed deletes; VACUUM
      // is skipped while an outer transaction is still open, because SQLite refuses VACUUM inside
      // one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public DeviceInfoDao deviceInfoDao() {
    // Fast path without locking once the DAO exists; the second check under the lock stops two
    // threads from each building one.
    if (_deviceInfoDao != null) {
      return _deviceInfoDao;
    } else {
      synchronized(this) {
        if(_deviceInfoDao == null) {
          _deviceInfoDao = new DeviceInfoDao_Impl(this);
        }
        return _deviceInfoDao;
      }
    }
  }

  @Override
  public GroupInfoDao groupInfoDao() {
    if (_groupInfoDao != null) {
      return _groupInfoDao;
    } else {
      synchronized(this) {
        if(_groupInfoDao == null) {
          _groupInfoDao = new GroupInfoDao_Impl(this);
        }
        return _groupInfoDao;
      }
    }
  }

  @Override
  public SceneInfoDao sceneInfoDao() {
    if (_sceneInfoDao != null) {
      return _sceneInfoDao;
    } else {
      synchronized(this) {
        if(_sceneInfoDao == null) {
          _sceneInfoDao = new SceneInfoDao_Impl(this);
        }
        return _sceneInfoDao;
      }
    }
  }
}
