/*
 * Keeps the stops to avoid in the AvoidStop table, in the same pattern as the avoided-lines DAO
 * but with only id and name. insert overwrites a stop saved under the same id, and selectAll
 * returns every stored stop. deleteAvoidItemById removes one stop by id using a prepared statement
 * shared across calls. Each method runs synchronously on the caller's thread.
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
 * Room DAO for the AvoidStop table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AvoidStopDao_Impl implements AvoidStopDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AvoidStopDb> __insertionAdapterOfAvoidStopDb;
  private final SharedSQLiteStatement __preparedStmtOfDeleteAvoidItemById;

  public AvoidStopDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAvoidStopDb = new EntityInsertionAdapter<AvoidStopDb>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `AvoidStop` (`id`,`name`) VALUES (?,?)";
      }

      // Binds id to placeholder 1 and name to 2. Both columns are NOT NULL in the table, so a null
      // in either makes the insert throw.
      @Override
      public void bind(SupportSQLiteStatement stmt, AvoidStopDb value) {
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
      }
    };
    this.__preparedStmtOfDeleteAvoidItemById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM AvoidStop WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final AvoidStopDb avoidLine) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A stop saved with an id that is already present replaces that row, so its stored name is
      // updated.
      __insertionAdapterOfAvoidStopDb.insert(avoidLine);
      __db.setTransactionSuccessful();
    } finally {
      // Runs even when the insert throws, ending the transaction and rolling back because success
      // was never marked.
      __db.endTransaction();
    }
  }

  @Override
  public List<AvoidStopDb> selectAll() {
    final String _sql = "SELECT * FROM AvoidStop";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    // The query has no ORDER BY, so rows come back in no specified order, and an empty table gives
    // an empty list.
    final List<AvoidStopDb> _result = new ArrayList<AvoidStopDb>(_cursor.getCount());
    while(_cursor.moveToNext()) {
      final AvoidStopDb _item;
      final String _tmpId;
      _tmpId = _cursor.getString(_cursorIndexOfId);
      final String _tmpName;
      _tmpName = _cursor.getString(_cursorIndexOfName);
      _item = new AvoidStopDb(_tmpId, _tmpName);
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
    // The shared statement stays held until the finally block below releases it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAvoidItemById.acquire();
    // A null id binds NULL, which matches no row under id = ?, so the call deletes nothing.
    if (id == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returns the statement for reuse even when the delete throws.
      __preparedStmtOfDeleteAvoidItemById.release(_stmt);
    }
  }
}
