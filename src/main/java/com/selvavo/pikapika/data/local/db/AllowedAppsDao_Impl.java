/*
 * Maps the app's allowed-app calls onto SQL for the AllowedAppsToKidShell table. The constructor
 * builds the insert adapter and four reusable statements once. Each write then binds its
 * arguments, commits only if nothing threw, and releases its statement in a finally block. Reads
 * bind their arguments up front and hand a Callable to RxRoom. Both list queries share
 * readAllowedApps to turn rows into AllowedAppLocal objects.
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
import androidx.sqlite.db.SupportSQLiteStatement;

import com.selvavo.pikapika.data.models.AllowedAppLocal;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for AllowedAppsToKidShell, in the form of UserDao_Impl. Writes run in their own
 * transactions; the Flowable reads query again whenever the table changes.
 */
public final class AllowedAppsDao_Impl implements AllowedAppsDao {
  private final RoomDatabase __db;

  /**
   * Turns one AllowedAppLocal into a row; the statement it prepares is reused across inserts.
   */
  private final EntityInsertionAdapter<AllowedAppLocal> __insertionAdapterOfAllowedAppLocal;

  /**
   * Each SharedSQLiteStatement compiles its query once and hands the same statement out through
   * acquire and release.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearAllAllowedApps;

  private final SharedSQLiteStatement __preparedStmtOfRemoveAllApps;

  private final SharedSQLiteStatement __preparedStmtOfRemoveLocalApp;

  private final SharedSQLiteStatement __preparedStmtOfSetAppDailyTimeLimit;

  public AllowedAppsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAllowedAppLocal = new EntityInsertionAdapter<AllowedAppLocal>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that clashes with an existing key overwrites it instead of
        // failing the insert.
        return "INSERT OR REPLACE INTO `AllowedAppsToKidShell`(`userId`,`appPackageName`,`title`,`dailyTimeLimit`,`allowed`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AllowedAppLocal value) {
        // Columns are bound by position, 1 to 5, in the order the query lists them; a null string
        // is stored as SQL NULL.
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        if (value.getPackageName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPackageName());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        stmt.bindLong(4, value.getDailyTimeLimit());
        // SQLite has no boolean type, so allowed is stored as 1 or 0, and a nonzero value is read
        // back as true.
        final int _tmp = value.getAllowed() ? 1 : 0;
        stmt.bindLong(5, _tmp);
      }
    };
    this.__preparedStmtOfClearAllAllowedApps = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM AllowedAppsToKidShell WHERE userId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveAllApps = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM AllowedAppsToKidShell";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveLocalApp = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM AllowedAppsToKidShell WHERE userId = ? AND appPackageName = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetAppDailyTimeLimit = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE AllowedAppsToKidShell SET dailyTimeLimit = ? WHERE userId = ? AND appPackageName = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertLocalApp(final AllowedAppLocal app) {
    // Throws if called from within a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped, so endTransaction rolls the
      // write back.
      __insertionAdapterOfAllowedAppLocal.insert(app);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void batchInsertAppsToKidShell(final List<AllowedAppLocal> apps) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go in one transaction, so one bad row undoes the whole batch, and an empty list
      // commits nothing.
      __insertionAdapterOfAllowedAppLocal.insert(apps);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The interface's default body (clear, then insert) runs inside one transaction.
   */
  @Override
  public void cleanInsertAppsToKidShell(final List<AllowedAppLocal> apps, final String userId) {
    __db.beginTransaction();
    try {
      // The default body calls back into this object, so its clear and insert nest inside this
      // transaction. If the insert throws, the clear is rolled back too, and the user's old apps
      // remain.
      AllowedAppsDao.DefaultImpls.cleanInsertAppsToKidShell(AllowedAppsDao_Impl.this, apps, userId);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearAllAllowedApps(final String userId) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared statement, and the finally block releases it after
    // endTransaction so a later call can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAllAllowedApps.acquire();
    int _argIndex = 1;
    // A null userId binds NULL, and userId = NULL matches no row in SQL, so nothing is deleted.
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearAllAllowedApps.release(_stmt);
    }
  }

