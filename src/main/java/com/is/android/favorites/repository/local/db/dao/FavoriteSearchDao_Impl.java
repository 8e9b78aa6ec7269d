/*
 * Stores FavoriteSearch objects in the SQLite table searches through Room, mapping each object to
 * the columns favoriteId, localId, label, order and data, with data turned into a JSON string and
 * back by ISSearchTypeConverter. The constructor builds adapters and shared statements once, and
 * the write methods reuse them. Each write runs inside a database transaction that commits only if
 * setTransactionSuccessful is reached before endTransaction in the finally block. Reads either run
 * once on the calling thread, or return LiveData that reruns the same query whenever the
 * invalidation tracker reports a write to searches. List results are sorted by the order column,
 * ascending.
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

import com.is.android.favorites.repository.local.db.converter.ISSearchTypeConverter;
import com.is.android.favorites.repository.local.db.entity.FavoriteSearch;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Concrete FavoriteSearchDao backed by the given RoomDatabase; updateData is the only method that
 * hands work back to the superclass, and it does so inside a transaction opened here.
 */
@SuppressWarnings("unchecked")
public final class FavoriteSearchDao_Impl extends FavoriteSearchDao {
  /**
   * Database handle that all adapters, shared statements, transactions and queries in this class
   * run against.
   */
  private final RoomDatabase __db;

  /**
   * The insert uses INSERT OR REPLACE, so when a new row breaks a uniqueness constraint of the
   * table, the old conflicting row is removed and the insert still succeeds.
   */
  private final EntityInsertionAdapter<FavoriteSearch> __insertionAdapterOfFavoriteSearch;

  /**
   * Deletion matches on favoriteId alone; the other fields of the object passed in are never read.
   */
  private final EntityDeletionOrUpdateAdapter<FavoriteSearch> __deletionAdapterOfFavoriteSearch;

  /**
   * Update rewrites all five columns of the row whose favoriteId equals the object's own
   * favoriteId; UPDATE OR REPLACE removes any other row the new values would clash with on a
   * unique constraint.
   */
  private final EntityDeletionOrUpdateAdapter<FavoriteSearch> __updateAdapterOfFavoriteSearch;

