/*
 * Keeps a currentPosition per course and resource in the course_study_record table, using blocking
 * Room calls on the caller's thread. Inserts go through an insert-or-replace adapter in a
 * transaction. Deletes reuse one of two shared statements, acquired, bound, executed in a
 * transaction and then released. The lookup reads at most one row by resourceId and returns null
 * when nothing matches. Every method asserts that it is not running inside a suspending
 * transaction before it touches the database.
 */
package com.galmetra.lib.base.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

public final class CourseStudyRecordDao_Impl implements CourseStudyRecordDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CourseStudyRecordBean> __insertionAdapterOfCourseStudyRecordBean;

  /**
   * Shared statements compile once and are handed out by acquire; each acquire must be paired with
   * release so later calls can reuse the statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteCourseStudyRecordByCourseId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteCourseStudyRecordByResourceId;

  public CourseStudyRecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCourseStudyRecordBean = new EntityInsertionAdapter<CourseStudyRecordBean>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE lets a row that collides with a uniqueness constraint be replaced instead of
        // aborting the batch, so saving the same record twice keeps the later position.
        return "INSERT OR REPLACE INTO `course_study_record` (`courseId`,`resourceId`,`currentPosition`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CourseStudyRecordBean value) {
        if (value.getCourseId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCourseId());
        }
        if (value.getResourceId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getResourceId());
        }
        // currentPosition is bound without a null check, so it is always stored as a number.
        stmt.bindLong(3, value.getCurrentPosition());
      }
    };
    this.__preparedStmtOfDeleteCourseStudyRecordByCourseId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM course_study_record WHERE courseId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteCourseStudyRecordByResourceId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM course_study_record WHERE resourceId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertCourseStudyRecord(final CourseStudyRecordBean... data) {
    // Throws if this thread is inside a transaction opened from a coroutine, because this blocking
    // call cannot join that transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All the varargs beans are written in one transaction; an exception on any of them rolls
      // back the whole call.
      __insertionAdapterOfCourseStudyRecordBean.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteCourseStudyRecordByCourseId(final String courseId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCourseStudyRecordByCourseId.acquire();
    int _argIndex = 1;
    // A null courseId binds NULL, and "courseId = NULL" never matches in SQL, so the delete then
    // removes nothing.
    if (courseId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, courseId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released only after the transaction ends, and the finally block
      // guarantees it returns to the pool even when the delete throws.
      __preparedStmtOfDeleteCourseStudyRecordByCourseId.release(_stmt);
    }
  }

  @Override
  public void deleteCourseStudyRecordByResourceId(final String resourceId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCourseStudyRecordByResourceId.acquire();
    int _argIndex = 1;
    // As in the courseId delete, a null resourceId matches no rows, so nothing is deleted.
    if (resourceId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, resourceId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCourseStudyRecordByResourceId.release(_stmt);
    }
  }

  @Override
  public CourseStudyRecordBean queryCourseStudyRecordByResourceId(final String resourceId) {
    // LIMIT 1 means that if several rows share a resourceId, only one is returned, and which one
    // is not defined because there is no ORDER BY.
    final String _sql = "SELECT * FROM course_study_record WHERE resourceId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (resourceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, resourceId);
    }
    // The check runs after binding but before the query, so a misuse throws while the cursor has
    // not yet been opened.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
      final int _cursorIndexOfResourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "resourceId");
      final int _cursorIndexOfCurrentPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "currentPosition");
      final CourseStudyRecordBean _result;
      // No matching row, including every call with a null resourceId, yields null instead of an
      // exception.
      if(_cursor.moveToFirst()) {
        final String _tmpCourseId;
        if (_cursor.isNull(_cursorIndexOfCourseId)) {
          _tmpCourseId = null;
        } else {
          _tmpCourseId = _cursor.getString(_cursorIndexOfCourseId);
        }
        final String _tmpResourceId;
        if (_cursor.isNull(_cursorIndexOfResourceId)) {
          _tmpResourceId = null;
        } else {
          _tmpResourceId = _cursor.getString(_cursorIndexOfResourceId);
        }
        final int _tmpCurrentPosition;
        // The position is written with bindLong but read back with getInt.
        _tmpCurrentPosition = _cursor.getInt(_cursorIndexOfCurrentPosition);
        _result = new CourseStudyRecordBean(_tmpCourseId,_tmpResourceId,_tmpCurrentPosition);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query run whether mapping succeeds or fails.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list: only String and int columns are used, so no type converters are
   * required.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
