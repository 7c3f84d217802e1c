/*
 * Stores and queries app usage sessions in the AppSessions table. Each write (insert, close one
 * session, end all, delete old, mark uploaded) runs its statement inside a database transaction,
 * so a failure leaves no partial change. The three fixed-shape writes reuse SharedSQLiteStatements
 * built once in the constructor, acquiring and releasing one per call. The IN-list update and
 * query are built per call because their placeholder count depends on the list size. Both list
 * reads bind a pooled RoomSQLiteQuery and pass it to sessions, which returns a Single that runs
 * the query and maps rows to AppSessionLocal objects when subscribed.
 */
package com.selvavo.pikapika.data.local.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.selvavo.pikapika.data.models.AppSessionLocal;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for AppSessions, in the form of UserDao_Impl. Writes run in their own transactions; the
 * Single reads run their query when subscribed.
 */
public final class AppAnalyticsDao_Impl implements AppAnalyticsDao {
  private final RoomDatabase __db;

  /**
   * Binds all ten columns in table order; INSERT OR REPLACE means a row whose numericId already
   * exists is replaced rather than rejected.
   */
  private final EntityInsertionAdapter<AppSessionLocal> __insertionAdapterOfAppSessionLocal;

  private final SharedSQLiteStatement __preparedStmtOfUpdateAppSession;

  private final SharedSQLiteStatement __preparedStmtOfMarkAllSessionsEnded;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOldSessions;

