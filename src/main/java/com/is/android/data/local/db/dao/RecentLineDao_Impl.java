/*
 * Runs RecentLineDao against a Room database. The constructor builds three adapters, for insert,
 * delete and update; each pairs an SQL string with a binder that copies a RecentScheduleLine's
 * fields into numbered placeholders. Each write method wraps one adapter call in begin,
 * mark-successful and end on the database, so a throw inside rolls the write back. getAll runs the
 * ordered select, finds the columns by name, and builds one RecentScheduleLine per row. A text
 * field that is null is bound as SQL NULL, while addedAt is always bound as a long.
 */
package com.is.android.data.local.db.dao;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.is.android.data.local.db.entities.RecentScheduleLine;
import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO for the RecentScheduleLine table; every write runs inside its own transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RecentLineDao_Impl extends RecentLineDao {
  // Every write transaction and the read query run on this database, and the three adapters are
  // built on it too.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RecentScheduleLine> __insertionAdapterOfRecentScheduleLine;
  private final EntityDeletionOrUpdateAdapter<RecentScheduleLine> __deletionAdapterOfRecentScheduleLine;
  private final EntityDeletionOrUpdateAdapter<RecentScheduleLine> __updateAdapterOfRecentScheduleLine;

  public RecentLineDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecentScheduleLine = new EntityInsertionAdapter<RecentScheduleLine>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE: when the new row clashes with a stored row on a unique or primary-key
        // column, SQLite deletes the stored row and inserts the new one instead of failing.
        return "INSERT OR REPLACE INTO `RecentScheduleLine` (`id`,`addedAt`,`name`,`longName`,`colorUrl`,`textColorUrl`,`mode`,`subNetworkName`,`scheduleSearchMode`,`favoriteMode`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecentScheduleLine value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        stmt.bindLong(2, value.getAddedAt());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getLongName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLongName());
        }
        if (value.getColorUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getColorUrl());
        }
        if (value.getTextColorUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTextColorUrl());
        }
        if (value.getMode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMode());
        }
        if (value.getSubNetworkName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSubNetworkName());
        }
        if (value.getScheduleSearchMode() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getScheduleSearchMode());
        }
        if (value.getFavoriteMode() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFavoriteMode());
        }
      }
    };
    this.__deletionAdapterOfRecentScheduleLine = new EntityDeletionOrUpdateAdapter<RecentScheduleLine>(__db) {
      @Override
      public String createQuery() {
        // A null id binds NULL, and `id` = NULL is never true in SQL, so deleting such a value
        // removes no row.
        return "DELETE FROM `RecentScheduleLine` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecentScheduleLine value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfRecentScheduleLine = new EntityDeletionOrUpdateAdapter<RecentScheduleLine>(__db) {
      @Override
      public String createQuery() {
        // The id is set to the same value it is matched on, so a row keeps its id. OR REPLACE acts
        // only if the new values clash with another row on a unique column, and then that other
        // row is deleted.
        return "UPDATE OR REPLACE `RecentScheduleLine` SET `id` = ?,`addedAt` = ?,`name` = ?,`longName` = ?,`colorUrl` = ?,`textColorUrl` = ?,`mode` = ?,`subNetworkName` = ?,`scheduleSearchMode` = ?,`favoriteMode` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecentScheduleLine value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        stmt.bindLong(2, value.getAddedAt());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getLongName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLongName());
        }
        if (value.getColorUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getColorUrl());
        }
        if (value.getTextColorUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTextColorUrl());
        }
        if (value.getMode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMode());
        }
        if (value.getSubNetworkName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSubNetworkName());
        }
        if (value.getScheduleSearchMode() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getScheduleSearchMode());
        }
        if (value.getFavoriteMode() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFavoriteMode());
        }
        // Placeholder 11 is the WHERE id and repeats placeholder 1; with a null id no row matches,
        // so nothing is updated.
        if (value.getId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getId());
        }
      }
    };
  }

  @Override
  public void insert(final RecentScheduleLine value) {
    // This is Room's check against calling this blocking method from inside a suspending
    // transaction; it throws instead of running the write.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRecentScheduleLine.insert(value);
      // This line is reached only when the adapter did not throw. endTransaction then commits;
      // otherwise it rolls the write back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<? extends RecentScheduleLine> value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One insert runs per element, all inside this single transaction, so a failure on any
      // element rolls back the ones before it. An empty list writes nothing.
      __insertionAdapterOfRecentScheduleLine.insert(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final RecentScheduleLine value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds this value's id and runs the delete; the count of deleted rows it returns is
      // dropped.
      __deletionAdapterOfRecentScheduleLine.handle(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<? extends RecentScheduleLine> value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element is deleted in turn inside the one transaction. Elements whose id is not
      // stored match no row and are passed over without error.
      __deletionAdapterOfRecentScheduleLine.handleMultiple(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final RecentScheduleLine value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If no row has this id, nothing changes and no error is raised.
      __updateAdapterOfRecentScheduleLine.handle(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<? extends RecentScheduleLine> value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every element is updated inside one transaction, so either all of the updates are applied
      // or none.
      __updateAdapterOfRecentScheduleLine.handleMultiple(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<RecentScheduleLine> getAll() {
    final String _sql = "SELECT * FROM RecentScheduleLine ORDER BY addedAt DESC";
    // Takes a query with no arguments from Room's pool; it must be given back, which the finally
    // block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, and null means no cancellation
    // signal is used.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
    // Columns are found by name, so the read does not depend on the order of columns in the table;
    // a missing column throws.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfAddedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "addedAt");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOfLongName = CursorUtil.getColumnIndexOrThrow(_cursor, "longName");
    final int _cursorIndexOfColorUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "colorUrl");
    final int _cursorIndexOfTextColorUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "textColorUrl");
    final int _cursorIndexOfMode = CursorUtil.getColumnIndexOrThrow(_cursor, "mode");
    final int _cursorIndexOfSubNetworkName = CursorUtil.getColumnIndexOrThrow(_cursor, "subNetworkName");
    final int _cursorIndexOfScheduleSearchMode = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduleSearchMode");
    final int _cursorIndexOfFavoriteMode = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteMode");
    // The list is sized to the row count so it never grows while it fills.
    final List<RecentScheduleLine> _result = new ArrayList<RecentScheduleLine>(_cursor.getCount());
    // Rows come in query order: addedAt values 300, 100 and 200 are read as 300, 200, 100, and
    // rows with equal addedAt have no set order. With no rows the result is an empty list, not
    // null.
    while(_cursor.moveToNext()) {
      final RecentScheduleLine _item;
      final String _tmpId;
      _tmpId = _cursor.getString(_cursorIndexOfId);
      final long _tmpAddedAt;
      _tmpAddedAt = _cursor.getLong(_cursorIndexOfAddedAt);
      final String _tmpName;
      _tmpName = _cursor.getString(_cursorIndexOfName);
      final String _tmpLongName;
      _tmpLongName = _cursor.getString(_cursorIndexOfLongName);
      final String _tmpColorUrl;
      _tmpColorUrl = _cursor.getString(_cursorIndexOfColorUrl);
      final String _tmpTextColorUrl;
      _tmpTextColorUrl = _cursor.getString(_cursorIndexOfTextColorUrl);
      final String _tmpMode;
      _tmpMode = _cursor.getString(_cursorIndexOfMode);
      final String _tmpSubNetworkName;
      _tmpSubNetworkName = _cursor.getString(_cursorIndexOfSubNetworkName);
      final String _tmpScheduleSearchMode;
      _tmpScheduleSearchMode = _cursor.getString(_cursorIndexOfScheduleSearchMode);
      final String _tmpFavoriteMode;
      _tmpFavoriteMode = _cursor.getString(_cursorIndexOfFavoriteMode);
      // A text column holding NULL comes back as null from getString and passes into the entity
      // unchanged.
      _item = new RecentScheduleLine(_tmpId, _tmpAddedAt, _tmpName, _tmpLongName, _tmpColorUrl, _tmpTextColorUrl, _tmpMode, _tmpSubNetworkName, _tmpScheduleSearchMode, _tmpFavoriteMode);
      _result.add(_item);
    }
    return _result;
    } finally {
      // The cursor is closed and the query is released even when reading throws, and the query
      // goes back to Room's pool.
      _cursor.close();
      _statement.release();
    }
  }
}