  @Override
  public void removeAllApps() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAllApps.acquire();
    __db.beginTransaction();
    try {
      // Deletes every user's rows, unlike clearAllAllowedApps, which is limited to one userId.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveAllApps.release(_stmt);
    }
  }

  @Override
  public void removeLocalApp(final String userId, final String packageName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveLocalApp.acquire();
    int _argIndex = 1;
    // Both keys must match, and a null for either one deletes nothing, because a comparison with
    // NULL is never true.
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (packageName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, packageName);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveLocalApp.release(_stmt);
    }
  }

  @Override
  public void setAppDailyTimeLimit(final String appPackageName, final String userId,
      final long newDailyTimeLimit) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetAppDailyTimeLimit.acquire();
    int _argIndex = 1;
    // The parameters arrive in a different order from the placeholders. The limit is bound first,
    // userId second and appPackageName third, as the UPDATE text lists them.
    _stmt.bindLong(_argIndex, newDailyTimeLimit);
    _argIndex = 2;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    _argIndex = 3;
    if (appPackageName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, appPackageName);
    }
    __db.beginTransaction();
    try {
      // Rows with no match are left as they are; no row is created for a missing app.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetAppDailyTimeLimit.release(_stmt);
    }
  }

  @Override
  public Flowable<List<AllowedAppLocal>> getAllowedAppsForUser(final String userId) {
    final String _sql = "SELECT * FROM AllowedAppsToKidShell WHERE userId = ?";
    // The 1 is the number of arguments the query takes; the statement is released when the
    // Callable is finalized.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // false means the query runs outside a transaction, and the table name tells RxRoom which
    // changes should trigger a fresh read.
    return RxRoom.createFlowable(__db, false, new String[]{"AllowedAppsToKidShell"}, new Callable<List<AllowedAppLocal>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<AllowedAppLocal> call() throws Exception {
        return readAllowedApps(DBUtil.query(__db, _statement, false, null));
      }
    });
  }

  @Override
  public Flowable<List<AllowedAppLocal>> getAllAllowedApps() {
    final String _sql = "SELECT * FROM AllowedAppsToKidShell";
    // No arguments are bound, so the query returns the rows of every user.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[]{"AllowedAppsToKidShell"}, new Callable<List<AllowedAppLocal>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<AllowedAppLocal> call() throws Exception {
        return readAllowedApps(DBUtil.query(__db, _statement, false, null));
      }
    });
  }

  @Override
  public Single<Integer> checkIfAppIsAllowed(final String userId, final String appPackageName) {
    // count(*) always returns one row, holding 0 when no row matches, so the caller gets a number
    // rather than an empty result.
    final String _sql = "SELECT count(*) FROM AllowedAppsToKidShell WHERE userId = ? AND appPackageName = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (appPackageName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, appPackageName);
    }
    return RxRoom.createSingle(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            _result = _cursor.isNull(0) ? null : _cursor.getInt(0);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closed in finally so the cursor is freed even when reading throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Closes the cursor it is given in every case, so callers must not use that cursor afterwards.
   */
  private static List<AllowedAppLocal> readAllowedApps(Cursor _cursor) {
    try {
      // Column positions are looked up by name once, before the loop; a missing column throws
      // instead of reading the wrong one.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "appPackageName");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDailyTimeLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "dailyTimeLimit");
      final int _cursorIndexOfAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "allowed");
      // getCount only sizes the list up front; rows are still read one by one with moveToNext,
      // starting before the first row.
      final List<AllowedAppLocal> _result = new ArrayList<AllowedAppLocal>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AllowedAppLocal _item = new AllowedAppLocal(_cursor.getString(_cursorIndexOfUserId),
            _cursor.getString(_cursorIndexOfPackageName), _cursor.getString(_cursorIndexOfTitle),
            _cursor.getLong(_cursorIndexOfDailyTimeLimit));
        // The constructor takes four columns, so allowed is set afterwards from its stored 1 or 0.
        _item.setAllowed(_cursor.getInt(_cursorIndexOfAllowed) != 0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }
}
