/*
 * Gives Room the SQLite setup for the allowed-apps store. createOpenHelper wraps a RoomOpenHelper
 * whose delegate creates, drops and checks the single AllowedAppsToKidShell table, and the
 * configuration's factory then builds the real helper from it. When the file opens, onOpen hands
 * the connection to the base class and starts the invalidation tracker, which watches only that
 * table. clearAllTables empties the table off the main thread. appDao lazily builds one
 * AllowedAppsDao_Impl bound to this database and returns that same instance on later calls.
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
 * Room database AllowedAppsDatabase (version 1) with the one table `AllowedAppsToKidShell`, in the form Room 2.2 generates:
 * the open helper creates and checks the table, and the DAO is made once.
 */
public final class AllowedAppsDatabase_Impl extends AllowedAppsDatabase {
  /**
   * Written only under the lock in appDao; volatile so a thread reading it without the lock never
   * sees a half-built DAO.
   */
  private volatile AllowedAppsDao _appDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 is the schema version RoomOpenHelper compares with the version stored in the file, to
    // choose between creating, opening or migrating.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The composite primary key allows one row per (userId, appPackageName) pair, so a user's
        // rule for an app is stored once, and no column accepts NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AllowedAppsToKidShell` (`userId` TEXT NOT NULL, `appPackageName` TEXT NOT NULL, `title` TEXT NOT NULL, `dailyTimeLimit` INTEGER NOT NULL, `allowed` INTEGER NOT NULL, PRIMARY KEY(`userId`, `appPackageName`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores this schema's identity hash in room_master_table so later opens can check that
        // the file still matches this schema.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '957469f0e97c3d3e8ae2ff15ab4d521c')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `AllowedAppsToKidShell`");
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
        // The connection is stored and the tracker started before the user callbacks run, so those
        // callbacks can already query through this database.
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
        final HashMap<String, TableInfo.Column> _columnsAllowedAppsToKidShell = new HashMap<String, TableInfo.Column>(5);
        // Column arguments are name, type, notNull and primary-key position, which is 1 and 2 for
        // the two key columns and 0 for columns outside the key.
        _columnsAllowedAppsToKidShell.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAllowedAppsToKidShell.put("appPackageName", new TableInfo.Column("appPackageName", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAllowedAppsToKidShell.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAllowedAppsToKidShell.put("dailyTimeLimit", new TableInfo.Column("dailyTimeLimit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAllowedAppsToKidShell.put("allowed", new TableInfo.Column("allowed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoAllowedAppsToKidShell = new TableInfo("AllowedAppsToKidShell", _columnsAllowedAppsToKidShell, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingAllowedAppsToKidShell = TableInfo.read(_db, "AllowedAppsToKidShell");
        // Any difference in columns, types, nullability or key order from the table actually in
        // the file fails validation, and the message carries both descriptions.
        if (! _infoAllowedAppsToKidShell.equals(_existingAllowedAppsToKidShell)) {
          return new RoomOpenHelper.ValidationResult(false, "AllowedAppsToKidShell(AllowedAppsDatabase).\n"
                  + " Expected:\n" + _infoAllowedAppsToKidShell + "\n"
                  + " Found:\n" + _existingAllowedAppsToKidShell);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "957469f0e97c3d3e8ae2ff15ab4d521c", "957469f0e97c3d3e8ae2ff15ab4d521c");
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
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "AllowedAppsToKidShell");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `AllowedAppsToKidShell`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the delete, a full WAL checkpoint moves the change into the main database file
      // before vacuuming.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped while the caller still holds
      // an outer one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public AllowedAppsDao appDao() {
    // Double-checked locking: the common path returns without locking, and the second null test
    // under the lock stops two threads from each building a DAO.
    if (_appDao != null) {
      return _appDao;
    } else {
      synchronized(this) {
        if(_appDao == null) {
          _appDao = new AllowedAppsDao_Impl(this);
        }
        return _appDao;
      }
    }
  }
}
