/*
 * Stores, deletes and lists rows of the course_study_log table through Room, suspending the caller
 * instead of blocking it. The constructor builds one insertion adapter and one deletion adapter on
 * the shared RoomDatabase. Each write method hands a Callable to CoroutinesRoom.execute, and that
 * Callable runs the adapter inside its own transaction. The read method builds a pooled query and
 * maps every cursor row back into a CourseStudyLogBean by column name. It releases the query when
 * it is done.
 */
package com.galmetra.lib.base.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Each method needs a RoomDatabase that is already open, passed to the constructor; the adapters
 * compile their SQL against that same instance.
 */
public final class CourseStudyLogDao_Impl implements CourseStudyLogDao {
  private final RoomDatabase db;

  /**
   * Holds one compiled INSERT statement that Room reuses for each bean in a batch, rather than
   * preparing it again per row.
   */
  private final EntityInsertionAdapter<CourseStudyLogBean> insertionAdapterOfCourseStudyLogBean;

  /**
   * Matches rows only by the daoID key; every other field of the bean passed in is ignored when
   * deleting.
   */
  private final EntityDeletionOrUpdateAdapter<CourseStudyLogBean> deletionAdapterOfCourseStudyLogBean;

  public CourseStudyLogDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapterOfCourseStudyLogBean = new EntityInsertionAdapter<CourseStudyLogBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a daoID of 0 into NULL, so SQLite assigns a fresh key; for example, a
        // bean with daoID 0 gets the next free id, while one with daoID 7 is written as 7. OR
        // ABORT means a daoID that already exists throws instead of overwriting the row.
        return "INSERT OR ABORT INTO `course_study_log` (`daoID`,`courseId`,`courseCode`,`courseTitle`,`courseStandard`,`courseItemId`,`courseItemName`,`minStudyTime`,`videoDuration`,`mark`,`eventTime`,`eventType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CourseStudyLogBean value) {
        // The bind positions 1 to 12 must follow the column order in the INSERT text above; daoID
        // is always bound, even when it is 0, so that nullif can see it.
        stmt.bindLong(1, value.getDaoID());
        if (value.getCourseId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCourseId());
        }
        if (value.getCourseCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCourseCode());
        }
        if (value.getCourseTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCourseTitle());
        }
        if (value.getCourseStandard() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCourseStandard());
        }
        if (value.getCourseItemId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCourseItemId());
        }
        if (value.getCourseItemName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCourseItemName());
        }
        // minStudyTime and videoDuration are unboxed only after the null check, so a missing value
        // is stored as SQL NULL rather than causing a NullPointerException.
        if (value.getMinStudyTime() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getMinStudyTime());
        }
        if (value.getVideoDuration() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getVideoDuration());
        }
        // mark is written with bindDouble, but the query reads it back with getFloat, so a stored
        // mark returns at float precision.
        if (value.getMark() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindDouble(10, value.getMark());
        }
        if (value.getEventTime() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getEventTime());
        }
        if (value.getEventType() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getEventType());
        }
      }
    };
    this.deletionAdapterOfCourseStudyLogBean = new EntityDeletionOrUpdateAdapter<CourseStudyLogBean>(__db) {
      @Override
      public String createQuery() {
        // A bean whose daoID has no matching row deletes nothing and raises no error.
        return "DELETE FROM `course_study_log` WHERE `daoID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CourseStudyLogBean value) {
        stmt.bindLong(1, value.getDaoID());
      }
    };
  }

  @Override
  public Object insertCourseStudyLog(final CourseStudyLogBean[] dataList,
      Continuation<? super Unit> continuation) {
    // The true flag runs the Callable as a transaction on Room's executor; the Unit result resumes
    // the continuation.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The batch is all-or-nothing. If insert throws partway, setTransactionSuccessful is
        // skipped and endTransaction rolls back the rows already written.
        db.beginTransaction();
        try {
          // Inserts the array elements in order with the one shared statement; an empty array
          // writes nothing but still commits.
          insertionAdapterOfCourseStudyLogBean.insert(dataList);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteCourseStudyLog(final CourseStudyLogBean[] dataList,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // Binds and runs the DELETE once per bean; the row count it returns is discarded here.
          deletionAdapterOfCourseStudyLogBean.handleMultiple(dataList);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object queryAllCourseStudyLog(Continuation<? super List<CourseStudyLogBean>> continuation) {
    // There is no ORDER BY, so the list comes back in whatever order SQLite scans the table.
    final String _sql = "SELECT * FROM course_study_log";
    // Takes a statement with zero arguments from Room's pool; the finally block below must release
    // it, or the pooled object is never reused.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // This signal goes only to CoroutinesRoom.execute; the cursor query below receives null
    // instead.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means no transaction is opened, because this is a read.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<CourseStudyLogBean>>() {
      @Override
      public List<CourseStudyLogBean> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Columns are found by name once, before the loop, so table column order does not
          // matter; a missing column throws IllegalArgumentException.
          final int _cursorIndexOfDaoID = CursorUtil.getColumnIndexOrThrow(_cursor, "daoID");
          final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseId");
          final int _cursorIndexOfCourseCode = CursorUtil.getColumnIndexOrThrow(_cursor, "courseCode");
          final int _cursorIndexOfCourseTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "courseTitle");
          final int _cursorIndexOfCourseStandard = CursorUtil.getColumnIndexOrThrow(_cursor, "courseStandard");
          final int _cursorIndexOfCourseItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "courseItemId");
          final int _cursorIndexOfCourseItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "courseItemName");
          final int _cursorIndexOfMinStudyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "minStudyTime");
          final int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "videoDuration");
          final int _cursorIndexOfMark = CursorUtil.getColumnIndexOrThrow(_cursor, "mark");
          final int _cursorIndexOfEventTime = CursorUtil.getColumnIndexOrThrow(_cursor, "eventTime");
          final int _cursorIndexOfEventType = CursorUtil.getColumnIndexOrThrow(_cursor, "eventType");
          // getCount is used only to size the list up front, and it yields an empty list when the
          // table has no rows.
          final List<CourseStudyLogBean> _result = new ArrayList<CourseStudyLogBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CourseStudyLogBean _item;
            final int _tmpDaoID;
            // getInt is read without a null check because daoID is the auto-assigned key and never
            // holds NULL.
            _tmpDaoID = _cursor.getInt(_cursorIndexOfDaoID);
            final String _tmpCourseId;
            if (_cursor.isNull(_cursorIndexOfCourseId)) {
              _tmpCourseId = null;
            } else {
              _tmpCourseId = _cursor.getString(_cursorIndexOfCourseId);
            }
            final String _tmpCourseCode;
            if (_cursor.isNull(_cursorIndexOfCourseCode)) {
              _tmpCourseCode = null;
            } else {
              _tmpCourseCode = _cursor.getString(_cursorIndexOfCourseCode);
            }
            final String _tmpCourseTitle;
            if (_cursor.isNull(_cursorIndexOfCourseTitle)) {
              _tmpCourseTitle = null;
            } else {
              _tmpCourseTitle = _cursor.getString(_cursorIndexOfCourseTitle);
            }
            final String _tmpCourseStandard;
            if (_cursor.isNull(_cursorIndexOfCourseStandard)) {
              _tmpCourseStandard = null;
            } else {
              _tmpCourseStandard = _cursor.getString(_cursorIndexOfCourseStandard);
            }
            final String _tmpCourseItemId;
            if (_cursor.isNull(_cursorIndexOfCourseItemId)) {
              _tmpCourseItemId = null;
            } else {
              _tmpCourseItemId = _cursor.getString(_cursorIndexOfCourseItemId);
            }
            final String _tmpCourseItemName;
            if (_cursor.isNull(_cursorIndexOfCourseItemName)) {
              _tmpCourseItemName = null;
            } else {
              _tmpCourseItemName = _cursor.getString(_cursorIndexOfCourseItemName);
            }
            // The boxed Long, and the Float below, keep SQL NULL distinct from a stored 0.
            final Long _tmpMinStudyTime;
            if (_cursor.isNull(_cursorIndexOfMinStudyTime)) {
              _tmpMinStudyTime = null;
            } else {
              _tmpMinStudyTime = _cursor.getLong(_cursorIndexOfMinStudyTime);
            }
            final Long _tmpVideoDuration;
            if (_cursor.isNull(_cursorIndexOfVideoDuration)) {
              _tmpVideoDuration = null;
            } else {
              _tmpVideoDuration = _cursor.getLong(_cursorIndexOfVideoDuration);
            }
            final Float _tmpMark;
            if (_cursor.isNull(_cursorIndexOfMark)) {
              _tmpMark = null;
            } else {
              _tmpMark = _cursor.getFloat(_cursorIndexOfMark);
            }
            final String _tmpEventTime;
            if (_cursor.isNull(_cursorIndexOfEventTime)) {
              _tmpEventTime = null;
            } else {
              _tmpEventTime = _cursor.getString(_cursorIndexOfEventTime);
            }
            final String _tmpEventType;
            if (_cursor.isNull(_cursorIndexOfEventType)) {
              _tmpEventType = null;
            } else {
              _tmpEventType = _cursor.getString(_cursorIndexOfEventType);
            }
            // The arguments must keep the CourseStudyLogBean constructor's parameter order;
            // swapping two String fields would compile but mix up the data silently.
            _item = new CourseStudyLogBean(_tmpDaoID,_tmpCourseId,_tmpCourseCode,_tmpCourseTitle,_tmpCourseStandard,_tmpCourseItemId,_tmpCourseItemName,_tmpMinStudyTime,_tmpVideoDuration,_tmpMark,_tmpEventTime,_tmpEventType);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and then releasing the statement happens even if mapping throws, so
          // neither one leaks.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Returns an empty list: every column maps to a primitive, String or boxed number, so Room needs
   * no type converters here.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
