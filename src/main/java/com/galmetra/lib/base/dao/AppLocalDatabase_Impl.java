/*
 * Concrete Room database for the network log store. It creates, drops and clears
 * network_local_log, starts change tracking when the file opens and hands out one shared DAO.
 */
package com.galmetra.lib.base.dao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.Set;

/**
 * Room implementation of AppLocalDatabase (written to match the checked-in DAO implementations).
 */
public final class AppLocalDatabase_Impl extends AppLocalDatabase {
  /**
   * Volatile, so the unlocked first check in getNetworkLocalLogDao sees a DAO fully built by
   * another thread.
   */
  private volatile NetworkLocalLogDao _networkLocalLogDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // daoID autoincrements for each inserted log. Every other column is NOT NULL, so an entity
        // with a null field fails to insert.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `network_local_log` (`daoID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `url` TEXT NOT NULL, `requestMethod` TEXT NOT NULL, `requestHeaders` TEXT NOT NULL, `requestBody` TEXT NOT NULL, `responseBody` TEXT NOT NULL, `traceId` TEXT NOT NULL, `errorMsg` TEXT NOT NULL, `timestamp` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash matches the one passed to RoomOpenHelper below, which compares them when an
        // existing file is opened.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a1f0c3d2e5b4a6978c1d2e3f4a5b6c7d')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used by the destructive migration fallback before the table is created again.
        _db.execSQL("DROP TABLE IF EXISTS `network_local_log`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Keeps the open handle and starts invalidation tracking, which observers of
        // network_local_log depend on.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a1f0c3d2e5b4a6978c1d2e3f4a5b6c7d", "a1f0c3d2e5b4a6978c1d2e3f4a5b6c7d");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "network_local_log");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, because this database does not allow main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `network_local_log`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the delete commits, a full WAL checkpoint and VACUUM shrink the file. VACUUM is
      // skipped inside an outer transaction, where SQLite would reject it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public NetworkLocalLogDao getNetworkLocalLogDao() {
    // Double-checked: the fast path skips the lock once the DAO exists, and the second check under
    // the lock stops two threads from building two instances.
    if (_networkLocalLogDao != null) {
      return _networkLocalLogDao;
    }
    synchronized (this) {
      if (_networkLocalLogDao == null) {
        _networkLocalLogDao = new NetworkLocalLogDao_Impl(this);
      }
      return _networkLocalLogDao;
    }
  }
}
