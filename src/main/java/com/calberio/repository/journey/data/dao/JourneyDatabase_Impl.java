/*
 * Builds the journey database that holds avoided lines and stops. createOpenHelper hands Room a
 * delegate that creates both tables, drops them on a destructive migration, and on open checks
 * that each table on disk matches what the DAOs expect. createInvalidationTracker registers both
 * tables so observers learn of writes. Each DAO getter creates its DAO on first use and returns
 * the same instance afterwards. clearAllTables empties both tables in one transaction, then
 * checkpoints and compacts the file.
 */
package com.calberio.repository.journey.data.dao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Room database of the lines and stops that journeys avoid, at schema version 3.
 */
public final class JourneyDatabase_Impl extends JourneyDatabase {
  /**
   * Volatile, so that the unsynchronized first check in the getter sees a DAO fully published by
   * another thread.
   */
  private volatile AvoidLineDao _avoidLineDao;
  private volatile AvoidStopDao _avoidStopDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Room compares this version with the one stored in the file to decide whether migrations must
    // run before opening.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // id is the primary key. operatorId and imageTimestamp are the only nullable columns,
        // which matches the validation below.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AvoidLine` (`id` TEXT NOT NULL, `operatorId` TEXT, `name` TEXT NOT NULL, `imageTimestamp` TEXT, `mode` TEXT NOT NULL, `lineColor` TEXT NOT NULL, `lineTextColor` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AvoidStop` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // This is Room's bookkeeping table. The value written into it is checked against the hash
        // passed to RoomOpenHelper when the file is opened later.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd8491f0d72f52e8eef57b2cc48807d79')");
      }

      // Runs when Room falls back to a destructive migration: both tables are dropped, then each
      // registered callback is notified in list order.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `AvoidLine`");
        _db.execSQL("DROP TABLE IF EXISTS `AvoidStop`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Called after the tables are first created, to forward the event to every registered
      // callback.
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
        // The database is stored and the invalidation tracker started before the callbacks run, so
        // a callback already sees an open, observed database.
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
        // Removes Room's full-text-search sync triggers before any migration step runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Compares each table as found on disk with its expected columns, types, nullability and
      // primary-key position. The first mismatch returns a failure naming the entity and giving
      // both descriptions.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsAvoidLine = new HashMap<String, TableInfo.Column>(7);
        // The arguments are column name, SQL type, the NOT NULL flag, and primary-key position: 1
        // for id, 0 for columns outside the key.
        _columnsAvoidLine.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvoidLine.put("operatorId", new TableInfo.Column("operatorId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvoidLine.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvoidLine.put("imageTimestamp", new TableInfo.Column("imageTimestamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvoidLine.put("mode", new TableInfo.Column("mode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvoidLine.put("lineColor", new TableInfo.Column("lineColor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvoidLine.put("lineTextColor", new TableInfo.Column("lineTextColor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Neither table declares foreign keys or indices, so both expected sets are empty.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAvoidLine = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAvoidLine = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAvoidLine = new TableInfo("AvoidLine", _columnsAvoidLine, _foreignKeysAvoidLine, _indicesAvoidLine);
        // Reads the table's actual definition from the open database so it can be compared field
        // by field.
        final TableInfo _existingAvoidLine = TableInfo.read(_db, "AvoidLine");
        if (! _infoAvoidLine.equals(_existingAvoidLine)) {
          return new RoomOpenHelper.ValidationResult(false, "AvoidLine(com.calberio.repository.journey.data.dao.AvoidLineDb).\n"
                  + " Expected:\n" + _infoAvoidLine + "\n"
                  + " Found:\n" + _existingAvoidLine);
        }
        final HashMap<String, TableInfo.Column> _columnsAvoidStop = new HashMap<String, TableInfo.Column>(2);
        _columnsAvoidStop.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAvoidStop.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAvoidStop = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAvoidStop = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAvoidStop = new TableInfo("AvoidStop", _columnsAvoidStop, _foreignKeysAvoidStop, _indicesAvoidStop);
        final TableInfo _existingAvoidStop = TableInfo.read(_db, "AvoidStop");
        if (! _infoAvoidStop.equals(_existingAvoidStop)) {
          return new RoomOpenHelper.ValidationResult(false, "AvoidStop(com.calberio.repository.journey.data.dao.AvoidStopDb).\n"
                  + " Expected:\n" + _infoAvoidStop + "\n"
                  + " Found:\n" + _existingAvoidStop);
        }
        // Reached only when both tables match their expected definitions.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "d8491f0d72f52e8eef57b2cc48807d79", "62bce16ad0b1d1b99aa0858075bf5ac0");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The configured factory builds the actual SQLite helper, and the callback above drives
    // creation, migration and validation.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Lists the tables whose writes notify observers. Both maps are empty because there are no
    // shadow tables or views to map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "AvoidLine","AvoidStop");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless main-thread queries were allowed, since deleting and
    // vacuuming block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Both deletes share one transaction, so a failure leaves both tables as they were.
      _db.execSQL("DELETE FROM `AvoidLine`");
      _db.execSQL("DELETE FROM `AvoidStop`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint moves the changes into the main database
      // file before it is compacted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public AvoidLineDao avoidLineDao() {
    // Double-checked locking: once the DAO exists, the fast path skips the lock. The second check
    // inside the lock stops two racing threads from each creating one.
    if (_avoidLineDao != null) {
      return _avoidLineDao;
    } else {
      synchronized(this) {
        if(_avoidLineDao == null) {
          _avoidLineDao = new AvoidLineDao_Impl(this);
        }
        return _avoidLineDao;
      }
    }
  }

  @Override
  public AvoidStopDao avoidStopDao() {
    // Same lazy, single-instance pattern as avoidLineDao, locking on this database object.
    if (_avoidStopDao != null) {
      return _avoidStopDao;
    } else {
      synchronized(this) {
        if(_avoidStopDao == null) {
          _avoidStopDao = new AvoidStopDao_Impl(this);
        }
        return _avoidStopDao;
      }
    }
  }
}
