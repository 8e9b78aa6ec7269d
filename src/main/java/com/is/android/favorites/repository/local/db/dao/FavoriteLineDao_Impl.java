/*
 * Stores and reads favorite lines in the `lines` table, mapping each FavoriteLine to five columns,
 * with the line data kept as JSON text through ISLineTypeConverter. The constructor builds one
 * insertion adapter, a deletion and an update adapter that both match rows on favoriteId, and four
 * shared statements. Each write method opens its own transaction, runs one of these, marks it
 * successful and ends it in finally, and shared statements are released afterwards. Reads either
 * run once and return, or wrap the same query in LiveData that is recomputed whenever the `lines`
 * table changes.
 */
package com.is.android.favorites.repository.local.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.is.android.favorites.domain.ISLine;
import com.is.android.favorites.repository.local.db.converter.ISLineTypeConverter;
import com.is.android.favorites.repository.local.db.entity.FavoriteLine;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implementation of the Data Access Object for {@link FavoriteLine} to manipulate data in database
 */
@SuppressWarnings("unchecked")
public final class FavoriteLineDao_Impl extends FavoriteLineDao {
    /**
     * Database that every adapter, statement and query here is bound to; all transactions are
     * opened on it.
     */
    private final RoomDatabase __db;

    /**
     * Used by insert and insertAll; because the statement is INSERT OR REPLACE, a row that breaks
     * a uniqueness constraint is replaced instead of making the insert fail.
     */
    private final EntityInsertionAdapter<FavoriteLine> __insertionAdapterOfFavoriteLine;

    /**
     * Used by delete; only the entity's favoriteId is read, so the other fields of the passed
     * object do not affect which row goes.
     */
    private final EntityDeletionOrUpdateAdapter<FavoriteLine> __deletionAdapterOfFavoriteLine;

    /**
     * Used by update and updateAll; it rewrites every column of the row whose favoriteId matches
     * the entity's.
     */
    private final EntityDeletionOrUpdateAdapter<FavoriteLine> __updateAdapterOfFavoriteLine;

