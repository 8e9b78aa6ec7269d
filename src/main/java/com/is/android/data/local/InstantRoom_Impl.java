/*
 * Builds the open helper for the database of recent stops, localities and lines, and serves their
 * DAOs. RoomOpenHelper drives the delegate: createAllTables and then onCreate on a new file,
 * dropAllTables on a destructive migration, onOpen on each opened connection, and onValidateSchema
 * to compare the tables found in the file with the columns expected here. The invalidation tracker
 * watches the same three tables, so queries on them learn of changes made through this database.
 * clearAllTables empties all three in one transaction, and each DAO getter creates its DAO once
 * and then returns that instance.
 */
package com.is.android.data.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import com.is.android.data.local.db.dao.RecentLineDao;
import com.is.android.data.local.db.dao.RecentLineDao_Impl;
import com.is.android.data.local.db.dao.RecentLocalityDao;
import com.is.android.data.local.db.dao.RecentLocalityDao_Impl;
import com.is.android.data.local.db.dao.RecentStopDao;
import com.is.android.data.local.db.dao.RecentStopDao_Impl;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Room database of the recently looked-up stops, localities and lines (instant_room.db) at schema version 2.
 */
public final class InstantRoom_Impl extends InstantRoom {
  /**
   * Volatile, so a DAO published inside the synchronized block is seen fully built by threads that
   * read it without the lock in the getters below.
   */
  private volatile RecentStopDao _recentStopDao;
  private volatile RecentLocalityDao _recentLocalityDao;
  private volatile RecentLineDao _recentLineDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's version 2 is compared with the version stored in the file; a file at another
    // version goes through migration or destruction, as the database builder configured.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Each table's primary key is its text id, so each stop, locality or line has at most one
        // row; the other NOT NULL columns must be given on every insert.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RecentScheduleStop` (`id` TEXT NOT NULL, `addedAt` INTEGER NOT NULL, `name` TEXT NOT NULL, `city` TEXT, `modes` TEXT NOT NULL, `wheelchairBoarding` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RecentScheduleLocality` (`id` TEXT NOT NULL, `addedAt` INTEGER NOT NULL, `name` TEXT NOT NULL, `lat` REAL NOT NULL, `lng` REAL NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RecentScheduleLine` (`id` TEXT NOT NULL, `addedAt` INTEGER NOT NULL, `name` TEXT NOT NULL, `longName` TEXT NOT NULL, `colorUrl` TEXT NOT NULL, `textColorUrl` TEXT, `mode` TEXT, `subNetworkName` TEXT NOT NULL, `scheduleSearchMode` TEXT, `favoriteMode` TEXT, PRIMARY KEY(`id`))");
        // room_master_table holds the schema's identity hash, which RoomOpenHelper reads on open
        // to detect a file whose schema does not match this code.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps a single row, so running creation again overwrites
        // that row rather than adding another.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9a770e3eb2fecd154fa5fcb5570a26bf')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the three entity tables; room_master_table stays, and createAllTables
        // rewrites its row when the tables are made again.
        _db.execSQL("DROP TABLE IF EXISTS `RecentScheduleStop`");
        _db.execSQL("DROP TABLE IF EXISTS `RecentScheduleLocality`");
        _db.execSQL("DROP TABLE IF EXISTS `RecentScheduleLine`");
        // mCallbacks is null when the builder registered no callback; each registered callback is
        // told that the stored data was discarded.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Runs only for a new database file, after createAllTables has made the tables.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The base class keeps this as the open connection. Change tracking is set up on it before
        // the registered callbacks run, so writes made in those callbacks are tracked too.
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
        // Removes FTS sync triggers before a migration runs; none are expected here, since the
        // tracker is given no FTS shadow tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing to restore after a migration, as this schema has no FTS tables whose triggers
      // would need rebuilding.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected columns of RecentScheduleStop, matching the CREATE statement above. Each entry
        // gives the name, the SQL type, the not-null flag and the primary-key position (1 for id,
        // 0 for the others), with no default value.
        final HashMap<String, TableInfo.Column> _columnsRecentScheduleStop = new HashMap<String, TableInfo.Column>(6);
        _columnsRecentScheduleStop.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentScheduleStop.put("addedAt", new TableInfo.Column("addedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentScheduleStop.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentScheduleStop.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentScheduleStop.put("modes", new TableInfo.Column("modes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentScheduleStop.put("wheelchairBoarding", new TableInfo.Column("wheelchairBoarding", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecentScheduleStop = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecentScheduleStop = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecentScheduleStop = new TableInfo("RecentScheduleStop", _columnsRecentScheduleStop, _foreignKeysRecentScheduleStop, _indicesRecentScheduleStop);
        // Reads the columns, foreign keys and indices that the table actually has in the file.
        final TableInfo _existingRecentScheduleStop = TableInfo.read(_db, "RecentScheduleStop");
        // Any difference, such as a missing column or a NOT NULL that was lost, fails validation.
        // The message lists the expected and found definitions, and RoomOpenHelper then stops the
        // open with an exception.
        if (! _infoRecentScheduleStop.equals(_existingRecentScheduleStop)) {
          return new RoomOpenHelper.ValidationResult(false, "RecentScheduleStop(com.is.android.data.local.db.entities.RecentScheduleStop).\n"
                  + " Expected:\n" + _infoRecentScheduleStop + "\n"
                  + " Found:\n" + _existingRecentScheduleStop);
        }
        // Same check for RecentScheduleLocality, whose lat and lng are required REAL columns.
        final HashMap<String, TableInfo.Column> _columnsRecentScheduleLocality = new HashMap<String, TableInfo.Column>(5);
        _columnsRecentScheduleLocality.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentScheduleLocality.put("addedAt", new TableInfo.Column("addedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentScheduleLocality.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentScheduleLocality.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentScheduleLocality.put("lng", new TableInfo.Column("lng", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecentScheduleLocality = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecentScheduleLocality = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecentScheduleLocality = new TableInfo("RecentScheduleLocality", _columnsRecentScheduleLocality, _foreignKeysRecentScheduleLocality, _indicesRecentScheduleLocality);
        final TableInfo _existingRecentScheduleLocality = TableInfo.read(_db, "RecentScheduleLocality");
        if (! _infoRecentScheduleLocality.equals(_existingRecentScheduleLocality)) {
          return new RoomOpenHelper.ValidationResult(false, "RecentScheduleLocality(com.is.android.data.local.db.entities.RecentScheduleLocality).\n"
                  + " Expected:\n" + _infoRecentScheduleLocality + "\n"
                  + " Found:\n" + _existingRecentScheduleLocality);
        }
        // Same check for RecentScheduleLine's ten columns, where only textColorUrl, mode,
        // scheduleSearchMode and favoriteMode may be null.
        final HashMap<String, TableInfo.Column> _columnsRecentScheduleLine = new HashMap<String, TableInfo.Column>(10);
        _columnsRecentScheduleLine.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentScheduleLine.put("addedAt", new TableInfo.Column("addedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentScheduleLine.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentScheduleLine.put("longName", new TableInfo.Column("longName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentScheduleLine.put("colorUrl", new TableInfo.Column("colorUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentScheduleLine.put("textColorUrl", new TableInfo.Column("textColorUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentScheduleLine.put("mode", new TableInfo.Column("mode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentScheduleLine.put("subNetworkName", new TableInfo.Column("subNetworkName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentScheduleLine.put("scheduleSearchMode", new TableInfo.Column("scheduleSearchMode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentScheduleLine.put("favoriteMode", new TableInfo.Column("favoriteMode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecentScheduleLine = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecentScheduleLine = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecentScheduleLine = new TableInfo("RecentScheduleLine", _columnsRecentScheduleLine, _foreignKeysRecentScheduleLine, _indicesRecentScheduleLine);
        final TableInfo _existingRecentScheduleLine = TableInfo.read(_db, "RecentScheduleLine");
        if (! _infoRecentScheduleLine.equals(_existingRecentScheduleLine)) {
          return new RoomOpenHelper.ValidationResult(false, "RecentScheduleLine(com.is.android.data.local.db.entities.RecentScheduleLine).\n"
                  + " Expected:\n" + _infoRecentScheduleLine + "\n"
                  + " Found:\n" + _existingRecentScheduleLine);
        }
        // Reached only when all three tables match their expected definitions.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "9a770e3eb2fecd154fa5fcb5570a26bf", "2ed28acd574ac7cce762c9b3bfe89089");
    // The file name comes from the configuration; a null name gives an in-memory database that
    // disappears when it is closed.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The helper factory chosen on the database builder creates the helper, with the callback
    // above attached.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // With no shadow tables and no views, the tracker maps nothing extra and reports changes only
    // for the three tables named here.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "RecentScheduleStop","RecentScheduleLocality","RecentScheduleLine");
  }

  @Override
  public void clearAllTables() {
    // Refused on the main thread unless main-thread queries were allowed, since the deletes and
    // the VACUUM below block on disk writes.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three deletes commit together or not at all; endTransaction in finally rolls back if
      // any delete throws.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `RecentScheduleStop`");
      _db.execSQL("DELETE FROM `RecentScheduleLocality`");
      _db.execSQL("DELETE FROM `RecentScheduleLine`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint moves the deletions into the main file. VACUUM then compacts it, but
      // only outside a transaction, since SQLite rejects VACUUM inside one, for example when the
      // caller already holds a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public RecentStopDao getRecentStopDao() {
    // Double-checked lazy creation: the unlocked read serves later calls, and the re-check under
    // the lock makes two first callers share one DAO.
    if (_recentStopDao != null) {
      return _recentStopDao;
    } else {
      synchronized(this) {
        if(_recentStopDao == null) {
          _recentStopDao = new RecentStopDao_Impl(this);
        }
        return _recentStopDao;
      }
    }
  }

  @Override
  public RecentLocalityDao getRecentLocalityDao() {
    // Same lazy, single-instance pattern as getRecentStopDao.
    if (_recentLocalityDao != null) {
      return _recentLocalityDao;
    } else {
      synchronized(this) {
        if(_recentLocalityDao == null) {
          _recentLocalityDao = new RecentLocalityDao_Impl(this);
        }
        return _recentLocalityDao;
      }
    }
  }

  @Override
  public RecentLineDao getRecentLineDao() {
    // Same lazy, single-instance pattern as getRecentStopDao.
    if (_recentLineDao != null) {
      return _recentLineDao;
    } else {
      synchronized(this) {
        if(_recentLineDao == null) {
          _recentLineDao = new RecentLineDao_Impl(this);
        }
        return _recentLineDao;
      }
    }
  }
}
