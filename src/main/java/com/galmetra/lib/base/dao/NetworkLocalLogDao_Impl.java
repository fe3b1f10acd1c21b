/*
 * Stores and reads network request logs in the `network_local_log` table of a Room database. The
 * three operations are insert a batch of log beans, trim the table to the newest N rows by
 * timestamp, and load every row newest first. Each runs as a suspend call through
 * `CoroutinesRoom.execute`, which finishes the given `Continuation` with the result. The insertion
 * adapter and the trimming statement are built once in the constructor and reused on every call.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class NetworkLocalLogDao_Impl implements NetworkLocalLogDao {
  // Database every statement and transaction runs against; the adapter and shared statement are
  // bound to it in the constructor.
  private final RoomDatabase __db;

  // Writes `NetworkLocalLogBean` values into the INSERT below; `bind` must fill placeholders 1 to
  // 9 in the same column order as `createQuery`.
  private final EntityInsertionAdapter<NetworkLocalLogBean> __insertionAdapterOfNetworkLocalLogBean;

  // Single compiled DELETE shared across calls; every `acquire` must be matched by a `release` so
  // the next caller can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteNetworkLocalLogOverLimit;

  public NetworkLocalLogDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNetworkLocalLogBean = new EntityInsertionAdapter<NetworkLocalLogBean>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, NetworkLocalLogBean value) {
        // With `nullif(?, 0)` in the query, a bean whose `daoID` is 0 stores NULL for the id,
        // while any other value is written as given.
        statement.bindLong(1, value.getDaoID());
        // Each nullable string field is bound as SQL NULL when absent, so reading it back through
        // `isNull` returns null, not an empty string.
        if (value.getUrl() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getUrl());
        }
        if (value.getRequestMethod() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getRequestMethod());
        }
        if (value.getRequestHeaders() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getRequestHeaders());
        }
        if (value.getRequestBody() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getRequestBody());
        }
        if (value.getResponseBody() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getResponseBody());
        }
        if (value.getTraceId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getTraceId());
        }
        if (value.getErrorMsg() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getErrorMsg());
        }
        // The timestamp is the sort key for both the trimming DELETE and the full query.
        statement.bindLong(9, value.getTimestamp());
      }

      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict throw; because the batch insert runs inside a
        // transaction, the earlier rows of that batch are rolled back too.
        return "INSERT OR ABORT INTO `network_local_log` (`daoID`,`url`,`requestMethod`,`requestHeaders`,`requestBody`,`responseBody`,`traceId`,`errorMsg`,`timestamp`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }
    };
    this.__preparedStmtOfDeleteNetworkLocalLogOverLimit = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Keeps only the `?` rows with the largest timestamps and deletes the rest: with 120 rows
        // and a limit of 100, the 20 oldest go. A limit of 0 deletes every row; a negative limit
        // means no bound in SQLite, so nothing is deleted.
        final String _query = "DELETE FROM network_local_log where daoID not in (SELECT daoID FROM network_local_log ORDER BY timestamp desc limit ?)";
        return _query;
      }
    };
  }

  @Override
  public Object insertNetworkLocalLog(final NetworkLocalLogBean[] params,
      final Continuation<? super Unit> $completion) {
    // `true` runs the work inside a transaction context; the `Callable` also opens its own
    // transaction so the whole array is written atomically.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Inserts every element in order; if one throws, `setTransactionSuccessful` is skipped
          // and `endTransaction` rolls the whole array back.
          __insertionAdapterOfNetworkLocalLogBean.insert(params);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteNetworkLocalLogOverLimit(final int queryCount,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Acquire happens before the transaction starts; the `finally` block ends the transaction
        // and then releases the statement, even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNetworkLocalLogOverLimit.acquire();
        int _argIndex = 1;
        // `queryCount` fills the LIMIT placeholder in the subquery, the only argument of this
        // statement.
        _stmt.bindLong(_argIndex, queryCount);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteNetworkLocalLogOverLimit.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object queryAllCourseStudyLog(
      final Continuation<? super List<NetworkLocalLogBean>> $completion) {
    final String _sql = "SELECT * FROM network_local_log ORDER BY timestamp desc";
    // The query has no placeholders, so it is acquired with 0 arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Passed to `execute` so that cancelling the calling coroutine can interrupt a running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // `false` means the read is not wrapped in a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<NetworkLocalLogBean>>() {
      @Override
      public List<NetworkLocalLogBean> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are resolved once by name before the loop; `getColumnIndexOrThrow`
          // fails fast if the table lacks any of the nine columns.
          final int _cursorIndexOfDaoID = CursorUtil.getColumnIndexOrThrow(_cursor, "daoID");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfRequestMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "requestMethod");
          final int _cursorIndexOfRequestHeaders = CursorUtil.getColumnIndexOrThrow(_cursor, "requestHeaders");
          final int _cursorIndexOfRequestBody = CursorUtil.getColumnIndexOrThrow(_cursor, "requestBody");
          final int _cursorIndexOfResponseBody = CursorUtil.getColumnIndexOrThrow(_cursor, "responseBody");
          final int _cursorIndexOfTraceId = CursorUtil.getColumnIndexOrThrow(_cursor, "traceId");
          final int _cursorIndexOfErrorMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "errorMsg");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          // Pre-sized to the cursor's row count; an empty table yields an empty list, not null.
          final List<NetworkLocalLogBean> _result = new ArrayList<NetworkLocalLogBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NetworkLocalLogBean _item;
            final int _tmpDaoID;
            // `daoID` is read back as an int, although the insert binds it as a long.
            _tmpDaoID = _cursor.getInt(_cursorIndexOfDaoID);
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final String _tmpRequestMethod;
            if (_cursor.isNull(_cursorIndexOfRequestMethod)) {
              _tmpRequestMethod = null;
            } else {
              _tmpRequestMethod = _cursor.getString(_cursorIndexOfRequestMethod);
            }
            final String _tmpRequestHeaders;
            if (_cursor.isNull(_cursorIndexOfRequestHeaders)) {
              _tmpRequestHeaders = null;
            } else {
              _tmpRequestHeaders = _cursor.getString(_cursorIndexOfRequestHeaders);
            }
            final String _tmpRequestBody;
            if (_cursor.isNull(_cursorIndexOfRequestBody)) {
              _tmpRequestBody = null;
            } else {
              _tmpRequestBody = _cursor.getString(_cursorIndexOfRequestBody);
            }
            final String _tmpResponseBody;
            if (_cursor.isNull(_cursorIndexOfResponseBody)) {
              _tmpResponseBody = null;
            } else {
              _tmpResponseBody = _cursor.getString(_cursorIndexOfResponseBody);
            }
            // The constructor takes only the first six fields; trace id, error message and
            // timestamp are applied afterwards through setters.
            _item = new NetworkLocalLogBean(_tmpDaoID,_tmpUrl,_tmpRequestMethod,_tmpRequestHeaders,_tmpRequestBody,_tmpResponseBody);
            final String _tmpTraceId;
            if (_cursor.isNull(_cursorIndexOfTraceId)) {
              _tmpTraceId = null;
            } else {
              _tmpTraceId = _cursor.getString(_cursorIndexOfTraceId);
            }
            _item.setTraceId(_tmpTraceId);
            final String _tmpErrorMsg;
            if (_cursor.isNull(_cursorIndexOfErrorMsg)) {
              _tmpErrorMsg = null;
            } else {
              _tmpErrorMsg = _cursor.getString(_cursorIndexOfErrorMsg);
            }
            _item.setErrorMsg(_tmpErrorMsg);
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            _item.setTimestamp(_tmpTimestamp);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Runs on success and on error, closing the cursor and returning the pooled query
          // object; `_statement` must not be used after this point.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // The entity has no custom type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
