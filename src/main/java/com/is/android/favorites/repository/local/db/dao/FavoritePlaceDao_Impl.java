/*
 * Implements FavoritePlaceDao on the places table. Writes bind each FavoritePlace field to a fixed
 * SQL parameter position, and reads rebuild FavoritePlace objects column by column. The data
 * column holds an ISPlace as JSON through ISPlaceTypeConverter, while type and picto are kept as
 * text through EnumTypeConverter and mapped back on read. Every write opens its own transaction on
 * the shared database handle. Cursors are always closed in a finally block, and pooled statements
 * go back to their pool there too, except the ones held by LiveData queries, which stay alive as
 * long as their callable.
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
import com.is.android.favorites.domain.ISPlace;
import com.is.android.favorites.repository.local.db.converter.EnumTypeConverter;
import com.is.android.favorites.repository.local.db.converter.ISPlaceTypeConverter;
import com.is.android.favorites.repository.local.db.entity.FavoritePlace;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implementation of the Data Access Object for {@link FavoritePlace} to manipulate data in database
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FavoritePlaceDao_Impl extends FavoritePlaceDao {
  // Shared database handle; every method here uses it for transactions, queries or invalidation
  // tracking.
  private final RoomDatabase __db;

  // Writes all seven columns with INSERT OR REPLACE, so a row that clashes with an existing one on
  // a unique constraint replaces it instead of failing. Re-inserting a favorite therefore
  // overwrites the stored copy.
  private final EntityInsertionAdapter<FavoritePlace> __insertionAdapterOfFavoritePlace;
  // Removes a row by favoriteId alone; the other fields of the passed entity play no part.
  private final EntityDeletionOrUpdateAdapter<FavoritePlace> __deletionAdapterOfFavoritePlace;
  // Rewrites every column of the row whose favoriteId equals the entity's own favoriteId.
  private final EntityDeletionOrUpdateAdapter<FavoritePlace> __updateAdapterOfFavoritePlace;
  // Each shared statement is compiled once and reused: acquire hands it out and release gives it
  // back. The caller must release it after use so the next call can have it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;
  private final SharedSQLiteStatement __preparedStmtOfUpdateOrder;

  // Builds the adapters and shared statements once per DAO. Each one only supplies its SQL through
  // createQuery and its binding logic, and nothing touches the database until a DAO method uses
  // it.
  public FavoritePlaceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFavoritePlace = new EntityInsertionAdapter<FavoritePlace>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes the slots that bind uses below: favoriteId 1, localId 2, label 3,
        // order 4, data 5, type 6, picto 7.
        return "INSERT OR REPLACE INTO `places` (`favoriteId`,`localId`,`label`,`order`,`data`,`type`,`picto`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavoritePlace value) {
        // Every object-valued slot gets an explicit SQL NULL when the field is null, because the
        // string binder needs a real value; the same pattern repeats for each nullable column.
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
        // Order comes from a primitive getter, so it is always bound as an integer and can never
        // be NULL.
        stmt.bindLong(4, value.getOrder());
        // The ISPlace is turned into JSON text before binding. A null result leaves the data
        // column NULL, which the fetch methods read back as a null data field.
        final String _tmpData = ISPlaceTypeConverter.toJsonISPlace(value.getData());
        if (_tmpData == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmpData);
        }
        // The place type is stored as its string form; the fetch methods map it back with
        // EnumTypeConverter.toISPlace.
        final String _tmpType = EnumTypeConverter.toString(value.getType());
        if (_tmpType == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmpType);
        }
        // The picto icon uses the same string mapping and is read back with toFavoriteIcon.
        final String _tmpPicto = EnumTypeConverter.toString(value.getPicto());
        if (_tmpPicto == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmpPicto);
        }
      }
    };
    this.__deletionAdapterOfFavoritePlace = new EntityDeletionOrUpdateAdapter<FavoritePlace>(__db) {
      @Override
      public String createQuery() {
        // The key comes from getFavoriteId. A null id binds NULL, and because NULL never equals
        // anything in SQL, such an entity deletes no row.
        return "DELETE FROM `places` WHERE `favoriteId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavoritePlace value) {
        if (value.getFavoriteId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getFavoriteId());
        }
      }
    };
    this.__updateAdapterOfFavoritePlace = new EntityDeletionOrUpdateAdapter<FavoritePlace>(__db) {
      @Override
      public String createQuery() {
        // favoriteId appears in both SET and WHERE, so the row is found by the entity's id and
        // keeps that same id. With OR REPLACE, a uniqueness clash with another row removes that
        // other row instead of aborting the update.
        return "UPDATE OR REPLACE `places` SET `favoriteId` = ?,`localId` = ?,`label` = ?,`order` = ?,`data` = ?,`type` = ?,`picto` = ? WHERE `favoriteId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavoritePlace value) {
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
        final String _tmpData = ISPlaceTypeConverter.toJsonISPlace(value.getData());
        if (_tmpData == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmpData);
        }
        final String _tmpType = EnumTypeConverter.toString(value.getType());
        if (_tmpType == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmpType);
        }
        final String _tmpPicto = EnumTypeConverter.toString(value.getPicto());
        if (_tmpPicto == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmpPicto);
        }
        // Slot 8 is the WHERE key. It is bound from the same getter as slot 1, so the lookup key
        // and the written id are always equal.
        if (value.getFavoriteId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFavoriteId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so this clears the whole places table.
        final String _query = "DELETE FROM places";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM places WHERE favoriteId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateOrder = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Slot 1 is the new order and slot 2 the favoriteId, which matches the bind calls in
        // updateOrder.
        final String _query = "UPDATE places SET `order` = ? WHERE favoriteId = ?";
        return _query;
      }
    };
  }

  // Returns the SQLite row id that insertAndReturnId reports. The insert commits only if
  // setTransactionSuccessful runs before endTransaction, so an exception in between rolls it back.
  @Override
  public long insert(final FavoritePlace entity) {
    // Throws if the caller is inside a coroutine-based Room transaction, which this blocking call
    // must not join.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfFavoritePlace.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<FavoritePlace> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFavoritePlace.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the row matching the entity's favoriteId. The adapter's count of removed rows is not
  // returned.
  @Override
  public void delete(final FavoritePlace entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfFavoritePlace.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates the row with the entity's favoriteId. If no row has that id, nothing changes and no
  // row is inserted.
  @Override
  public void update(final FavoritePlace entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfFavoritePlace.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the update statement once per entity inside one transaction, so a failure part way
  // through also undoes the rows updated before it.
  @Override
  public void updateAll(final List<FavoritePlace> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfFavoritePlace.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Wraps the superclass's updateData in one transaction so everything it writes commits or rolls
  // back together. The begin/end pairs opened by the other DAO methods nest inside this outer
  // transaction, and the outer endTransaction decides the outcome.
  @Override
  public void updateData(final List<FavoritePlace> list) {
    __db.beginTransaction();
    try {
      super.updateData(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns how many rows were removed, 0 on an empty table. The statement is acquired before the
  // transaction and released after endTransaction in the finally block, so it returns to the pool
  // even when the delete throws.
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
    // A null id binds NULL; since favoriteId = NULL is never true in SQL, the call then deletes
    // nothing.
    if (id == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, id);
    }
    __db.beginTransaction();
    try {
      // The count of deleted rows is dropped because this method returns void.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  // Returns the number of rows changed, 0 when no row has that favoriteId or the id is null.
  // Example: updateOrder("a", 3) binds 3 to slot 1 and "a" to slot 2, setting that row's order to
  // 3.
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

  // Reads every place sorted by ascending order and rebuilds one FavoritePlace per row. SQL leaves
  // the relative order of rows with equal order values undefined.
  @Override
  public List<FavoritePlace> fetchAll() {
    final String _sql = "SELECT * FROM places ORDER BY `order` ASC";
    // Takes a pooled query object with zero bind arguments; the finally block below returns it to
    // the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread. The false argument asks Room not to copy the cursor, and the
    // null argument passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
    // Column positions are looked up by name once, before the loop. A missing column throws here
    // instead of letting the loop read a wrong index.
    final int _cursorIndexOfFavoriteId = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteId");
    final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
    final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
    final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
    final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
    final int _cursorIndexOfPicto = CursorUtil.getColumnIndexOrThrow(_cursor, "picto");
    // getCount presizes the list to the row count, so an empty table yields an empty list, never
    // null.
    final List<FavoritePlace> _result = new ArrayList<FavoritePlace>(_cursor.getCount());
    while(_cursor.moveToNext()) {
      final FavoritePlace _item;
      final String _tmpFavoriteId;
      _tmpFavoriteId = _cursor.getString(_cursorIndexOfFavoriteId);
      final String _tmpLocalId;
      _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
      final String _tmpLabel;
      _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
      final int _tmpOrder;
      _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
      final ISPlace _tmpData;
      final String _tmpDataValue;
      // Each converted column is checked for SQL NULL first, so a converter only ever sees real
      // text and a NULL column becomes a null field.
      if (_cursor.isNull(_cursorIndexOfData)) {
        _tmpDataValue = null;
      } else {
        _tmpDataValue = _cursor.getString(_cursorIndexOfData);
      }
      _tmpData = _tmpDataValue == null ? null : ISPlaceTypeConverter.toISPlace(_tmpDataValue);
      final ISPlace.Type _tmpType;
      final String _tmpTypeValue;
      if (_cursor.isNull(_cursorIndexOfType)) {
        _tmpTypeValue = null;
      } else {
        _tmpTypeValue = _cursor.getString(_cursorIndexOfType);
      }
      _tmpType = _tmpTypeValue == null ? null : EnumTypeConverter.toISPlace(_tmpTypeValue);
      final FavoritePlace.Icon _tmpPicto;
      final String _tmpPictoValue;
      if (_cursor.isNull(_cursorIndexOfPicto)) {
        _tmpPictoValue = null;
      } else {
        _tmpPictoValue = _cursor.getString(_cursorIndexOfPicto);
      }
      _tmpPicto = _tmpPictoValue == null ? null : EnumTypeConverter.toFavoriteIcon(_tmpPictoValue);
      // The entity is built with its no-argument constructor and then filled through setters.
      _item = new FavoritePlace();
      _item.setFavoriteId(_tmpFavoriteId);
      _item.setLocalId(_tmpLocalId);
      _item.setLabel(_tmpLabel);
      _item.setOrder(_tmpOrder);
      _item.setData(_tmpData);
      _item.setType(_tmpType);
      _item.setPicto(_tmpPicto);
      _result.add(_item);
    }
    return _result;
    } finally {
      // The cursor is closed and the statement released even when a converter throws part way
      // through the loop.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns a LiveData that runs the query when observed and again whenever the invalidation
  // tracker reports a write to places. Each run builds a fresh list the same way fetchAll does.
  @Override
  public LiveData<List<FavoritePlace>> fetchAllLive() {
    final String _sql = "SELECT * FROM places ORDER BY `order` ASC";
    // This statement is acquired once and reused by every re-run of the callable, so it cannot be
    // released after a single query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false argument means the query is not wrapped in a transaction. The table array tells
    // the tracker which writes should trigger a re-run.
    return __db.getInvalidationTracker().createLiveData(new String[]{"places"}, false, new Callable<List<FavoritePlace>>() {
      @Override
      public List<FavoritePlace> call() throws Exception {
        // Only the cursor is closed after each run; the statement stays bound for the next one.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfFavoriteId = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteId");
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfPicto = CursorUtil.getColumnIndexOrThrow(_cursor, "picto");
          final List<FavoritePlace> _result = new ArrayList<FavoritePlace>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FavoritePlace _item;
            final String _tmpFavoriteId;
            _tmpFavoriteId = _cursor.getString(_cursorIndexOfFavoriteId);
            final String _tmpLocalId;
            _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
            final String _tmpLabel;
            _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            final ISPlace _tmpData;
            final String _tmpDataValue;
            if (_cursor.isNull(_cursorIndexOfData)) {
              _tmpDataValue = null;
            } else {
              _tmpDataValue = _cursor.getString(_cursorIndexOfData);
            }
            _tmpData = _tmpDataValue == null ? null : ISPlaceTypeConverter.toISPlace(_tmpDataValue);
            final ISPlace.Type _tmpType;
            final String _tmpTypeValue;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpTypeValue = null;
            } else {
              _tmpTypeValue = _cursor.getString(_cursorIndexOfType);
            }
            _tmpType = _tmpTypeValue == null ? null : EnumTypeConverter.toISPlace(_tmpTypeValue);
            final FavoritePlace.Icon _tmpPicto;
            final String _tmpPictoValue;
            if (_cursor.isNull(_cursorIndexOfPicto)) {
              _tmpPictoValue = null;
            } else {
              _tmpPictoValue = _cursor.getString(_cursorIndexOfPicto);
            }
            _tmpPicto = _tmpPictoValue == null ? null : EnumTypeConverter.toFavoriteIcon(_tmpPictoValue);
            _item = new FavoritePlace();
            _item.setFavoriteId(_tmpFavoriteId);
            _item.setLocalId(_tmpLocalId);
            _item.setLabel(_tmpLabel);
            _item.setOrder(_tmpOrder);
            _item.setData(_tmpData);
            _item.setType(_tmpType);
            _item.setPicto(_tmpPicto);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled statement goes back only when the callable itself is garbage-collected, since
      // the LiveData may re-run the query at any time until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns the place with the given favoriteId, or null when no row matches. A null id binds NULL
  // and so always yields null. If several rows matched, only the first would be read.
  @Override
  public FavoritePlace fetchById(final String id) {
    final String _sql = "SELECT * FROM places WHERE favoriteId = ?";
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
    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
    final int _cursorIndexOfPicto = CursorUtil.getColumnIndexOrThrow(_cursor, "picto");
    final FavoritePlace _result;
    // moveToFirst is false on an empty result, and that case leads to the null return below.
    if(_cursor.moveToFirst()) {
      final String _tmpFavoriteId;
      _tmpFavoriteId = _cursor.getString(_cursorIndexOfFavoriteId);
      final String _tmpLocalId;
      _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
      final String _tmpLabel;
      _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
      final int _tmpOrder;
      _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
      final ISPlace _tmpData;
      final String _tmpDataValue;
      if (_cursor.isNull(_cursorIndexOfData)) {
        _tmpDataValue = null;
      } else {
        _tmpDataValue = _cursor.getString(_cursorIndexOfData);
      }
      _tmpData = _tmpDataValue == null ? null : ISPlaceTypeConverter.toISPlace(_tmpDataValue);
      final ISPlace.Type _tmpType;
      final String _tmpTypeValue;
      if (_cursor.isNull(_cursorIndexOfType)) {
        _tmpTypeValue = null;
      } else {
        _tmpTypeValue = _cursor.getString(_cursorIndexOfType);
      }
      _tmpType = _tmpTypeValue == null ? null : EnumTypeConverter.toISPlace(_tmpTypeValue);
      final FavoritePlace.Icon _tmpPicto;
      final String _tmpPictoValue;
      if (_cursor.isNull(_cursorIndexOfPicto)) {
        _tmpPictoValue = null;
      } else {
        _tmpPictoValue = _cursor.getString(_cursorIndexOfPicto);
      }
      _tmpPicto = _tmpPictoValue == null ? null : EnumTypeConverter.toFavoriteIcon(_tmpPictoValue);
      _result = new FavoritePlace();
      _result.setFavoriteId(_tmpFavoriteId);
      _result.setLocalId(_tmpLocalId);
      _result.setLabel(_tmpLabel);
      _result.setOrder(_tmpOrder);
      _result.setData(_tmpData);
      _result.setType(_tmpType);
      _result.setPicto(_tmpPicto);
    } else {
      _result = null;
    }
    return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The id is bound once, before the LiveData is built, so every re-run looks up the same
  // favorite. The LiveData emits null while that row is absent, and a fresh object after any write
  // to places, even one that touches other rows.
  @Override
  public LiveData<FavoritePlace> fetchByIdLive(final String id) {
    final String _sql = "SELECT * FROM places WHERE favoriteId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    // Reacts to the whole places table rather than to the single row, so writes to other places
    // also trigger a re-query.
    return __db.getInvalidationTracker().createLiveData(new String[]{"places"}, false, new Callable<FavoritePlace>() {
      @Override
      public FavoritePlace call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfFavoriteId = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteId");
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfPicto = CursorUtil.getColumnIndexOrThrow(_cursor, "picto");
          final FavoritePlace _result;
          if(_cursor.moveToFirst()) {
            final String _tmpFavoriteId;
            _tmpFavoriteId = _cursor.getString(_cursorIndexOfFavoriteId);
            final String _tmpLocalId;
            _tmpLocalId = _cursor.getString(_cursorIndexOfLocalId);
            final String _tmpLabel;
            _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            final ISPlace _tmpData;
            final String _tmpDataValue;
            if (_cursor.isNull(_cursorIndexOfData)) {
              _tmpDataValue = null;
            } else {
              _tmpDataValue = _cursor.getString(_cursorIndexOfData);
            }
            _tmpData = _tmpDataValue == null ? null : ISPlaceTypeConverter.toISPlace(_tmpDataValue);
            final ISPlace.Type _tmpType;
            final String _tmpTypeValue;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpTypeValue = null;
            } else {
              _tmpTypeValue = _cursor.getString(_cursorIndexOfType);
            }
            _tmpType = _tmpTypeValue == null ? null : EnumTypeConverter.toISPlace(_tmpTypeValue);
            final FavoritePlace.Icon _tmpPicto;
            final String _tmpPictoValue;
            if (_cursor.isNull(_cursorIndexOfPicto)) {
              _tmpPictoValue = null;
            } else {
              _tmpPictoValue = _cursor.getString(_cursorIndexOfPicto);
            }
            _tmpPicto = _tmpPictoValue == null ? null : EnumTypeConverter.toFavoriteIcon(_tmpPictoValue);
            _result = new FavoritePlace();
            _result.setFavoriteId(_tmpFavoriteId);
            _result.setLocalId(_tmpLocalId);
            _result.setLabel(_tmpLabel);
            _result.setOrder(_tmpOrder);
            _result.setData(_tmpData);
            _result.setType(_tmpType);
            _result.setPicto(_tmpPicto);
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

  // Counts places that either have both the given label and localId, or whose data JSON matches
  // both LIKE patterns. SQL's AND binds tighter than OR, so the condition reads (label = ? AND
  // localId = ?) OR (data LIKE ? AND data LIKE ?).
  @Override
  public Integer existsOrIsUnique(final String placeType, final String id, final String label) {
    // The Java literal '\\' reaches SQL as a single backslash, which becomes the LIKE escape
    // character, so a caller pattern such as \% matches a literal percent sign.
    final String _sql = "SELECT COUNT(favoriteId) FROM places WHERE label = ? AND localId = ? OR (data like ? ESCAPE '\\' AND data like ? ESCAPE '\\')";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    // The parameter slots do not follow the argument order: label fills slot 1, id fills both slot
    // 2 and slot 4, and placeType fills slot 3.
    if (label == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, label);
    }
    if (id == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, id);
    }
    // placeType and id are used as LIKE patterns exactly as given, so the caller must add any %
    // wildcards. Without them, the data column would have to equal the pattern, apart from LIKE's
    // ASCII case folding.
    if (placeType == null) {
      _statement.bindNull(3);
    } else {
      _statement.bindString(3, placeType);
    }
    if (id == null) {
      _statement.bindNull(4);
    } else {
      _statement.bindString(4, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
    final Integer _result;
    // COUNT always produces one row, holding 0 when nothing matches, so the caller receives 0
    // rather than null in that case.
    if(_cursor.moveToFirst()) {
      final Integer _tmp;
      if (_cursor.isNull(0)) {
        _tmp = null;
      } else {
        _tmp = _cursor.getInt(0);
      }
      _result = _tmp;
    } else {
      _result = null;
    }
    return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts places whose data JSON matches both LIKE patterns. placeType binds to slot 1 and
  // additionnalJsonValueId to slot 2. Example: with '%A%' and '%B%', a row counts only if its data
  // text contains both A and B.
  @Override
  public Integer existsOrIsUnique(final String additionnalJsonValueId, final String placeType) {
    final String _sql = "SELECT COUNT(favoriteId) FROM places WHERE data like ? ESCAPE '\\' AND data like ? ESCAPE '\\'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (placeType == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, placeType);
    }
    if (additionnalJsonValueId == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, additionnalJsonValueId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
    final Integer _result;
    // COUNT returns exactly one row here too, so the null branches below only guard the cursor
    // API.
    if(_cursor.moveToFirst()) {
      final Integer _tmp;
      if (_cursor.isNull(0)) {
        _tmp = null;
      } else {
        _tmp = _cursor.getInt(0);
      }
      _result = _tmp;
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
