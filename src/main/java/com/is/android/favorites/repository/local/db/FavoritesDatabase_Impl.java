/*
 * Builds the SQLite open helper for a Room database of four favorite tables, searches, places,
 * lines and schedules, and hands out one DAO implementation per table. createOpenHelper wires a
 * RoomOpenHelper whose delegate creates, drops and checks the tables at schema version 4, and
 * whose onOpen stores the open database and starts an invalidation tracker on the same four
 * tables. The layouts written by createAllTables and expected by onValidateSchema must agree
 * column for column, and the hash written into room_master_table must equal the first hash given
 * to RoomOpenHelper, or opening fails. The DAO getters each build their implementation once, on
 * first call, under this object's lock.
 */
package com.is.android.favorites.repository.local.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import com.is.android.favorites.repository.local.db.dao.FavoriteLineDao;
import com.is.android.favorites.repository.local.db.dao.FavoriteLineDao_Impl;
import com.is.android.favorites.repository.local.db.dao.FavoritePlaceDao;
import com.is.android.favorites.repository.local.db.dao.FavoritePlaceDao_Impl;
import com.is.android.favorites.repository.local.db.dao.FavoriteScheduleDao;
import com.is.android.favorites.repository.local.db.dao.FavoriteScheduleDao_Impl;
import com.is.android.favorites.repository.local.db.dao.FavoriteSearchDao;
import com.is.android.favorites.repository.local.db.dao.FavoriteSearchDao_Impl;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Room database of the favorites (favorites_local.db) at schema version 4.
 */
