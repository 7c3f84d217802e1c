/*
 * Gives Room the SQLite setup for the local user store. createOpenHelper wraps a RoomOpenHelper
 * whose delegate creates, drops and validates the single LocalUserTable table at version 1, and
 * the configuration's factory builds the helper from that. On open, the connection is handed to
 * the base class and the invalidation tracker watches LocalUserTable before any user callback
 * runs. clearAllTables removes every user row off the main thread. userDao lazily builds one
 * UserDao_Impl over this database and returns that instance on later calls.
 */
package com.selvavo.pikapika.data.local.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Room database UserDatabase (version 1) with the one table `LocalUserTable`, in the form Room 2.2 generates:
 * the open helper creates and checks the table, and the DAO is made once.
 */
public final class UserDatabase_Impl extends UserDatabase {
  /**
   * Set only under the lock in userDao; volatile so threads reading it without the lock see a
   * fully built DAO.
   */
  private volatile UserDao _userDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // userId is the key and the only column that must be present; the profile columns all
        // accept NULL, and parentPhone is stored as an INTEGER, not as text.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LocalUserTable` (`refCode` TEXT, `userId` TEXT NOT NULL, `childAge` TEXT, `parentPhone` INTEGER, `parentEmail` TEXT, `childName` TEXT, PRIMARY KEY(`userId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Saves the schema's identity hash so the next open can check that the file matches this
        // schema.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8599533004fba065a24ac208172c21f8')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `LocalUserTable`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Storing the connection and starting the tracker first lets the user callbacks already
        // query through this database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsLocalUserTable = new HashMap<String, TableInfo.Column>(6);
        _columnsLocalUserTable.put("refCode", new TableInfo.Column("refCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // userId is the single key column (position 1) and the only one marked not-null, matching
        // the CREATE statement above.
        _columnsLocalUserTable.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalUserTable.put("childAge", new TableInfo.Column("childAge", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalUserTable.put("parentPhone", new TableInfo.Column("parentPhone", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalUserTable.put("parentEmail", new TableInfo.Column("parentEmail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalUserTable.put("childName", new TableInfo.Column("childName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoLocalUserTable = new TableInfo("LocalUserTable", _columnsLocalUserTable, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingLocalUserTable = TableInfo.read(_db, "LocalUserTable");
        // If the real table differs in any column, type, nullability or key, validation fails with
        // the expected and found descriptions side by side.
        if (! _infoLocalUserTable.equals(_existingLocalUserTable)) {
          return new RoomOpenHelper.ValidationResult(false, "LocalUserTable(UserDatabase).\n"
                  + " Expected:\n" + _infoLocalUserTable + "\n"
                  + " Found:\n" + _existingLocalUserTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "8599533004fba065a24ac208172c21f8", "8599533004fba065a24ac208172c21f8");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "LocalUserTable");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `LocalUserTable`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The full WAL checkpoint writes the delete into the main file before vacuuming.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction, so the step is skipped if the caller still
      // holds one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public UserDao userDao() {
    // Double-checked locking: the unlocked read is the fast path, and the recheck under the lock
    // keeps the DAO to a single instance.
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }
}
