/*
 * Implements PlaceDao over the Room database. The constructor prepares two things: an insert
 * adapter whose INSERT OR REPLACE replaces any row with the same id, and a reusable delete
 * statement. selectAll reads every row newest first. The LatLng column goes through Converters as
 * text in both directions. Each write runs in its own transaction. Every method asserts that it is
 * not called inside a suspending transaction.
 */
package com.calberio.repository.searchplace.data;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.calberio.repository.searchplace.data.model.PlaceDb;
import com.calberio.repository.searchplace.util.Converters;
import com.google.android.gms.maps.model.LatLng;
import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO for the Place table of recent searches, most recent first.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PlaceDao_Impl implements PlaceDao {
  // Owns the transactions and statements that every method here runs on.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PlaceDb> __insertionAdapterOfPlaceDb;
  // Compiled once and shared: deleteByPlaceId acquires it and releases it for reuse.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByPlaceId;

  // Converts LatLng to the stored text on insert and back on read.
  private final Converters __converters = new Converters();

  public PlaceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Because id is the primary key, inserting a place again replaces its row. Inserting "a" at
    // insertedDate 100 and again at 200 leaves one row dated 200, which selectAll then lists
    // first.
    this.__insertionAdapterOfPlaceDb = new EntityInsertionAdapter<PlaceDb>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Place` (`id`,`name`,`city`,`postalCode`,`latLng`,`type`,`placeType`,`insertedDate`,`modes`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlaceDb value) {
        // Placeholders 1 to 9 follow the column order of createQuery. A null bound into a NOT NULL
        // column of the Place table (id, name, latLng, type, placeType, modes) makes SQLite abort
        // the insert with a constraint error.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getCity() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCity());
        }
        if (value.getPostalCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPostalCode());
        }
        // The converter's text is what gets bound, so a null result from it is stored as NULL.
        final String _tmpLatLng = __converters.latLngToString(value.getLatLng());
        if (_tmpLatLng == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmpLatLng);
        }
        if (value.getType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getType());
        }
        if (value.getPlaceType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPlaceType());
        }
        if (value.getInsertedDate() == null) {
          stmt.bindNull(8);
        } else {
          // A null insertedDate is stored as NULL. NULL sorts lowest in SQLite, so with DESC such
          // rows come last in selectAll.
          stmt.bindLong(8, value.getInsertedDate());
        }
        if (value.getModes() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getModes());
        }
      }
    };
    this.__preparedStmtOfDeleteByPlaceId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Place WHERE id = ?";
        return _query;
      }
    };
  }

  // Returns the rowid from insertAndReturnId. The transaction commits only if the insert returns;
  // the finally block ends it and rolls back on an exception.
  @Override
  public long insert(final PlaceDb place) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfPlaceDb.insertAndReturnId(place);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteByPlaceId(final String id) {
    __db.assertNotSuspendingTransaction();
    // The statement is bound after acquire and released in the finally block, so it goes back to
    // the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPlaceId.acquire();
    // A null id binds NULL, and "id = NULL" matches no row, so the result is 0.
    if (id == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, id);
    }
    __db.beginTransaction();
    try {
      // Returns the number of rows deleted, 0 or 1 because id is the primary key.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByPlaceId.release(_stmt);
    }
  }

  @Override
  public List<PlaceDb> selectAll() {
    // Newest insertedDate first; rows without a date end the list.
    final String _sql = "SELECT * FROM Place ORDER BY insertedDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
    // Columns are looked up by name once before the loop; getColumnIndexOrThrow throws if a column
    // is absent.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
    final int _cursorIndexOfPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "postalCode");
    final int _cursorIndexOfLatLng = CursorUtil.getColumnIndexOrThrow(_cursor, "latLng");
    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
    final int _cursorIndexOfPlaceType = CursorUtil.getColumnIndexOrThrow(_cursor, "placeType");
    final int _cursorIndexOfInsertedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "insertedDate");
    final int _cursorIndexOfModes = CursorUtil.getColumnIndexOrThrow(_cursor, "modes");
    final List<PlaceDb> _result = new ArrayList<PlaceDb>(_cursor.getCount());
    while(_cursor.moveToNext()) {
      final PlaceDb _item;
      final String _tmpId;
      _tmpId = _cursor.getString(_cursorIndexOfId);
      final String _tmpName;
      _tmpName = _cursor.getString(_cursorIndexOfName);
      final String _tmpCity;
      _tmpCity = _cursor.getString(_cursorIndexOfCity);
      final String _tmpPostalCode;
      _tmpPostalCode = _cursor.getString(_cursorIndexOfPostalCode);
      final LatLng _tmpLatLng;
      final String _tmpLatLngValue;
      // A NULL column never reaches the converter and yields a null LatLng.
      if (_cursor.isNull(_cursorIndexOfLatLng)) {
        _tmpLatLngValue = null;
      } else {
        _tmpLatLngValue = _cursor.getString(_cursorIndexOfLatLng);
      }
      _tmpLatLng = _tmpLatLngValue == null ? null : __converters.fromLatLng(_tmpLatLngValue);
      final String _tmpType;
      _tmpType = _cursor.getString(_cursorIndexOfType);
      final String _tmpPlaceType;
      _tmpPlaceType = _cursor.getString(_cursorIndexOfPlaceType);
      final Long _tmpInsertedDate;
      // The isNull check keeps a NULL date as null instead of relying on what getLong returns for
      // a null column.
      if (_cursor.isNull(_cursorIndexOfInsertedDate)) {
        _tmpInsertedDate = null;
      } else {
        _tmpInsertedDate = _cursor.getLong(_cursorIndexOfInsertedDate);
      }
      final String _tmpModes;
      _tmpModes = _cursor.getString(_cursorIndexOfModes);
      _item = new PlaceDb(_tmpId, _tmpName, _tmpCity, _tmpPostalCode, _tmpLatLng, _tmpType, _tmpPlaceType, _tmpInsertedDate, _tmpModes);
      _result.add(_item);
    }
    return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
