/*
 * Builds and opens the Room database that holds the authentication_token table. createOpenHelper
 * wires up a RoomOpenHelper delegate that creates, drops, validates and reports the schema at
 * version 4, then hands it to the configured SQLite helper factory. The open callback records the
 * database and starts the invalidation tracker, which watches only authentication_token. dao
 * lazily builds one TokenDao_Impl shared by all callers. clearAllTables empties the table and then
 * compacts the file.
 */
package com.calberio.core.data.token;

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

public final class TokenDatabase_Impl extends TokenDatabase {
    /**
     * Volatile, so that the unlocked read in dao sees a fully built instance published by another
     * thread.
     */
    private volatile TokenDao _tokenDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // 4 is the schema version; the first hash string passed after the delegate is the same one
        // written into room_master_table in createAllTables.
        RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // access_token is the primary key and every column is NOT NULL; this must stay in
                // step with onValidateSchema and with the column list in TokenDao_Impl.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `authentication_token` (`access_token` TEXT NOT NULL, `refresh_token` TEXT NOT NULL, `expires_in` INTEGER NOT NULL, `scope` TEXT NOT NULL, `token_type` TEXT NOT NULL, `is_public` INTEGER NOT NULL, PRIMARY KEY(`access_token`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '477df3106b995d2a00677822e6aee502')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Registered callbacks are told only after the table has been dropped; mCallbacks
                // is null-checked in case none were registered.
                _db.execSQL("DROP TABLE IF EXISTS `authentication_token`");
                if (TokenDatabase_Impl.this.mCallbacks != null) {
                    int _size = TokenDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) TokenDatabase_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                if (TokenDatabase_Impl.this.mCallbacks != null) {
                    int _size = TokenDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) TokenDatabase_Impl.this.mCallbacks.get(_i)).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The database is stored and the invalidation tracker set up before user callbacks
                // run, so those callbacks can already use both.
                TokenDatabase_Impl.this.mDatabase = _db;
                TokenDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (TokenDatabase_Impl.this.mCallbacks != null) {
                    int _size = TokenDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) TokenDatabase_Impl.this.mCallbacks.get(_i)).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes full-text-search sync triggers before a migration runs.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Builds the expected table description: each column's SQL type, its NOT NULL
                // flag, and its primary-key position, which is 1 for access_token and 0 for the
                // rest.
                HashMap<String, TableInfo.Column> _columnsauthentication_token = new HashMap<>(6);
                _columnsauthentication_token.put("access_token", new TableInfo.Column("access_token", "TEXT", true, 1, null, 1));
                _columnsauthentication_token.put("refresh_token", new TableInfo.Column("refresh_token", "TEXT", true, 0, null, 1));
                _columnsauthentication_token.put("expires_in", new TableInfo.Column("expires_in", "INTEGER", true, 0, null, 1));
                _columnsauthentication_token.put("scope", new TableInfo.Column("scope", "TEXT", true, 0, null, 1));
                _columnsauthentication_token.put("token_type", new TableInfo.Column("token_type", "TEXT", true, 0, null, 1));
                _columnsauthentication_token.put("is_public", new TableInfo.Column("is_public", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysauthentication_token = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesauthentication_token = new HashSet<>(0);
                TableInfo _infoauthentication_token = new TableInfo("authentication_token", _columnsauthentication_token, _foreignKeysauthentication_token, _indicesauthentication_token);
                // The live table is read and compared; any difference in columns, foreign keys or
                // indices returns a failed result whose message shows both descriptions.
                TableInfo _existingauthentication_token = TableInfo.read(_db, "authentication_token");
                if (!_infoauthentication_token.equals(_existingauthentication_token)) {
                    return new RoomOpenHelper.ValidationResult(false, "authentication_token(com.calberio.core.data.token.model.TokenEntity).\n Expected:\n" + _infoauthentication_token + "\n Found:\n" + _existingauthentication_token);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "477df3106b995d2a00677822e6aee502", "75ce79f6a330e711ead46ecf84024de5");
        // The RoomOpenHelper becomes the SQLite callback, so the helper made by the factory calls
        // back into the delegate above on create, migration and open.
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openHelper).build();
        SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        // There are no shadow or view tables; only authentication_token is watched for changes.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "authentication_token");
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread, because the delete, the checkpoint and VACUUM all block.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `authentication_token`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Once the transaction has ended, a full WAL checkpoint runs; VACUUM runs only when no
            // outer transaction is still open, because SQLite refuses VACUUM inside a transaction.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public TokenDao dao() {
        TokenDao tokenDao;
        // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
        // check inside the lock stops two threads from each building one.
        if (this._tokenDao != null) {
            return this._tokenDao;
        }
        synchronized (this) {
            if (this._tokenDao == null) {
                this._tokenDao = new TokenDao_Impl(this);
            }
            tokenDao = this._tokenDao;
        }
        return tokenDao;
    }
}
