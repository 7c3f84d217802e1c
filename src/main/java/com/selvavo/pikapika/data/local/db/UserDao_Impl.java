/*
 * Stores and reads User rows in LocalUserTable through Room. The constructor builds three reusable
 * statements over the shared database handle: an insert-or-replace, a delete by userId, and a
 * delete of every row. Each write method asserts it is not inside a suspending transaction, opens
 * a transaction, runs its statement, marks success and ends in finally, so an exception rolls the
 * write back. The two reads bind their arguments into a pooled RoomSQLiteQuery and hand a Callable
 * to RxRoom, which runs it again whenever LocalUserTable changes and maps cursor rows into User
 * objects.
 */
package com.selvavo.pikapika.data.local.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.selvavo.pikapika.data.models.User;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class UserDao_Impl implements UserDao {
  private final RoomDatabase __db;

  /**
   * Its SQL is INSERT OR REPLACE, so inserting a User that conflicts with an existing row on a key
   * constraint replaces that row instead of throwing.
   */
  private final EntityInsertionAdapter<User> __insertionAdapterOfUser;

  private final EntityDeletionOrUpdateAdapter<User> __deletionAdapterOfUser;

  private final SharedSQLiteStatement __preparedStmtOfRemoveAllUsers;

  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indexes used in bind below: refCode is 1 and
        // childName is 6. Adding or reordering a column means changing both places.
        return "INSERT OR REPLACE INTO `LocalUserTable`(`refCode`,`userId`,`childAge`,`parentPhone`,`parentEmail`,`childName`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        // Each nullable field is checked first so a missing value is bound as SQL NULL rather than
        // being passed to bindString.
        if (value.getRefCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getRefCode());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        if (value.getChildAge() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getChildAge());
        }
        if (value.getParentPhone() == null) {
          stmt.bindNull(4);
        } else {
          // parentPhone is a Long and is stored as an integer, which is why the queries below read
          // it back with getLong.
          stmt.bindLong(4, value.getParentPhone());
        }
        if (value.getParentEmail() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getParentEmail());
        }
        if (value.getChildName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getChildName());
        }
      }
    };
    this.__deletionAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // Only userId identifies the row, so every other field of the User passed to removeUser is
        // ignored.
        return "DELETE FROM `LocalUserTable` WHERE `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        // A null userId binds NULL, and in SQL `userId = NULL` is never true, so such a call
        // deletes nothing.
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
      }
    };
    // The statement is compiled once and reused across calls, so every acquire must be paired with
    // a release.
    this.__preparedStmtOfRemoveAllUsers = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE  FROM LocalUserTable";
        return _query;
      }
    };
  }

  @Override
  public void insertUserToDb(final User user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUser.insert(user);
      // If this line is not reached because insert threw, endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void removeUser(final User user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfUser.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void removeAllUsers() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in the finally block after
    // endTransaction, so it goes back to the shared holder even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAllUsers.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveAllUsers.release(_stmt);
    }
  }

  @Override
  public Flowable<User> getUserByUserId(final String userId) {
    final String _sql = "SELECT * FROM LocalUserTable where userId = ?";
    // The 1 is the number of bind arguments, and it matches the single ? in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // The false marks the query as running outside a transaction. The table-name array is the set
    // of tables whose changes make RxRoom run call again.
    return RxRoom.createFlowable(__db, false, new String[]{"LocalUserTable"}, new Callable<User>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public User call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so the column order returned by SELECT * does not matter.
          // If a column is missing, the lookup throws.
          final int _cursorIndexOfRefCode = CursorUtil.getColumnIndexOrThrow(_cursor, "refCode");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfChildAge = CursorUtil.getColumnIndexOrThrow(_cursor, "childAge");
          final int _cursorIndexOfParentPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "parentPhone");
          final int _cursorIndexOfParentEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "parentEmail");
          final int _cursorIndexOfChildName = CursorUtil.getColumnIndexOrThrow(_cursor, "childName");
          final User _result;
          // Only the first row is mapped. When no row matches, call returns null.
          if(_cursor.moveToFirst()) {
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpChildAge;
            _tmpChildAge = _cursor.getString(_cursorIndexOfChildAge);
            final Long _tmpParentPhone;
            // getLong returns 0 for a NULL column, so without this check a missing phone would
            // come back as 0 instead of null.
            if (_cursor.isNull(_cursorIndexOfParentPhone)) {
              _tmpParentPhone = null;
            } else {
              _tmpParentPhone = _cursor.getLong(_cursorIndexOfParentPhone);
            }
            final String _tmpParentEmail;
            _tmpParentEmail = _cursor.getString(_cursorIndexOfParentEmail);
            final String _tmpChildName;
            _tmpChildName = _cursor.getString(_cursorIndexOfChildName);
            // refCode is not a constructor parameter, so it is read and set separately after
            // construction.
            _result = new User(_tmpUserId,_tmpChildAge,_tmpParentPhone,_tmpParentEmail,_tmpChildName);
            final String _tmpRefCode;
            _tmpRefCode = _cursor.getString(_cursorIndexOfRefCode);
            _result.setRefCode(_tmpRefCode);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public Flowable<List<User>> getAllUsers() {
    final String _sql = "SELECT * FROM LocalUserTable";
    // The 0 means this query has no bind arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[]{"LocalUserTable"}, new Callable<List<User>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<User> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfRefCode = CursorUtil.getColumnIndexOrThrow(_cursor, "refCode");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfChildAge = CursorUtil.getColumnIndexOrThrow(_cursor, "childAge");
          final int _cursorIndexOfParentPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "parentPhone");
          final int _cursorIndexOfParentEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "parentEmail");
          final int _cursorIndexOfChildName = CursorUtil.getColumnIndexOrThrow(_cursor, "childName");
          // The list is presized to the row count. An empty table yields an empty list, not null.
          final List<User> _result = new ArrayList<User>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final User _item;
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            final String _tmpChildAge;
            _tmpChildAge = _cursor.getString(_cursorIndexOfChildAge);
            final Long _tmpParentPhone;
            if (_cursor.isNull(_cursorIndexOfParentPhone)) {
              _tmpParentPhone = null;
            } else {
              _tmpParentPhone = _cursor.getLong(_cursorIndexOfParentPhone);
            }
            final String _tmpParentEmail;
            _tmpParentEmail = _cursor.getString(_cursorIndexOfParentEmail);
            final String _tmpChildName;
            _tmpChildName = _cursor.getString(_cursorIndexOfChildName);
            _item = new User(_tmpUserId,_tmpChildAge,_tmpParentPhone,_tmpParentEmail,_tmpChildName);
            final String _tmpRefCode;
            _tmpRefCode = _cursor.getString(_cursorIndexOfRefCode);
            _item.setRefCode(_tmpRefCode);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }
}