public final class FavoritesDatabase_Impl extends FavoritesDatabase {
  /**
   * Each DAO is cached after first use; volatile lets the unlocked null check in the getters see
   * an instance that another thread has fully built.
   */
  private volatile FavoriteSearchDao _favoriteSearchDao;
  private volatile FavoritePlaceDao _favoritePlaceDao;
  private volatile FavoriteLineDao _favoriteLineDao;
  private volatile FavoriteScheduleDao _favoriteScheduleDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(4) sets the schema version; when the file holds an older one, Room looks for a
    // migration and, lacking one, either fails or, if destructive fallback is allowed, calls
    // dropAllTables and then createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every table keys on favoriteId as its TEXT primary key and requires localId and order;
        // in searches, the unique index below also keeps two rows from sharing one localId.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `searches` (`favoriteId` TEXT NOT NULL, `localId` TEXT NOT NULL, `label` TEXT, `order` INTEGER NOT NULL, `data` TEXT, PRIMARY KEY(`favoriteId`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_searches_localId` ON `searches` (`localId`)");
        // places adds the type and picto columns and has no index on localId, so two places may
        // share one.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `places` (`favoriteId` TEXT NOT NULL, `localId` TEXT NOT NULL, `label` TEXT, `order` INTEGER NOT NULL, `data` TEXT, `type` TEXT, `picto` TEXT, PRIMARY KEY(`favoriteId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `lines` (`favoriteId` TEXT NOT NULL, `localId` TEXT NOT NULL, `label` TEXT, `order` INTEGER NOT NULL, `data` TEXT, PRIMARY KEY(`favoriteId`))");
        // schedules adds favoriteType, while lines keeps just the five columns shared by all
        // tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `schedules` (`favoriteId` TEXT NOT NULL, `localId` TEXT NOT NULL, `label` TEXT, `order` INTEGER NOT NULL, `data` TEXT, `favoriteType` TEXT, PRIMARY KEY(`favoriteId`))");
        // Room keeps a single row, id 42, in room_master_table; the identity hash stored there is
        // compared on each open with the first hash passed to RoomOpenHelper, and a mismatch stops
        // the open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1b7e9abc8993828bfae1b22c65480c7b')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the four favorite tables, leaving room_master_table for createAllTables to
        // overwrite through INSERT OR REPLACE.
        _db.execSQL("DROP TABLE IF EXISTS `searches`");
        _db.execSQL("DROP TABLE IF EXISTS `places`");
        _db.execSQL("DROP TABLE IF EXISTS `lines`");
        _db.execSQL("DROP TABLE IF EXISTS `schedules`");
        // Callbacks registered on the database builder learn of the destructive migration only
        // after all four tables are gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Runs after createAllTables on first creation, so registered callbacks see the fresh,
        // empty tables.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open handle first; internalInitInvalidationTracker then sets up tracking on
        // this same handle, and the builder's onOpen callbacks run last, once both are in place.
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
        // Removes FTS sync triggers before a migration; none of the four tables here is an FTS
        // table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each table is checked by building the expected TableInfo and comparing it with what
        // TableInfo.read finds in the file; the map capacity is the column count, 5 for searches.
        final HashMap<String, TableInfo.Column> _columnssearches = new HashMap<String, TableInfo.Column>(5);
        // The Column arguments are name, SQL type, not-null flag, primary key position and default
        // value: favoriteId is the first and only key column (1), every other column is outside
        // the key (0), and no column has a default.
        _columnssearches.put("favoriteId", new TableInfo.Column("favoriteId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnssearches.put("localId", new TableInfo.Column("localId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnssearches.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnssearches.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnssearches.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeyssearches = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicessearches = new HashSet<TableInfo.Index>(1);
        // Must match createAllTables exactly, with the name index_searches_localId, unique set to
        // true and localId as the only column; changing one side without the other makes
        // validation fail.
        _indicessearches.add(new TableInfo.Index("index_searches_localId", true, Arrays.asList("localId")));
        final TableInfo _infosearches = new TableInfo("searches", _columnssearches, _foreignKeyssearches, _indicessearches);
        final TableInfo _existingsearches = TableInfo.read(_db, "searches");
        // The first table that differs returns at once with a message naming the table, its entity
        // class and both layouts, so later tables are not checked; Room then refuses to open the
        // database with that message.
        if (! _infosearches.equals(_existingsearches)) {
          return new RoomOpenHelper.ValidationResult(false, "searches(com.is.android.favorites.repository.local.db.entity.FavoriteSearch).\n"
                  + " Expected:\n" + _infosearches + "\n"
                  + " Found:\n" + _existingsearches);
        }
        final HashMap<String, TableInfo.Column> _columnsplaces = new HashMap<String, TableInfo.Column>(7);
        _columnsplaces.put("favoriteId", new TableInfo.Column("favoriteId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsplaces.put("localId", new TableInfo.Column("localId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsplaces.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsplaces.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsplaces.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsplaces.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsplaces.put("picto", new TableInfo.Column("picto", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysplaces = new HashSet<TableInfo.ForeignKey>(0);
        // places expects no index, matching createAllTables, which creates one only for searches.
        final HashSet<TableInfo.Index> _indicesplaces = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoplaces = new TableInfo("places", _columnsplaces, _foreignKeysplaces, _indicesplaces);
        final TableInfo _existingplaces = TableInfo.read(_db, "places");
        if (! _infoplaces.equals(_existingplaces)) {
          return new RoomOpenHelper.ValidationResult(false, "places(com.is.android.favorites.repository.local.db.entity.FavoritePlace).\n"
                  + " Expected:\n" + _infoplaces + "\n"
                  + " Found:\n" + _existingplaces);
        }
        final HashMap<String, TableInfo.Column> _columnslines = new HashMap<String, TableInfo.Column>(5);
        _columnslines.put("favoriteId", new TableInfo.Column("favoriteId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnslines.put("localId", new TableInfo.Column("localId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnslines.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnslines.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnslines.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeyslines = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indiceslines = new HashSet<TableInfo.Index>(0);
        final TableInfo _infolines = new TableInfo("lines", _columnslines, _foreignKeyslines, _indiceslines);
        final TableInfo _existinglines = TableInfo.read(_db, "lines");
        if (! _infolines.equals(_existinglines)) {
          return new RoomOpenHelper.ValidationResult(false, "lines(com.is.android.favorites.repository.local.db.entity.FavoriteLine).\n"
                  + " Expected:\n" + _infolines + "\n"
                  + " Found:\n" + _existinglines);
        }
        // Six columns: the five shared ones plus the nullable favoriteType.
        final HashMap<String, TableInfo.Column> _columnsschedules = new HashMap<String, TableInfo.Column>(6);
        _columnsschedules.put("favoriteId", new TableInfo.Column("favoriteId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsschedules.put("localId", new TableInfo.Column("localId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsschedules.put("label", new TableInfo.Column("label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsschedules.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsschedules.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsschedules.put("favoriteType", new TableInfo.Column("favoriteType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysschedules = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesschedules = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoschedules = new TableInfo("schedules", _columnsschedules, _foreignKeysschedules, _indicesschedules);
        final TableInfo _existingschedules = TableInfo.read(_db, "schedules");
        if (! _infoschedules.equals(_existingschedules)) {
          return new RoomOpenHelper.ValidationResult(false, "schedules(com.is.android.favorites.repository.local.db.entity.FavoriteSchedule).\n"
                  + " Expected:\n" + _infoschedules + "\n"
                  + " Found:\n" + _existingschedules);
        }
        // Reached only when all four tables match what this class expects.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "1b7e9abc8993828bfae1b22c65480c7b", "72c10b28f3bf9c7ee1a767a7a5cc712b");
    // Uses the file name from the builder's configuration; a null name gives an in-memory
    // database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables and no views, so observers are keyed directly on the four table
    // names listed.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "searches","places","lines","schedules");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, since the deletes and the VACUUM below block on disk.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The four DELETEs run in one transaction, so either every table is emptied or, on a
      // failure, none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `searches`");
      _db.execSQL("DELETE FROM `places`");
      _db.execSQL("DELETE FROM `lines`");
      _db.execSQL("DELETE FROM `schedules`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Once the transaction ends, a full WAL checkpoint writes the deletions into the main file
      // and VACUUM shrinks it; VACUUM cannot run inside a transaction, so it is skipped while the
      // caller still holds an outer one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public FavoriteSearchDao favoriteJourneyDao() {
    // The first read avoids the lock once the DAO exists, and the second check under synchronized
    // keeps two threads from each building their own instance.
    if (_favoriteSearchDao != null) {
      return _favoriteSearchDao;
    } else {
      synchronized(this) {
        if(_favoriteSearchDao == null) {
          _favoriteSearchDao = new FavoriteSearchDao_Impl(this);
        }
        return _favoriteSearchDao;
      }
    }
  }

  @Override
  public FavoritePlaceDao favoritePlaceDao() {
    // Same one-instance scheme as favoriteJourneyDao, for FavoritePlaceDao_Impl.
    if (_favoritePlaceDao != null) {
      return _favoritePlaceDao;
    } else {
      synchronized(this) {
        if(_favoritePlaceDao == null) {
          _favoritePlaceDao = new FavoritePlaceDao_Impl(this);
        }
        return _favoritePlaceDao;
      }
    }
  }

  @Override
  public FavoriteLineDao favoriteLineDao() {
    // Same one-instance scheme, for FavoriteLineDao_Impl.
    if (_favoriteLineDao != null) {
      return _favoriteLineDao;
    } else {
      synchronized(this) {
        if(_favoriteLineDao == null) {
          _favoriteLineDao = new FavoriteLineDao_Impl(this);
        }
        return _favoriteLineDao;
      }
    }
  }

  @Override
  public FavoriteScheduleDao favoriteScheduleDao() {
    // Same one-instance scheme, for FavoriteScheduleDao_Impl.
    if (_favoriteScheduleDao != null) {
      return _favoriteScheduleDao;
    } else {
      synchronized(this) {
        if(_favoriteScheduleDao == null) {
          _favoriteScheduleDao = new FavoriteScheduleDao_Impl(this);
        }
        return _favoriteScheduleDao;
      }
    }
  }
}