  public AppAnalyticsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAppSessionLocal = new EntityInsertionAdapter<AppSessionLocal>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `AppSessions`(`numericId`,`userId`,`appPackageName`,`sessionStart`,`sessionEnd`,`uploaded`,`sessionActive`,`inProgress`,`totalTime`,`label`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppSessionLocal value) {
        // A null id lets SQLite pick the next numericId.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // userId, appPackageName and label are NOT NULL in AppSessions and have no default, so
        // binding NULL for any of them makes the insert fail with a constraint error.
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        if (value.getPackageName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPackageName());
        }
        stmt.bindLong(4, value.getStartTime());
        stmt.bindLong(5, value.getEndTime());
        // Booleans are stored as 1 or 0, which is why sessions reads them back by comparing with
        // 0.
        stmt.bindLong(6, value.getUploaded() ? 1 : 0);
        stmt.bindLong(7, value.getSessionActive() ? 1 : 0);
        stmt.bindLong(8, value.getInProgress() ? 1 : 0);
        stmt.bindLong(9, value.getTotalTime());
        if (value.getLabel() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLabel());
        }
      }
    };
    this.__preparedStmtOfUpdateAppSession = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Closes one session: only the row matching user, package, start time and the given
        // sessionActive flag changes, becoming inactive with the new end time.
        final String _query = "UPDATE AppSessions SET sessionActive = 0, sessionEnd = ? WHERE userId = ? AND appPackageName = ? AND sessionStart = ? AND sessionActive = ?";
        return _query;
      }
    };
    this.__preparedStmtOfMarkAllSessionsEnded = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Ends every active session at once but leaves sessionEnd as it was, so rows closed this
        // way keep their earlier end time.
        final String _query = "UPDATE AppSessions SET sessionActive = 0 WHERE sessionActive = 1";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOldSessions = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes only sessions that are inactive and not in progress, ended at or before the
        // cutoff, and carry the requested uploaded flag.
        final String _query = "DELETE FROM AppSessions WHERE sessionActive = 0 AND inProgress = 0 AND sessionEnd <= ? AND uploaded = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertAppSession(final AppSessionLocal recentApp) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAppSessionLocal.insert(recentApp);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAppSession(final String userId, final String packageName, final long startTime,
      final boolean sessionActive, final long endTime) {
    __db.assertNotSuspendingTransaction();
    // The bind order follows the SQL, not the parameters: endTime first, then user, package, start
    // time and flag. Example: ("u1", "a.b", 1000, true, 5000) sets sessionEnd 5000 and
    // sessionActive 0 on u1's active a.b row that began at 1000. If no row matches, nothing
    // changes.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAppSession.acquire();
    _stmt.bindLong(1, endTime);
    if (userId == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, userId);
    }
    if (packageName == null) {
      _stmt.bindNull(3);
    } else {
      _stmt.bindString(3, packageName);
    }
    _stmt.bindLong(4, startTime);
    _stmt.bindLong(5, sessionActive ? 1 : 0);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing in finally returns the shared statement even when the update throws, so the next
      // caller can acquire it.
      __preparedStmtOfUpdateAppSession.release(_stmt);
    }
  }

  @Override
  public void markAllSessionsEnded() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkAllSessionsEnded.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfMarkAllSessionsEnded.release(_stmt);
    }
  }

  @Override
  public void deleteOldSessions(final boolean uploaded, final long maxEndTime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOldSessions.acquire();
    // Example: with maxEndTime 1000, a qualifying row that ended at 1000 is deleted, while one
    // that ended at 1001 is kept.
    _stmt.bindLong(1, maxEndTime);
    _stmt.bindLong(2, uploaded ? 1 : 0);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteOldSessions.release(_stmt);
    }
  }

  @Override
  public Single<List<AppSessionLocal>> getAllSessionsWhere(final boolean uploaded,
      final boolean sessionActive) {
    // Matches both flags exactly; for example, (false, false) yields finished sessions that are
    // not yet uploaded.
    final String _sql = "SELECT * FROM AppSessions WHERE uploaded = ? AND sessionActive = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, uploaded ? 1 : 0);
    _statement.bindLong(2, sessionActive ? 1 : 0);
    return sessions(_statement);
  }

  @Override
  public Single<Integer> setUploadedSessions(final boolean uploaded,
      final ArrayList<Integer> uploadedSessions) {
    // The SQL is compiled inside the callable, so nothing runs until the Single is subscribed, and
    // each run compiles afresh because the id list length can vary.
    return RxRoom.createSingle(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("Update AppSessions SET uploaded = ? WHERE numericId In(");
        final int _inputSize = uploadedSessions.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final SupportSQLiteStatement _stmt = __db.compileStatement(_stringBuilder.toString());
        // Index 1 holds the uploaded flag and the ids start at 2. Example: ids [4, 7] give
        // "In(?,?)", binding the flag at 1, 4 at 2 and 7 at 3; the Single emits the number of rows
        // changed.
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, uploaded ? 1 : 0);
        _argIndex = 2;
        for (Integer _item : uploadedSessions) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex ++;
        }
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<List<AppSessionLocal>> getFinishedSessionsAfterTimeForUser(final long startTime,
      final String userId, final List<String> packageNames) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // sessionEnd must be strictly greater than startTime, so a session ending exactly at startTime
    // is left out.
    _stringBuilder.append("SELECT * FROM AppSessions WHERE inProgress = 0 AND sessionActive = 0 AND sessionEnd > ? AND userId = ? AND appPackageName IN (");
    final int _inputSize = packageNames.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    // The pooled query is sized to two fixed arguments plus one per package name. For example,
    // three names give five arguments, with the packages at indexes 3 to 5. An empty list leaves
    // "IN ()", which SQLite accepts and which matches no row.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), 2 + _inputSize);
    _statement.bindLong(1, startTime);
    if (userId == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, userId);
    }
    int _argIndex = 3;
    for (String _item : packageNames) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    return sessions(_statement);
  }

  private Single<List<AppSessionLocal>> sessions(final RoomSQLiteQuery _statement) {
    return RxRoom.createSingle(new Callable<List<AppSessionLocal>>() {
      @Override
      public List<AppSessionLocal> call() throws Exception {
        // Runs on whichever thread subscribes; the finally block closes the cursor even when
        // mapping a row throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by column name once per run, so the column order of SELECT *
          // does not matter, and a missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "numericId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "appPackageName");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionStart");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionEnd");
          final int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "uploaded");
          final int _cursorIndexOfSessionActive = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionActive");
          final int _cursorIndexOfInProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "inProgress");
          final int _cursorIndexOfTotalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTime");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final List<AppSessionLocal> _result = new ArrayList<AppSessionLocal>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AppSessionLocal _item = new AppSessionLocal(_cursor.getString(_cursorIndexOfUserId),
                _cursor.getString(_cursorIndexOfPackageName), _cursor.getLong(_cursorIndexOfStartTime),
                _cursor.getLong(_cursorIndexOfEndTime), _cursor.getInt(_cursorIndexOfUploaded) != 0,
                _cursor.getInt(_cursorIndexOfSessionActive) != 0);
            // numericId may be NULL in the schema, so a NULL is mapped to a null id instead of 0.
            _item.setId(_cursor.isNull(_cursorIndexOfId) ? null : _cursor.getInt(_cursorIndexOfId));
            _item.setInProgress(_cursor.getInt(_cursorIndexOfInProgress) != 0);
            _item.setTotalTime(_cursor.getLong(_cursorIndexOfTotalTime));
            _item.setLabel(_cursor.getString(_cursorIndexOfLabel));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query goes back to Room's pool only when this callable is finalized, so it stays
        // bound and each subscription of the same Single reruns it.
        _statement.release();
      }
    });
  }
}