  /**
   * Shared statements are compiled once and lent out through acquire/release; in SQLite "==" and
   * "=" compare the same way, so this statement and the next change the same rows for the same
   * arguments.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateOrderValue;

  private final SharedSQLiteStatement __preparedStmtOfUpdateOrder;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public FavoriteSearchDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFavoriteSearch = new EntityInsertionAdapter<FavoriteSearch>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `searches` (`favoriteId`,`localId`,`label`,`order`,`data`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavoriteSearch value) {
        // Placeholders 1 to 5 follow the column list in createQuery; each nullable string is bound
        // as SQL NULL when absent and as text otherwise.
        if (value.getFavoriteId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFavoriteId());
        }
        if (value.getLocalId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLocalId());
        }
        if (value.getLabel() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLabel());
        }
        // order is bound as an integer with no null branch, so its getter is always read for a
        // value.
        stmt.bindLong(4, value.getOrder());
        final String _tmp;
        // data is stored as the converter's JSON string; a null from the converter is stored as
        // SQL NULL.
        _tmp = ISSearchTypeConverter.toJsonISJourney(value.getData());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
      }
    };
    this.__deletionAdapterOfFavoriteSearch = new EntityDeletionOrUpdateAdapter<FavoriteSearch>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `searches` WHERE `favoriteId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavoriteSearch value) {
        // Only the key is bound, since the DELETE has a single placeholder.
        if (value.getFavoriteId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFavoriteId());
        }
      }
    };
    this.__updateAdapterOfFavoriteSearch = new EntityDeletionOrUpdateAdapter<FavoriteSearch>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `searches` SET `favoriteId` = ?,`localId` = ?,`label` = ?,`order` = ?,`data` = ? WHERE `favoriteId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavoriteSearch value) {
        if (value.getFavoriteId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFavoriteId());
        }
        if (value.getLocalId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLocalId());
        }
        if (value.getLabel() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLabel());
        }
        stmt.bindLong(4, value.getOrder());
        final String _tmp;
        _tmp = ISSearchTypeConverter.toJsonISJourney(value.getData());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        // Placeholder 6 is the WHERE key, bound again from the same getter, so the row is found by
        // its current favoriteId; a null id compares as favoriteId = NULL, which is never true in
        // SQL, so no row is updated.
        if (value.getFavoriteId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFavoriteId());
        }
      }
    };
    // Sets one row's order and reports how many rows changed; used by updateOrderValue.
    this.__preparedStmtOfUpdateOrderValue = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE searches SET `order` = ? WHERE favoriteId == ? ";
        return _query;
      }
    };
    // Same update as the previous statement, used by updateOrder, which discards the count.
    this.__preparedStmtOfUpdateOrder = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE searches SET `order` = ? WHERE `favoriteId` = ?";
        return _query;
      }
    };
    // Removes every row in searches; deleteAll returns how many rows went.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM searches";
        return _query;
      }
    };
    // Removes rows by favoriteId; a null argument matches nothing, because NULL = NULL is not true
    // in SQL.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM searches WHERE favoriteId = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(FavoriteSearch favoriteSearch) {
    // Room check that this blocking call is not made from inside a suspending transaction; it runs
    // before the transaction is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite rowid of the new row; with OR REPLACE a replaced row is deleted and
      // reinserted, so its rowid can change.
      long _result = __insertionAdapterOfFavoriteSearch.insertAndReturnId(favoriteSearch);
      // Marking success before endTransaction is what commits; if the insert throws, this line is
      // skipped and endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(List<FavoriteSearch> favoriteSearches) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All elements go in under one transaction. If the third of three items fails, the first two
      // are rolled back as well.
      __insertionAdapterOfFavoriteSearch.insert(favoriteSearches);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(FavoriteSearch favoriteSearch) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, which is discarded here; an object whose
      // favoriteId matches no row leaves the table unchanged.
      __deletionAdapterOfFavoriteSearch.handle(favoriteSearch);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(FavoriteSearch favoriteSearch) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Update count is discarded; an object with no matching row changes nothing and raises no
      // error.
      __updateAdapterOfFavoriteSearch.handle(favoriteSearch);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(List<FavoriteSearch> favoriteSearches) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the update once per element inside the one transaction, so the batch commits or rolls
      // back as a whole.
      __updateAdapterOfFavoriteSearch.handleMultiple(favoriteSearches);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateData(List<FavoriteSearch> favoriteSearches) {
    // Any writes the inherited updateData makes through this DAO open nested transactions that
    // join this outer one, so they commit together at endTransaction or are all rolled back.
    __db.beginTransaction();
    try {
      super.updateData(favoriteSearches);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateOrderValue(String favoriteId, int order) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is bound before the transaction opens and is released in finally even
    // on failure, so the next caller can reuse the compiled statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOrderValue.acquire();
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
      // Number of rows changed: 1 when one row has that favoriteId, and 0 for an unknown or null
      // id.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateOrderValue.release(_stmt);
    }
  }

  @Override
  public void updateOrder(String favoriteId, int order) {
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
      // Same update as updateOrderValue through its own shared statement; the row count is not
      // returned.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateOrder.release(_stmt);
    }
  }

  @Override
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Count of removed rows. For example, a table with 4 rows returns 4, and an empty table
      // returns 0.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteById(String favoriteId) {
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
      // Deletes any row with that favoriteId; when none exists the call still commits, with no
      // change.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public LiveData<List<FavoriteSearch>> fetchAllLive() {
    // The SQL and the zero-argument statement are set up once, and each LiveData refresh reruns
    // this same statement.
    final String _sql = "SELECT * FROM searches ORDER BY `order`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table list ["searches"] makes any committed write to searches trigger a rerun of call();
    // false means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"searches"}, false, new Callable<List<FavoriteSearch>>() {
      @Override
      public List<FavoriteSearch> call() throws Exception {
        // Cursor is opened on each rerun and closed in finally, while the pooled statement stays
        // alive for later reruns.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per query, before the row loop; a missing
          // column throws instead of reading the wrong position.
          final int _cursorIndexOfFavoriteId = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteId");
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          // Capacity is set from the row count; an empty table yields an empty list, never null.
          final List<FavoriteSearch> _result = new ArrayList<FavoriteSearch>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FavoriteSearch _item;
            _item = new FavoriteSearch();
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
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfData);
            // data is parsed back from JSON by the converter; what a NULL column becomes depends
            // on ISSearchTypeConverter.toISJourney.
            _item.setData(ISSearchTypeConverter.toISJourney(_tmp));
            _result.add(_item);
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

  @Override
  public LiveData<FavoriteSearch> fetchByIdLive(String webCode) {
    final String _sql = "SELECT * FROM searches WHERE favoriteId = ?";
    // The id is bound once at creation; every later refresh of this LiveData looks up that same
    // favoriteId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (webCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, webCode);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"searches"}, false, new Callable<FavoriteSearch>() {
      @Override
      public FavoriteSearch call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfFavoriteId = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteId");
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final FavoriteSearch _result;
          // Only the first row is mapped; when no row matches, observers receive null, for example
          // after the row is deleted.
          if(_cursor.moveToFirst()) {
            _result = new FavoriteSearch();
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
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfData);
            _result.setData(ISSearchTypeConverter.toISJourney(_tmp));
          } else {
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

  @Override
  public LiveData<FavoriteSearch> fetchLocalIdLive(String localId) {
    final String _sql = "SELECT * FROM searches WHERE localId = ?";
    // Same pattern as fetchByIdLive, keyed on localId; with no ORDER BY, SQLite decides which row
    // comes first if several rows share a localId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (localId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, localId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"searches"}, false, new Callable<FavoriteSearch>() {
      @Override
      public FavoriteSearch call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfFavoriteId = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteId");
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final FavoriteSearch _result;
          // Only the first matching row is used; no match delivers null to observers.
          if(_cursor.moveToFirst()) {
            _result = new FavoriteSearch();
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
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfData);
            _result.setData(ISSearchTypeConverter.toISJourney(_tmp));
          } else {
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

  @Override
  public List<FavoriteSearch> fetchAll() {
    final String _sql = "SELECT * FROM searches ORDER BY `order`";
    // The pooled statement is acquired for this one call and released in finally, after the cursor
    // is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The blocking check comes after the statement is prepared but before the query runs on the
    // calling thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFavoriteId = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteId");
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      // Same row mapping as fetchAllLive, run once; an empty table returns an empty list.
      final List<FavoriteSearch> _result = new ArrayList<FavoriteSearch>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FavoriteSearch _item;
        _item = new FavoriteSearch();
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
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfData);
        _item.setData(ISSearchTypeConverter.toISJourney(_tmp));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released after the cursor is closed, so the pooled statement is not reused while rows are
      // still being read.
      _statement.release();
    }
  }

  @Override
  public FavoriteSearch fetchById(String webCode) {
    final String _sql = "SELECT * FROM searches WHERE favoriteId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null webCode is bound as NULL; favoriteId = NULL is never true, so the method then returns
    // null.
    if (webCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, webCode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFavoriteId = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteId");
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final FavoriteSearch _result;
      // One row is expected per favoriteId here; only the first is read, and no match returns
      // null.
      if(_cursor.moveToFirst()) {
        _result = new FavoriteSearch();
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
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfData);
        _result.setData(ISSearchTypeConverter.toISJourney(_tmp));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public FavoriteSearch fetchLocalId(String localId) {
    final String _sql = "SELECT * FROM searches WHERE localId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null localId is bound as NULL, so the lookup matches nothing and returns null.
    if (localId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, localId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFavoriteId = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteId");
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final FavoriteSearch _result;
      // With several rows sharing the localId, the one SQLite returns first is mapped and the rest
      // are ignored.
      if(_cursor.moveToFirst()) {
        _result = new FavoriteSearch();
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
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfData);
        _result.setData(ISSearchTypeConverter.toISJourney(_tmp));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public FavoriteSearch fetchAt(Integer order) {
    // LIMIT 1 returns one row even when several share the same order value; which one is not
    // fixed, since there is no ORDER BY.
    final String _sql = "SELECT * FROM searches WHERE `order` = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The boxed order may be null, which binds NULL and matches no row; otherwise it is unboxed
    // and bound as a long, so order 2 binds 2.
    if (order == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, order);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFavoriteId = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteId");
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
      final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final FavoriteSearch _result;
      // No row at that position gives null. For example, asking for order 5 in a table whose order
      // values are 0 to 3 returns null.
      if(_cursor.moveToFirst()) {
        _result = new FavoriteSearch();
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
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfData);
        _result.setData(ISSearchTypeConverter.toISJourney(_tmp));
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
