/*
 * Gives Room the SQLite setup for the session analytics store. createOpenHelper wraps a
 * RoomOpenHelper whose delegate creates, drops and validates the single AppSessions table at
 * schema version 2, and the configuration's factory builds the real helper. On open, the
 * connection is handed to the base class and the invalidation tracker starts watching AppSessions
 * before any user callback runs. clearAllTables deletes every session off the main thread.
 * analyticsDao lazily builds one AppAnalyticsDao_Impl over this database and returns that same
 * instance on later calls.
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
 * Room database AppAnalyticsDatabase (version 2) with the one table `AppSessions`, in the form Room 2.2 generates:
 * the open helper creates and checks the table, and the DAO is made once.
 */
public final class AppAnalyticsDatabase_Impl extends AppAnalyticsDatabase {
  /**
   * Set only under the lock in analyticsDao; volatile makes the finished DAO visible to threads
   * that read it without locking.
   */
  private volatile AppAnalyticsDao _analyticsDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The version is 2, so RoomOpenHelper treats a file stored at another version as needing
    // migration rather than plain opening.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // numericId is an AUTOINCREMENT integer key, so inserting NULL there makes SQLite assign a
        // new id that is never reused; every other column is NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AppSessions` (`numericId` INTEGER PRIMARY KEY AUTOINCREMENT, `userId` TEXT NOT NULL, `appPackageName` TEXT NOT NULL, `sessionStart` INTEGER NOT NULL, `sessionEnd` INTEGER NOT NULL, `uploaded` INTEGER NOT NULL, `sessionActive` INTEGER NOT NULL, `inProgress` INTEGER NOT NULL, `totalTime` INTEGER NOT NULL, `label` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the schema's identity hash so later opens can confirm that the file was built
        // from this same schema.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f535a35ff71f5e7e257f14e41fd25aae')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `AppSessions`");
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
        // The connection is kept and the tracker initialised before user callbacks, so those
        // callbacks can already use this database.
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
        final HashMap<String, TableInfo.Column> _columnsAppSessions = new HashMap<String, TableInfo.Column>(10);
        // numericId is the only nullable column and the only key column, at position 1; every
        // other column is non-null and outside the key.
        _columnsAppSessions.put("numericId", new TableInfo.Column("numericId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSessions.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSessions.put("appPackageName", new TableInfo.Column("appPackageName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSessions.put("sessionStart", new TableInfo.Column("sessionStart", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSessions.put("sessionEnd", new TableInfo.Column("sessionEnd", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSessions.put("uploaded", new TableInfo.Column("uploaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSessions.put("sessionActive", new TableInfo.Column("sessionActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSessions.put("inProgress", new TableInfo.Column("inProgress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSessions.put("totalTime", new TableInfo.Column("totalTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSessions.put("label", new TableInfo.Column("label", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoAppSessions = new TableInfo("AppSessions", _columnsAppSessions, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingAppSessions = TableInfo.read(_db, "AppSessions");
        // Any mismatch between the expected and actual table fails validation, with both
        // descriptions in the message to show what differs.
        if (! _infoAppSessions.equals(_existingAppSessions)) {
          return new RoomOpenHelper.ValidationResult(false, "AppSessions(AppAnalyticsDatabase).\n"
                  + " Expected:\n" + _infoAppSessions + "\n"
                  + " Found:\n" + _existingAppSessions);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f535a35ff71f5e7e257f14e41fd25aae", "f535a35ff71f5e7e257f14e41fd25aae");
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
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "AppSessions");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `AppSessions`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint writes the delete into the main file before VACUUM shrinks it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public AppAnalyticsDao analyticsDao() {
    // Double-checked locking: the unlocked read serves most calls, and the locked recheck stops
    // two threads from each creating a DAO.
    if (_analyticsDao != null) {
      return _analyticsDao;
    } else {
      synchronized(this) {
        if(_analyticsDao == null) {
          _analyticsDao = new AppAnalyticsDao_Impl(this);
        }
        return _analyticsDao;
      }
    }
  }
}
