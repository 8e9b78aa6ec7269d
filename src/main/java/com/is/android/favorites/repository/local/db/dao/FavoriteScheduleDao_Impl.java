/*
 * Implements FavoriteScheduleDao on the schedules table. Writes bind six columns of a
 * FavoriteSchedule in fixed positions, and reads rebuild FavoriteSchedule objects field by field.
 * The data column carries an ISSchedule as JSON through ISScheduleTypeConverter, and favoriteType
 * is stored as text through EnumTypeConverter. Every write opens its own transaction on the shared
 * database handle and commits only when setTransactionSuccessful runs before endTransaction. The
 * list and single-row reads each come in a one-shot form and in a LiveData form that re-queries
 * whenever the schedules table is written.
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
import com.is.android.favorites.domain.schedule.ISSchedule;
import com.is.android.favorites.repository.local.db.converter.EnumTypeConverter;
import com.is.android.favorites.repository.local.db.converter.ISScheduleTypeConverter;
import com.is.android.favorites.repository.local.db.entity.FavoriteSchedule;
import com.is.android.favorites.repository.local.db.entity.FavoriteType;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implementation of the Data Access Object for {@link FavoriteSchedule} to manipulate data in database
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FavoriteScheduleDao_Impl extends FavoriteScheduleDao {
  // Database handle shared by all adapters, statements and queries in this class.
  private final RoomDatabase __db;

  // Uses INSERT OR REPLACE, so inserting a schedule that clashes with a stored row on a unique
  // constraint overwrites that row.
  private final EntityInsertionAdapter<FavoriteSchedule> __insertionAdapterOfFavoriteSchedule;
  // Matches rows on favoriteId only.
  private final EntityDeletionOrUpdateAdapter<FavoriteSchedule> __deletionAdapterOfFavoriteSchedule;
  // Rewrites all six columns of the row whose favoriteId equals the entity's.
  private final EntityDeletionOrUpdateAdapter<FavoriteSchedule> __updateAdapterOfFavoriteSchedule;
  // Compiled once and lent out through acquire. Each user must call release afterwards, or the
  // statement cannot be reused.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;
  private final SharedSQLiteStatement __preparedStmtOfUpdateOrder;
  // A separate pooled statement for updateOrderValue. Its SQL is equivalent to updateOrder's but
  // it is compiled and pooled on its own.
  private final SharedSQLiteStatement __preparedStmtOfUpdateOrderValue;

  // Only wires SQL text and binding code to the database handle; no query runs here.
  public FavoriteScheduleDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFavoriteSchedule = new EntityInsertionAdapter<FavoriteSchedule>(__db) {
      @Override
      public String createQuery() {
        // Slot positions used by bind: favoriteId 1, localId 2, label 3, order 4, data 5,
        // favoriteType 6.
        return "INSERT OR REPLACE INTO `schedules` (`favoriteId`,`localId`,`label`,`order`,`data`,`favoriteType`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavoriteSchedule value) {
        // Null strings are bound as explicit SQL NULLs; the same check guards every object column
        // below.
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
        // The order value is a primitive, so it is always written as an integer.
        stmt.bindLong(4, value.getOrder());
        // Serialises the ISSchedule to JSON. A null result stores NULL, which reads back as a null
        // data field.
        final String _tmpData = ISScheduleTypeConverter.toJsonISSchedule(value.getData());
        if (_tmpData == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmpData);
        }
        // The favorite type is stored as its string form and restored with
        // EnumTypeConverter.toFavoriteType.
        final String _tmpFavoriteType = EnumTypeConverter.toString(value.getFavoriteType());
        if (_tmpFavoriteType == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmpFavoriteType);
        }
      }
    };
    this.__deletionAdapterOfFavoriteSchedule = new EntityDeletionOrUpdateAdapter<FavoriteSchedule>(__db) {
      @Override
      public String createQuery() {
        // With a null favoriteId the bound key is NULL, which matches no row, so nothing is
        // deleted.
        return "DELETE FROM `schedules` WHERE `favoriteId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavoriteSchedule value) {
        if (value.getFavoriteId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFavoriteId());
        }
      }
    };
    this.__updateAdapterOfFavoriteSchedule = new EntityDeletionOrUpdateAdapter<FavoriteSchedule>(__db) {
      @Override
      public String createQuery() {
        // The row is located by favoriteId and keeps that id. OR REPLACE resolves any uniqueness
        // clash by removing the other row.
        return "UPDATE OR REPLACE `schedules` SET `favoriteId` = ?,`localId` = ?,`label` = ?,`order` = ?,`data` = ?,`favoriteType` = ? WHERE `favoriteId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavoriteSchedule value) {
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
        final String _tmpData = ISScheduleTypeConverter.toJsonISSchedule(value.getData());
        if (_tmpData == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmpData);
        }
        final String _tmpFavoriteType = EnumTypeConverter.toString(value.getFavoriteType());
        if (_tmpFavoriteType == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmpFavoriteType);
        }
        // Slot 7 is the WHERE key, taken from the same getter as slot 1, so the update always
        // targets the entity's current id.
        if (value.getFavoriteId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFavoriteId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears the entire schedules table, as there is no WHERE clause.
        final String _query = "DELETE FROM schedules";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM schedules WHERE favoriteId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateOrder = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Slot 1 is the new order and slot 2 the favoriteId.
        final String _query = "UPDATE schedules SET `order` = ? WHERE favoriteId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateOrderValue = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same effect as the updateOrder SQL, because SQLite's == compares like =.
        final String _query = "UPDATE schedules SET `order` = ? WHERE favoriteId == ? ";
        return _query;
      }
    };
  }

  // Returns the row id reported by insertAndReturnId. An exception before setTransactionSuccessful
  // makes endTransaction roll the insert back.
  @Override
  public long insert(final FavoriteSchedule entity) {
    // Throws when called from inside a coroutine-based Room transaction, which this blocking call
    // must not join.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfFavoriteSchedule.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // All rows go in under one transaction: one failing row undoes the whole batch, and an empty
  // list writes nothing.
  @Override
  public void insertAll(final List<FavoriteSchedule> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFavoriteSchedule.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes the row with the entity's favoriteId; the number removed is not returned.
  @Override
  public void delete(final FavoriteSchedule entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfFavoriteSchedule.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Changes only an existing row; a schedule whose id is not stored is not inserted.
  @Override
  public void update(final FavoriteSchedule entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfFavoriteSchedule.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // One transaction covers every entity in the list, so a failure undoes the updates already
  // applied to earlier entries.
  @Override
  public void updateAll(final List<FavoriteSchedule> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfFavoriteSchedule.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the superclass's updateData inside one outer transaction. The inner begin/end pairs of
  // the other methods join it, so the whole sequence commits or rolls back as one.
  @Override
  public void updateData(final List<FavoriteSchedule> list) {
    __db.beginTransaction();
    try {
      super.updateData(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the number of schedules removed, 0 when the table was already empty. The statement is
  // released after endTransaction even if the delete throws.
  @Override
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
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

  @Override
  public void deleteById(final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    // A null id becomes SQL NULL, which no favoriteId equals, so nothing is deleted.
    if (id == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, id);
    }
    __db.beginTransaction();
    try {
      // The deleted-row count is not needed, because the method returns void.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  // Returns how many rows took the new order, 0 for an unknown or null id. Example:
  // updateOrder("s1", 0) writes 0 into the order column of row s1.
  @Override
  public int updateOrder(final String favoriteId, final int order) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOrder.acquire();
    _stmt.bindLong(1, order);
    if (favoriteId == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, favoriteId);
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
  public List<FavoriteSchedule> fetchAll() {
    // ORDER BY without a direction sorts ascending, so the lowest order value comes first.
    final String _sql = "SELECT * FROM schedules ORDER BY `order`";
    // Pooled query object with no bind arguments, returned to the pool in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs synchronously on the caller's thread, with no cursor copy and no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
    // Looks up each column index once by name. A renamed or missing column throws here.
    final int _cursorIndexOfFavoriteId = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteId");
    final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
    final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
    final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
    final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
    final int _cursorIndexOfFavoriteType = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteType");
    // Presized from getCount. No rows gives an empty list, never null.
    final List<FavoriteSchedule> _result = new ArrayList<FavoriteSchedule>(_cursor.getCount());
    while(_cursor.moveToNext()) {
      final FavoriteSchedule _item;
      final String _tmpFavoriteId;
      _tmpFavoriteId = _cursor.getString(_cursorIndexOfFavoriteId);
      final String _tmpLocalId;
      _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
      final String _tmpLabel;
      _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
      final int _tmpOrder;
      _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
      final ISSchedule _tmpData;
      final String _tmpDataValue;
      // Checking for SQL NULL first means the JSON converter only ever receives real text.
      if (_cursor.isNull(_cursorIndexOfData)) {
        _tmpDataValue = null;
      } else {
        _tmpDataValue = _cursor.getString(_cursorIndexOfData);
      }
      _tmpData = _tmpDataValue == null ? null : ISScheduleTypeConverter.toISSchedule(_tmpDataValue);
      final FavoriteType _tmpFavoriteType;
      final String _tmpFavoriteTypeValue;
      if (_cursor.isNull(_cursorIndexOfFavoriteType)) {
        _tmpFavoriteTypeValue = null;
      } else {
        _tmpFavoriteTypeValue = _cursor.getString(_cursorIndexOfFavoriteType);
      }
      _tmpFavoriteType = _tmpFavoriteTypeValue == null ? null : EnumTypeConverter.toFavoriteType(_tmpFavoriteTypeValue);
      // Built through the no-argument constructor and filled field by field with setters.
      _item = new FavoriteSchedule();
      _item.setFavoriteId(_tmpFavoriteId);
      _item.setLocalId(_tmpLocalId);
      _item.setLabel(_tmpLabel);
      _item.setOrder(_tmpOrder);
      _item.setData(_tmpData);
      _item.setFavoriteType(_tmpFavoriteType);
      _result.add(_item);
    }
    return _result;
    } finally {
      // Runs whether the loop finishes or a converter throws, so the cursor and statement are
      // never left open.
      _cursor.close();
      _statement.release();
    }
  }

  // The LiveData runs the query when first observed and again after every write to schedules,
  // emitting a new list each time.
  @Override
  public LiveData<List<FavoriteSchedule>> fetchAllLive() {
    final String _sql = "SELECT * FROM schedules ORDER BY `order`";
    // Acquired once and kept for the lifetime of the LiveData, because every re-run reuses it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The string array names the table whose writes trigger a re-run; false means the query runs
    // without a surrounding transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"schedules"}, false, new Callable<List<FavoriteSchedule>>() {
      @Override
      public List<FavoriteSchedule> call() throws Exception {
        // Each run opens a fresh cursor on the same statement, and the finally block closes it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfFavoriteId = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteId");
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfFavoriteType = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteType");
          final List<FavoriteSchedule> _result = new ArrayList<FavoriteSchedule>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FavoriteSchedule _item;
            final String _tmpFavoriteId;
            _tmpFavoriteId = _cursor.getString(_cursorIndexOfFavoriteId);
            final String _tmpLocalId;
            _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
            final String _tmpLabel;
            _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            final ISSchedule _tmpData;
            final String _tmpDataValue;
            if (_cursor.isNull(_cursorIndexOfData)) {
              _tmpDataValue = null;
            } else {
              _tmpDataValue = _cursor.getString(_cursorIndexOfData);
            }
            _tmpData = _tmpDataValue == null ? null : ISScheduleTypeConverter.toISSchedule(_tmpDataValue);
            final FavoriteType _tmpFavoriteType;
            final String _tmpFavoriteTypeValue;
            if (_cursor.isNull(_cursorIndexOfFavoriteType)) {
              _tmpFavoriteTypeValue = null;
            } else {
              _tmpFavoriteTypeValue = _cursor.getString(_cursorIndexOfFavoriteType);
            }
            _tmpFavoriteType = _tmpFavoriteTypeValue == null ? null : EnumTypeConverter.toFavoriteType(_tmpFavoriteTypeValue);
            _item = new FavoriteSchedule();
            _item.setFavoriteId(_tmpFavoriteId);
            _item.setLocalId(_tmpLocalId);
            _item.setLabel(_tmpLabel);
            _item.setOrder(_tmpOrder);
            _item.setData(_tmpData);
            _item.setFavoriteType(_tmpFavoriteType);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Hands the statement back to the pool only when the callable is garbage-collected, since
        // re-runs can happen until then.
        _statement.release();
      }
    });
  }

  // Gives back the schedule with that favoriteId, or null if there is none. A null id binds NULL
  // and always yields null, and only the first matching row is read.
  @Override
  public FavoriteSchedule fetchById(final String id) {
    final String _sql = "SELECT * FROM schedules WHERE favoriteId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
    final int _cursorIndexOfFavoriteId = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteId");
    final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
    final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
    final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
    final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
    final int _cursorIndexOfFavoriteType = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteType");
    final FavoriteSchedule _result;
    // An empty result makes moveToFirst return false, which leads to the null result.
    if(_cursor.moveToFirst()) {
      final String _tmpFavoriteId;
      _tmpFavoriteId = _cursor.getString(_cursorIndexOfFavoriteId);
      final String _tmpLocalId;
      _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
      final String _tmpLabel;
      _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
      final int _tmpOrder;
      _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
      final ISSchedule _tmpData;
      final String _tmpDataValue;
      if (_cursor.isNull(_cursorIndexOfData)) {
        _tmpDataValue = null;
      } else {
        _tmpDataValue = _cursor.getString(_cursorIndexOfData);
      }
      _tmpData = _tmpDataValue == null ? null : ISScheduleTypeConverter.toISSchedule(_tmpDataValue);
      final FavoriteType _tmpFavoriteType;
      final String _tmpFavoriteTypeValue;
      if (_cursor.isNull(_cursorIndexOfFavoriteType)) {
        _tmpFavoriteTypeValue = null;
      } else {
        _tmpFavoriteTypeValue = _cursor.getString(_cursorIndexOfFavoriteType);
      }
      _tmpFavoriteType = _tmpFavoriteTypeValue == null ? null : EnumTypeConverter.toFavoriteType(_tmpFavoriteTypeValue);
      _result = new FavoriteSchedule();
      _result.setFavoriteId(_tmpFavoriteId);
      _result.setLocalId(_tmpLocalId);
      _result.setLabel(_tmpLabel);
      _result.setOrder(_tmpOrder);
      _result.setData(_tmpData);
      _result.setFavoriteType(_tmpFavoriteType);
    } else {
      _result = null;
    }
    return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The id is fixed when the LiveData is created. Any write to schedules, even to other rows,
  // re-runs the lookup, and the LiveData emits null while the row is missing.
  @Override
  public LiveData<FavoriteSchedule> fetchByIdLive(final String id) {
    final String _sql = "SELECT * FROM schedules WHERE favoriteId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"schedules"}, false, new Callable<FavoriteSchedule>() {
      @Override
      public FavoriteSchedule call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfFavoriteId = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteId");
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfFavoriteType = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteType");
          final FavoriteSchedule _result;
          if(_cursor.moveToFirst()) {
            final String _tmpFavoriteId;
            _tmpFavoriteId = _cursor.getString(_cursorIndexOfFavoriteId);
            final String _tmpLocalId;
            _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
            final String _tmpLabel;
            _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            final ISSchedule _tmpData;
            final String _tmpDataValue;
            if (_cursor.isNull(_cursorIndexOfData)) {
              _tmpDataValue = null;
            } else {
              _tmpDataValue = _cursor.getString(_cursorIndexOfData);
            }
            _tmpData = _tmpDataValue == null ? null : ISScheduleTypeConverter.toISSchedule(_tmpDataValue);
            final FavoriteType _tmpFavoriteType;
            final String _tmpFavoriteTypeValue;
            if (_cursor.isNull(_cursorIndexOfFavoriteType)) {
              _tmpFavoriteTypeValue = null;
            } else {
              _tmpFavoriteTypeValue = _cursor.getString(_cursorIndexOfFavoriteType);
            }
            _tmpFavoriteType = _tmpFavoriteTypeValue == null ? null : EnumTypeConverter.toFavoriteType(_tmpFavoriteTypeValue);
            _result = new FavoriteSchedule();
            _result.setFavoriteId(_tmpFavoriteId);
            _result.setLocalId(_tmpLocalId);
            _result.setLabel(_tmpLabel);
            _result.setOrder(_tmpOrder);
            _result.setData(_tmpData);
            _result.setFavoriteType(_tmpFavoriteType);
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

  // Sets the order through its own pooled statement and returns the count of changed rows, 0 for
  // an unknown or null id. The statement is released after the transaction ends, whether or not
  // the update succeeds.
  @Override
  public int updateOrderValue(final String favoriteId, final int order) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateOrderValue.acquire();
    _stmt.bindLong(1, order);
    if (favoriteId == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, favoriteId);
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
}
