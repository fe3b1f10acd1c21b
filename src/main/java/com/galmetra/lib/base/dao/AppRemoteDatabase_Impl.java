/*
 * Concrete Room database for the three study tables. It defines their schema, drops and clears
 * them together and starts change tracking on open. It also lazily builds one DAO per table, each
 * behind the same double-checked lock on this instance.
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
 * Room implementation of AppRemoteDatabase (written to match the checked-in DAO implementations).
 */
public final class AppRemoteDatabase_Impl extends AppRemoteDatabase {
  /**
   * Volatile, so each getter's unlocked first check sees a DAO fully built by another thread.
   */
  private volatile CourseStudyRecordDao _courseStudyRecordDao;
  private volatile CourseStudyLogDao _courseStudyLogDao;
  private volatile ExamAnswerStorageDao _examAnswerStorageDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // courseId is the primary key, so each course keeps one record of its resource and
        // playback position. A second row with the same courseId conflicts.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `course_study_record` (`courseId` TEXT NOT NULL, `resourceId` TEXT NOT NULL, `currentPosition` INTEGER NOT NULL, PRIMARY KEY(`courseId`))");
        // Apart from the autoincrementing daoID every column is nullable, so partly filled log
        // events can still be stored.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `course_study_log` (`daoID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `courseId` TEXT, `courseCode` TEXT, `courseTitle` TEXT, `courseStandard` TEXT, `courseItemId` TEXT, `courseItemName` TEXT, `minStudyTime` INTEGER, `videoDuration` INTEGER, `mark` REAL, `eventTime` TEXT, `eventType` TEXT)");
        // Holds one saved answer per examId.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `exam_answer_storage` (`examId` TEXT NOT NULL, `examAnswer` TEXT NOT NULL, PRIMARY KEY(`examId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash matches the one passed to RoomOpenHelper below, which checks it against this
        // row when an existing file opens.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b2e1d4c3f6a5b7089d2e3f4a5b6c7d8e')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Run by the destructive migration fallback, which then recreates all three tables.
        _db.execSQL("DROP TABLE IF EXISTS `course_study_record`");
        _db.execSQL("DROP TABLE IF EXISTS `course_study_log`");
        _db.execSQL("DROP TABLE IF EXISTS `exam_answer_storage`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Keeps the handle and starts invalidation tracking for observers of these tables.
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
    }, "b2e1d4c3f6a5b7089d2e3f4a5b6c7d8e", "b2e1d4c3f6a5b7089d2e3f4a5b6c7d8e");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // All three tables are tracked, so writes to any of them notify their observers.
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "course_study_record", "course_study_log", "exam_answer_storage");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // The three deletes share one transaction, so either every table is emptied or, on failure,
    // none is.
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `course_study_record`");
      _db.execSQL("DELETE FROM `course_study_log`");
      _db.execSQL("DELETE FROM `exam_answer_storage`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint and VACUUM then shrink the file. VACUUM runs only when no outer transaction
      // is open, since SQLite refuses it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public CourseStudyRecordDao getCourseStudyRecordDao() {
    // Fast path without the lock once the DAO exists.
    if (_courseStudyRecordDao != null) {
      return _courseStudyRecordDao;
    }
    // Checked again under the lock, so concurrent first calls build a single DAO.
    synchronized (this) {
      if (_courseStudyRecordDao == null) {
        _courseStudyRecordDao = new CourseStudyRecordDao_Impl(this);
      }
      return _courseStudyRecordDao;
    }
  }

  @Override
  public CourseStudyLogDao getCourseStudyLogDao() {
    if (_courseStudyLogDao != null) {
      return _courseStudyLogDao;
    }
    synchronized (this) {
      if (_courseStudyLogDao == null) {
        _courseStudyLogDao = new CourseStudyLogDao_Impl(this);
      }
      return _courseStudyLogDao;
    }
  }

  @Override
  public ExamAnswerStorageDao getExamAnswerStorageDao() {
    if (_examAnswerStorageDao != null) {
      return _examAnswerStorageDao;
    }
    synchronized (this) {
      if (_examAnswerStorageDao == null) {
        _examAnswerStorageDao = new ExamAnswerStorageDao_Impl(this);
      }
      return _examAnswerStorageDao;
    }
  }
}
