/*
 * Saves, removes and fetches one answer string per examId in the exam_answer_storage table, with
 * suspending Room calls. The two write methods each wrap their statement in a transaction inside
 * CoroutinesRoom.execute. The insert uses an insert-or-replace adapter, and the delete uses a
 * shared statement that is acquired and released within the same Callable. The lookup binds its
 * argument on the caller's side, then reads at most one row on Room's executor and returns null
 * when none exists.
 */
package com.galmetra.lib.base.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ExamAnswerStorageDao_Impl implements ExamAnswerStorageDao {
  private final RoomDatabase db;

  /**
   * Reused for every insert; it is created once in the constructor against the shared database.
   */
  private final EntityInsertionAdapter<ExamAnswerStorageBean> insertionAdapterOfExamAnswerStorageBean;

  /**
   * One compiled DELETE shared across calls; acquire and release must stay paired.
   */
  private final SharedSQLiteStatement preparedStmtOfDeleteExamAnswerStorageById;

  public ExamAnswerStorageDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapterOfExamAnswerStorageBean = new EntityInsertionAdapter<ExamAnswerStorageBean>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means saving answers for an examId that already collides with a stored row
        // overwrites that row instead of failing.
        return "INSERT OR REPLACE INTO `exam_answer_storage` (`examId`,`examAnswer`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ExamAnswerStorageBean value) {
        if (value.getExamId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getExamId());
        }
        if (value.getExamAnswer() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getExamAnswer());
        }
      }
    };
    this.preparedStmtOfDeleteExamAnswerStorageById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM exam_answer_storage WHERE examId = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insertReplaceExamAnswerStorage(final ExamAnswerStorageBean[] data,
      Continuation<? super Unit> continuation) {
    // true runs the insert as a transaction on Room's executor; if it throws, the rows are rolled
    // back and the exception reaches the caller.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          insertionAdapterOfExamAnswerStorageBean.insert(data);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteExamAnswerStorageById(final String examId, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired inside the Callable, so binding and executing happen on the
        // executor thread that holds the transaction.
        final SupportSQLiteStatement _stmt = preparedStmtOfDeleteExamAnswerStorageById.acquire();
        int _argIndex = 1;
        // A null examId binds NULL, which no row matches under "=", so nothing is deleted.
        if (examId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, examId);
        }
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          // Releasing the statement after endTransaction, in the finally block, returns it to the
          // pool even if the delete throws.
          preparedStmtOfDeleteExamAnswerStorageById.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object queryExamAnswerStorageById(final String examId,
      Continuation<? super ExamAnswerStorageBean> continuation) {
    // LIMIT 1 returns a single row; with no ORDER BY, duplicates for one examId would yield an
    // arbitrary one.
    final String _sql = "SELECT * FROM exam_answer_storage WHERE examId = ? LIMIT 1";
    // The query object comes from Room's pool, is bound here, and is released in the Callable's
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (examId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, examId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means no transaction is opened, because this is a read; the signal goes to execute,
    // not to the cursor query.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<ExamAnswerStorageBean>() {
      @Override
      public ExamAnswerStorageBean call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfExamId = CursorUtil.getColumnIndexOrThrow(_cursor, "examId");
          final int _cursorIndexOfExamAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "examAnswer");
          final ExamAnswerStorageBean _result;
          // An empty cursor, which always happens for a null examId, resumes the caller with null.
          if(_cursor.moveToFirst()) {
            final String _tmpExamId;
            if (_cursor.isNull(_cursorIndexOfExamId)) {
              _tmpExamId = null;
            } else {
              _tmpExamId = _cursor.getString(_cursorIndexOfExamId);
            }
            final String _tmpExamAnswer;
            if (_cursor.isNull(_cursorIndexOfExamAnswer)) {
              _tmpExamAnswer = null;
            } else {
              _tmpExamAnswer = _cursor.getString(_cursorIndexOfExamAnswer);
            }
            _result = new ExamAnswerStorageBean(_tmpExamId,_tmpExamAnswer);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled query released whether or not mapping throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Returns an empty list: both columns are plain Strings, so no type converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
