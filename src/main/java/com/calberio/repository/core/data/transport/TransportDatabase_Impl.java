/*
 * Creates, opens and checks the SQLite schema of the transport Room database, and hands out its
 * three DAOs. createOpenHelper wires a RoomOpenHelper delegate that creates, drops, validates and
 * opens the disruptions, ignored_notifications and ignored_banner tables.
 * createInvalidationTracker lists the same three tables so that observers hear of their changes.
 * clearAllTables empties them in one transaction, and each DAO getter builds its DAO lazily, once
 * per database instance.
 */
package com.calberio.repository.core.data.transport;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import com.calberio.repository.core.data.transport.banners.IgnoredBannerDao;
import com.calberio.repository.core.data.transport.banners.IgnoredBannerDao_Impl;
import com.calberio.repository.core.data.transport.disruptions.DisruptionDao;
import com.calberio.repository.core.data.transport.disruptions.DisruptionDao_Impl;
import com.calberio.repository.core.data.transport.disruptions.IgnoredDisruptionDao;
import com.calberio.repository.core.data.transport.disruptions.IgnoredDisruptionDao_Impl;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Room database of the disruptions and of the dismissed disruptions and banners ("transport") at schema version 1.
 */
public final class TransportDatabase_Impl extends TransportDatabase {
  /**
   * volatile makes a DAO published inside the lock visible to the unlocked null checks in the
   * getters.
   */
  private volatile IgnoredBannerDao _ignoredBannerDao;
  private volatile DisruptionDao _disruptionDao;
  private volatile IgnoredDisruptionDao _ignoredDisruptionDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 is the schema version; RoomOpenHelper compares it, and the identity hash stored in
    // room_master_table, to choose between creating, migrating and validating.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // id is the primary key, all six columns are NOT NULL, and messages is kept as a single
        // TEXT value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `disruptions` (`level` TEXT NOT NULL, `id` TEXT NOT NULL, `operatorId` TEXT NOT NULL, `title` TEXT NOT NULL, `issueDate` TEXT NOT NULL, `messages` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Because of the cascade, deleting a disruption deletes its dismissal and changing its id
        // updates it, but SQLite enforces this only while foreign_keys is on, which onOpen sets.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ignored_notifications` (`disruptionId` TEXT NOT NULL, PRIMARY KEY(`disruptionId`), FOREIGN KEY(`disruptionId`) REFERENCES `disruptions`(`id`) ON UPDATE CASCADE ON DELETE CASCADE)");
        // Dismissed banners have no foreign key and do not depend on any other table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ignored_banner` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The single row holds the identity hash that RoomOpenHelper checks on later opens.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ccc52ae2672f7880b5274c53785329c6')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used for a destructive migration; the registered callbacks are told only after all three
        // tables are gone.
        _db.execSQL("DROP TABLE IF EXISTS `disruptions`");
        _db.execSQL("DROP TABLE IF EXISTS `ignored_notifications`");
        _db.execSQL("DROP TABLE IF EXISTS `ignored_banner`");
        // mCallbacks is null when no callback was registered with the builder.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Runs only when the database file is first created, after createAllTables.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set first, so that the invalidation tracker and the callbacks work on the
        // open database.
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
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
        // Each table is compared with what TableInfo.read finds in the file, and the first
        // mismatch fails the open with the expected and found tables in the message. The fourth
        // Column argument is the column's position in the primary key, with 0 meaning none: id is
        // 1 and the other columns are 0.
        final HashMap<String, TableInfo.Column> _columnsdisruptions = new HashMap<String, TableInfo.Column>(6);
        _columnsdisruptions.put("level", new TableInfo.Column("level", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsdisruptions.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsdisruptions.put("operatorId", new TableInfo.Column("operatorId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsdisruptions.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsdisruptions.put("issueDate", new TableInfo.Column("issueDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsdisruptions.put("messages", new TableInfo.Column("messages", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysdisruptions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesdisruptions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infodisruptions = new TableInfo("disruptions", _columnsdisruptions, _foreignKeysdisruptions, _indicesdisruptions);
        final TableInfo _existingdisruptions = TableInfo.read(_db, "disruptions");
        if (! _infodisruptions.equals(_existingdisruptions)) {
          return new RoomOpenHelper.ValidationResult(false, "disruptions(com.calberio.repository.core.data.transport.disruptions.DbDisruption).\n"
                  + " Expected:\n" + _infodisruptions + "\n"
                  + " Found:\n" + _existingdisruptions);
        }
        final HashMap<String, TableInfo.Column> _columnsignored_notifications = new HashMap<String, TableInfo.Column>(1);
        _columnsignored_notifications.put("disruptionId", new TableInfo.Column("disruptionId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysignored_notifications = new HashSet<TableInfo.ForeignKey>(1);
        // The arguments are the referenced table, the ON DELETE and ON UPDATE actions, then the
        // child and parent columns.
        _foreignKeysignored_notifications.add(new TableInfo.ForeignKey("disruptions", "CASCADE", "CASCADE",Arrays.asList("disruptionId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesignored_notifications = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoignored_notifications = new TableInfo("ignored_notifications", _columnsignored_notifications, _foreignKeysignored_notifications, _indicesignored_notifications);
        final TableInfo _existingignored_notifications = TableInfo.read(_db, "ignored_notifications");
        if (! _infoignored_notifications.equals(_existingignored_notifications)) {
          return new RoomOpenHelper.ValidationResult(false, "ignored_notifications(com.calberio.repository.core.data.transport.disruptions.IgnoredDisruptionNotification).\n"
                  + " Expected:\n" + _infoignored_notifications + "\n"
                  + " Found:\n" + _existingignored_notifications);
        }
        final HashMap<String, TableInfo.Column> _columnsignored_banner = new HashMap<String, TableInfo.Column>(1);
        _columnsignored_banner.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysignored_banner = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesignored_banner = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoignored_banner = new TableInfo("ignored_banner", _columnsignored_banner, _foreignKeysignored_banner, _indicesignored_banner);
        final TableInfo _existingignored_banner = TableInfo.read(_db, "ignored_banner");
        if (! _infoignored_banner.equals(_existingignored_banner)) {
          return new RoomOpenHelper.ValidationResult(false, "ignored_banner(com.calberio.repository.core.data.transport.banners.IgnoredBanner).\n"
                  + " Expected:\n" + _infoignored_banner + "\n"
                  + " Found:\n" + _existingignored_banner);
        }
        // All three tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "ccc52ae2672f7880b5274c53785329c6", "3a855613d04573d996b5da0a6a9f1fc0");
    // The helper opens the file named in the configuration; a null name gives an in-memory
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
    // No table has FTS shadow tables, and there are no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Changes to these three tables notify the queries that observe them.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "disruptions","ignored_notifications","ignored_banner");
  }

  @Override
  public void clearAllTables() {
    // The assertion throws when the call is made on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // Deferring foreign keys needs API 21; older devices turn foreign keys off for the whole clear
    // instead.
    boolean _supportsDeferForeignKeys = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        // Deferred checks run only at commit, so the deletions below may break references in
        // between.
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // Dismissals are deleted first, before the disruptions they refer to.
      _db.execSQL("DELETE FROM `ignored_notifications`");
      _db.execSQL("DELETE FROM `disruptions`");
      _db.execSQL("DELETE FROM `ignored_banner`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction rolls back every deletion when setTransactionSuccessful was not reached.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // A full WAL checkpoint writes the cleared pages back into the main file, and VACUUM then
      // shrinks it; VACUUM cannot run inside a transaction, hence the check.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public IgnoredBannerDao ignoredBannersDao() {
    // Double-checked locking: once the DAO is set no lock is taken, and the synchronized block
    // makes sure only one instance is ever built.
    if (_ignoredBannerDao != null) {
      return _ignoredBannerDao;
    } else {
      synchronized(this) {
        if(_ignoredBannerDao == null) {
          _ignoredBannerDao = new IgnoredBannerDao_Impl(this);
        }
        return _ignoredBannerDao;
      }
    }
  }

  @Override
  public DisruptionDao disruptionsDao() {
    // Same pattern as ignoredBannersDao, for the disruptions DAO.
    if (_disruptionDao != null) {
      return _disruptionDao;
    } else {
      synchronized(this) {
        if(_disruptionDao == null) {
          _disruptionDao = new DisruptionDao_Impl(this);
        }
        return _disruptionDao;
      }
    }
  }

  @Override
  public IgnoredDisruptionDao ignoredDisruptionsDao() {
    // Same pattern again, for the DAO of the dismissed disruptions.
    if (_ignoredDisruptionDao != null) {
      return _ignoredDisruptionDao;
    } else {
      synchronized(this) {
        if(_ignoredDisruptionDao == null) {
          _ignoredDisruptionDao = new IgnoredDisruptionDao_Impl(this);
        }
        return _ignoredDisruptionDao;
      }
    }
  }
}