    /**
     * Reusable statement behind deleteAll; it takes no parameters.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * Reusable statement behind updateOrderValue; SQLite treats == like =, so it changes the same
     * rows updateOrder would.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateOrderValue;

    /**
     * Reusable statement behind deleteById, with the id as its only parameter.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteById;

    /**
     * Reusable statement behind updateOrder, with the order value first and the id second.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateOrder;

    /**
     * @param __db database
     */
    public FavoriteLineDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfFavoriteLine = new EntityInsertionAdapter<FavoriteLine>(__db) {
            @Override
            public String createQuery() {
                // The column list fixes the bind positions used below: 1 favoriteId, 2 localId, 3
                // label, 4 order, 5 data.
                return "INSERT OR REPLACE INTO `lines` (`favoriteId`,`localId`,`label`,`order`,`data`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, FavoriteLine entity) {
                // A null field is bound as SQL NULL instead of being passed to bindString; the
                // same pattern guards every nullable value in this class.
                if (entity.getFavoriteId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, entity.getFavoriteId());
                }
                if (entity.getLocalId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, entity.getLocalId());
                }
                if (entity.getLabel() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, entity.getLabel());
                }
                // The order is a primitive int, so it is always bound and never NULL.
                stmt.bindLong(4, entity.getOrder());
                // The line data goes in as its JSON text; if the converter gives null, column 5
                // gets SQL NULL.
                final String _tmp = ISLineTypeConverter.toJsonISLine(entity.getData());
                if (_tmp == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, _tmp);
                }
            }
        };
        this.__deletionAdapterOfFavoriteLine = new EntityDeletionOrUpdateAdapter<FavoriteLine>(__db) {
            @Override
            public String createQuery() {
                // Deletes by favoriteId alone; if no row matches, nothing is removed and no error
                // is raised.
                return "DELETE FROM `lines` WHERE `favoriteId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, FavoriteLine entity) {
                if (entity.getFavoriteId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, entity.getFavoriteId());
                }
            }
        };
        this.__updateAdapterOfFavoriteLine = new EntityDeletionOrUpdateAdapter<FavoriteLine>(__db) {
            @Override
            public String createQuery() {
                // Five SET values plus a sixth WHERE value; OR REPLACE means a constraint conflict
                // removes the clashing row instead of failing the update.
                return "UPDATE OR REPLACE `lines` SET `favoriteId` = ?,`localId` = ?,`label` = ?,`order` = ?,`data` = ? WHERE `favoriteId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, FavoriteLine entity) {
                if (entity.getFavoriteId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, entity.getFavoriteId());
                }
                if (entity.getLocalId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, entity.getLocalId());
                }
                if (entity.getLabel() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, entity.getLabel());
                }
                // The order is always bound, so an update sets it even when the caller only meant
                // to change other fields.
                stmt.bindLong(4, entity.getOrder());
                final String _tmp = ISLineTypeConverter.toJsonISLine(entity.getData());
                if (_tmp == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, _tmp);
                }
                // The sixth parameter selects the row; because it comes from the same entity as
                // parameter 1, an update can never change a row's favoriteId.
                if (entity.getFavoriteId() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, entity.getFavoriteId());
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Clears the table with no WHERE clause; the matching method returns how many rows
                // were removed.
                final String _query = "DELETE FROM lines";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateOrderValue = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Parameter 1 is the new order and parameter 2 the favoriteId, which is the order
                // the method binds them in.
                final String _query = "UPDATE lines SET `order` = ? WHERE favoriteId == ? ";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM lines WHERE favoriteId = ?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateOrder = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Same binding order as the statement above: new order first, then favoriteId.
                final String _query = "UPDATE lines SET `order` = ? WHERE favoriteId = ?";
                return _query;
            }
        };
    }

    /**
     * Returns the row id reported by the insertion adapter; if the insert throws,
     * setTransactionSuccessful is skipped and endTransaction rolls the change back.
     */
    @Override
    public long insert(final FavoriteLine entity) {
        // Rejects the call if a suspending (coroutine) transaction is open on this thread.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            long _result = __insertionAdapterOfFavoriteLine.insertAndReturnId(entity);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * The whole list goes in within one transaction, so a failure on any element also undoes the
     * rows inserted before it; an empty list writes nothing.
     */
    @Override
    public void insertAll(final List<FavoriteLine> list) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfFavoriteLine.insert(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * The row is found by the entity's favoriteId only, through the deletion adapter.
     */
    @Override
    public void delete(final FavoriteLine entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfFavoriteLine.handle(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * The row to rewrite is chosen by favoriteId; with no matching row nothing changes.
     */
    @Override
    public void update(final FavoriteLine entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfFavoriteLine.handle(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * All entities are updated inside one transaction, so either every update is kept or none is.
     */
    @Override
    public void updateAll(final List<FavoriteLine> list) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfFavoriteLine.handleMultiple(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Wraps the base method's deleteAll followed by insertAll in one outer transaction; the inner
     * transactions join it, so if the insert fails, the earlier delete is rolled back too and the
     * old rows remain.
     */
    @Override
    public void updateData(final List<FavoriteLine> list) {
        __db.beginTransaction();
        try {
            super.updateData(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Returns the number of rows removed, taken from executeUpdateDelete.
     */
    @Override
    public int deleteAll() {
        __db.assertNotSuspendingTransaction();
        // The shared statement is taken before the transaction and, in finally, handed back only
        // after endTransaction, so it is returned even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    /**
     * Returns the number of rows changed: 1 for an existing favoriteId and 0 when none matches. A
     * null id is bound as NULL, and `favoriteId == NULL` is never true in SQL, so that call always
     * returns 0.
     */
    @Override
    public int updateOrderValue(final String favoriteId, final int order) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOrderValue.acquire();
        int _argIndex = 1;
        // Position 1 is the order and position 2 the id, matching the placeholders in the shared
        // statement.
        _stmt.bindLong(_argIndex, order);
        _argIndex = 2;
        if (favoriteId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, favoriteId);
        }
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateOrderValue.release(_stmt);
        }
    }

    /**
     * The count of removed rows is dropped, so callers cannot tell whether the id existed; a null
     * id matches no row.
     */
    @Override
    public void deleteById(final String favoriteId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        int _argIndex = 1;
        if (favoriteId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, favoriteId);
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteById.release(_stmt);
        }
    }

    /**
     * Returns the changed row count; for example, updateOrder("a", 3) on a table that has row "a"
     * sets its order to 3 and returns 1.
     */
    @Override
    public int updateOrder(final String favoriteId, final int order) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOrder.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, order);
        _argIndex = 2;
        if (favoriteId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, favoriteId);
        }
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateOrder.release(_stmt);
        }
    }

    @Override
    public LiveData<List<FavoriteLine>> fetchAllLive() {
        // Rows come back sorted by order ascending, the same sort that fetchAll uses.
        final String _sql = "SELECT * FROM lines ORDER BY `order`";
        // The query is acquired once and reused for every recomputation of the LiveData, so it
        // cannot be released after a single run.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The LiveData watches only the `lines` table; any write to it makes the callable run
        // again and post a fresh list while the LiveData is observed. The false flag means the
        // query is not wrapped in a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"lines"}, false, new Callable<List<FavoriteLine>>() {
                    @Override
                    public List<FavoriteLine> call() throws Exception {
                        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                        try {
                            // Column positions are looked up by name once per query, so the loop
                            // does not depend on the column order of SELECT *; a missing column
                            // throws.
                            final int _cursorIndexOfFavoriteId = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteId");
                            final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
                            final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
                            final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
                            final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
                            // The list is sized from the row count, and an empty table gives an
                            // empty list rather than null.
                            final List<FavoriteLine> _result = new ArrayList<FavoriteLine>(_cursor.getCount());
                            while (_cursor.moveToNext()) {
                                final FavoriteLine _item;
                                _item = new FavoriteLine();
                                final String _tmpFavoriteId;
                                _tmpFavoriteId = _cursor.getString(_cursorIndexOfFavoriteId);
                                _item.setFavoriteId(_tmpFavoriteId);
                                final String _tmpLocalId;
                                _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
                                _item.setLocalId(_tmpLocalId);
                                final String _tmpLabel;
                                _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                                _item.setLabel(_tmpLabel);
                                final int _tmpOrder;
                                _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                                _item.setOrder(_tmpOrder);
                                final ISLine _tmpData;
                                // The data column is parsed back from JSON into an ISLine for each
                                // row.
                                _tmpData = ISLineTypeConverter.toISLine(_cursor.getString(_cursorIndexOfData));
                                _item.setData(_tmpData);
                                _result.add(_item);
                            }
                            return _result;
                        } finally {
                            _cursor.close();
                        }
                    }

                    // The shared query is released only when this callable is finalized, because
                    // each invalidation reruns it.
                    @Override
                    protected void finalize() {
                        _statement.release();
                    }
                });
    }

    /**
     * The id is bound once when the LiveData is built, so it keeps tracking that one favoriteId;
     * the LiveData holds null while no such row exists.
     */
    @Override
    public LiveData<FavoriteLine> fetchByIdLive(final String favoriteId) {
        final String _sql = "SELECT * FROM lines WHERE favoriteId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (favoriteId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, favoriteId);
        }
        return __db.getInvalidationTracker().createLiveData(new String[]{"lines"}, false, new Callable<FavoriteLine>() {
                    @Override
                    public FavoriteLine call() throws Exception {
                        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                        try {
                            final int _cursorIndexOfFavoriteId = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteId");
                            final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
                            final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
                            final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
                            final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
                            final FavoriteLine _result;
                            // Only the first row is read; if more rows share the id, the rest are
                            // ignored.
                            if (_cursor.moveToFirst()) {
                                _result = new FavoriteLine();
                                final String _tmpFavoriteId;
                                _tmpFavoriteId = _cursor.getString(_cursorIndexOfFavoriteId);
                                _result.setFavoriteId(_tmpFavoriteId);
                                final String _tmpLocalId;
                                _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
                                _result.setLocalId(_tmpLocalId);
                                final String _tmpLabel;
                                _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                                _result.setLabel(_tmpLabel);
                                final int _tmpOrder;
                                _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                                _result.setOrder(_tmpOrder);
                                final ISLine _tmpData;
                                _tmpData = ISLineTypeConverter.toISLine(_cursor.getString(_cursorIndexOfData));
                                _result.setData(_tmpData);
                            } else {
                                // No matching row gives null rather than an exception, so
                                // observers must handle a null value.
                                _result = null;
                            }
                            return _result;
                        } finally {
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
     * Runs once on the calling thread and returns a list sorted by order; the query and cursor are
     * both freed in finally.
     */
    @Override
    public List<FavoriteLine> fetchAll() {
        final String _sql = "SELECT * FROM lines ORDER BY `order`";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfFavoriteId = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteId");
            final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
            final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
            final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
            final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
            final List<FavoriteLine> _result = new ArrayList<FavoriteLine>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final FavoriteLine _item;
                _item = new FavoriteLine();
                final String _tmpFavoriteId;
                _tmpFavoriteId = _cursor.getString(_cursorIndexOfFavoriteId);
                _item.setFavoriteId(_tmpFavoriteId);
                final String _tmpLocalId;
                _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
                _item.setLocalId(_tmpLocalId);
                final String _tmpLabel;
                _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                _item.setLabel(_tmpLabel);
                final int _tmpOrder;
                _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                _item.setOrder(_tmpOrder);
                final ISLine _tmpData;
                _tmpData = ISLineTypeConverter.toISLine(_cursor.getString(_cursorIndexOfData));
                _item.setData(_tmpData);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            // Unlike the LiveData variants, this query is not reused, so it is released right
            // after the cursor closes.
            _statement.release();
        }
    }

    /**
     * Returns the row with the given favoriteId, or null if there is none; a null id is bound as
     * NULL, and `favoriteId = NULL` never matches, so it returns null.
     */
    @Override
    public FavoriteLine fetchById(final String favoriteId) {
        final String _sql = "SELECT * FROM lines WHERE favoriteId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (favoriteId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, favoriteId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfFavoriteId = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteId");
            final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
            final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
            final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
            final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
            final FavoriteLine _result;
            // As in fetchByIdLive, only the first matching row is turned into a FavoriteLine.
            if (_cursor.moveToFirst()) {
                _result = new FavoriteLine();
                final String _tmpFavoriteId;
                _tmpFavoriteId = _cursor.getString(_cursorIndexOfFavoriteId);
                _result.setFavoriteId(_tmpFavoriteId);
                final String _tmpLocalId;
                _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
                _result.setLocalId(_tmpLocalId);
                final String _tmpLabel;
                _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                _result.setLabel(_tmpLabel);
                final int _tmpOrder;
                _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                _result.setOrder(_tmpOrder);
                final ISLine _tmpData;
                _tmpData = ISLineTypeConverter.toISLine(_cursor.getString(_cursorIndexOfData));
                _result.setData(_tmpData);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
