/*
 * Stores the lines to avoid in the AvoidLine table of the journey database. insert binds all seven
 * fields into an INSERT OR REPLACE, so saving a line whose id already exists overwrites that row.
 * selectAll reads every row back into AvoidLineDb objects. deleteAvoidItemById removes the row
 * with a given id through one reusable prepared statement. All three run synchronously on the
 * caller's thread, and both writes run inside a transaction that rolls back if the statement
 * throws.
 */
package com.calberio.repository.journey.data.dao;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO for the AvoidLine table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AvoidLineDao_Impl implements AvoidLineDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AvoidLineDb> __insertionAdapterOfAvoidLineDb;
  // A SharedSQLiteStatement compiles the delete once and hands the same statement out again after
  // release, so every acquire must be paired with a release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAvoidItemById;

  public AvoidLineDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAvoidLineDb = new EntityInsertionAdapter<AvoidLineDb>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `AvoidLine` (`id`,`operatorId`,`name`,`imageTimestamp`,`mode`,`lineColor`,`lineTextColor`) VALUES (?,?,?,?,?,?,?)";
      }

      // Placeholder order follows the column list, from id at 1 to lineTextColor at 7. Nulls are
      // bound as SQL NULL, but the table declares every column except operatorId and
      // imageTimestamp NOT NULL, so a null in any other field makes the insert throw.
      @Override
      public void bind(SupportSQLiteStatement stmt, AvoidLineDb value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getOperatorId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOperatorId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getImageTimestamp() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImageTimestamp());
        }
        if (value.getMode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMode());
        }
        if (value.getLineColor() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLineColor());
        }
        if (value.getLineTextColor() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLineTextColor());
        }
      }
    };
    this.__preparedStmtOfDeleteAvoidItemById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM AvoidLine WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final AvoidLineDb avoidLine) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // With REPLACE, a stored row with the same id is deleted and the new one inserted, so every
      // column takes the new values, including nulls in the two nullable columns.
      __insertionAdapterOfAvoidLineDb.insert(avoidLine);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<AvoidLineDb> selectAll() {
    final String _sql = "SELECT * FROM AvoidLine";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
    // Column positions are fetched by name because SELECT * leaves them to the table definition. A
    // missing column throws.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfOperatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorId");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOfImageTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "imageTimestamp");
    final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
    final int _cursorIndexOfLineColor = CursorUtil.getColumnIndexOrThrow(_cursor, "lineColor");
    final int _cursorIndexOfLineTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "lineTextColor");
    // The query has no ORDER BY, so row order is whatever SQLite returns, and an empty table
    // yields an empty list.
    final List<AvoidLineDb> _result = new ArrayList<AvoidLineDb>(_cursor.getCount());
    while(_cursor.moveToNext()) {
      final AvoidLineDb _item;
      final String _tmpId;
      _tmpId = _cursor.getString(_cursorIndexOfId);
      final String _tmpOperatorId;
      _tmpOperatorId = _cursor.getString(_cursorIndexOfOperatorId);
      final String _tmpName;
      _tmpName = _cursor.getString(_cursorIndexOfName);
      final String _tmpImageTimestamp;
      _tmpImageTimestamp = _cursor.getString(_cursorIndexOfImageTimestamp);
      final String _tmpMode;
      _tmpMode = _cursor.getString(_cursorIndexOfMode);
      final String _tmpLineColor;
      _tmpLineColor = _cursor.getString(_cursorIndexOfLineColor);
      final String _tmpLineTextColor;
      _tmpLineTextColor = _cursor.getString(_cursorIndexOfLineTextColor);
      // Constructor arguments run id, operatorId, name, imageTimestamp, mode, lineColor,
      // lineTextColor, the same order as the table's columns.
      _item = new AvoidLineDb(_tmpId, _tmpOperatorId, _tmpName, _tmpImageTimestamp, _tmpMode, _tmpLineColor, _tmpLineTextColor);
      _result.add(_item);
    }
    return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteAvoidItemById(final String id) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared statement, which the finally block releases so the next call
    // can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAvoidItemById.acquire();
    // A null id binds NULL. Because id = NULL is never true in SQL, such a call deletes nothing.
    if (id == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, id);
    }
    __db.beginTransaction();
    try {
      // Deleting an id that has no row affects zero rows and is not treated as an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released after endTransaction even when the delete throws, so it is never
      // left held.
      __preparedStmtOfDeleteAvoidItemById.release(_stmt);
    }
  }
}
