/*
 * Runs RecentLocalityDao against a Room database through one insert, one delete and one update
 * adapter, each with its own SQL and binder. Each write method wraps its adapter call in a
 * transaction that commits only if the call returns normally. getAll reads the rows in addedAt
 * order, newest first, and rebuilds each locality from five columns. id and name may be null,
 * while addedAt, lat and lng are primitives and are always bound.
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
import com.is.android.data.local.db.entities.RecentScheduleLocality;
import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO for the RecentScheduleLocality table; every write runs inside its own transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RecentLocalityDao_Impl extends RecentLocalityDao {
  // The database that every transaction and the query run on; the adapters are built on it too.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RecentScheduleLocality> __insertionAdapterOfRecentScheduleLocality;
  private final EntityDeletionOrUpdateAdapter<RecentScheduleLocality> __deletionAdapterOfRecentScheduleLocality;
  private final EntityDeletionOrUpdateAdapter<RecentScheduleLocality> __updateAdapterOfRecentScheduleLocality;

  public RecentLocalityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecentScheduleLocality = new EntityInsertionAdapter<RecentScheduleLocality>(__db) {
      @Override
      public String createQuery() {
        // When the new row clashes with a stored one on a unique or primary-key column, OR REPLACE
        // deletes the stored row and inserts this one instead of failing.
        return "INSERT OR REPLACE INTO `RecentScheduleLocality` (`id`,`addedAt`,`name`,`lat`,`lng`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecentScheduleLocality value) {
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
        stmt.bindDouble(4, value.getLat());
        stmt.bindDouble(5, value.getLng());
      }
    };
    this.__deletionAdapterOfRecentScheduleLocality = new EntityDeletionOrUpdateAdapter<RecentScheduleLocality>(__db) {
      @Override
      public String createQuery() {
        // A null id binds NULL, which equals nothing in SQL, so nothing is deleted.
        return "DELETE FROM `RecentScheduleLocality` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecentScheduleLocality value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfRecentScheduleLocality = new EntityDeletionOrUpdateAdapter<RecentScheduleLocality>(__db) {
      @Override
      public String createQuery() {
        // id is set to the value it is matched on, so it never changes. OR REPLACE deletes another
        // row only if these values clash with it on a unique column.
        return "UPDATE OR REPLACE `RecentScheduleLocality` SET `id` = ?,`addedAt` = ?,`name` = ?,`lat` = ?,`lng` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecentScheduleLocality value) {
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
        stmt.bindDouble(4, value.getLat());
        stmt.bindDouble(5, value.getLng());
        // Placeholder 6 is the WHERE id and repeats placeholder 1.
        if (value.getId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getId());
        }
      }
    };
  }

  @Override
  public void insert(final RecentScheduleLocality value) {
    // Room throws here if this blocking write is called from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRecentScheduleLocality.insert(value);
      // Reached only if the insert did not throw, so endTransaction commits; otherwise it rolls
      // back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<? extends RecentScheduleLocality> value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All elements are inserted in one transaction, so one failure undoes the whole list; an
      // empty list writes nothing.
      __insertionAdapterOfRecentScheduleLocality.insert(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final RecentScheduleLocality value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The number of rows deleted is returned by handle and ignored here.
      __deletionAdapterOfRecentScheduleLocality.handle(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<? extends RecentScheduleLocality> value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All deletes share one transaction, and ids that are not stored are passed over without
      // error.
      __deletionAdapterOfRecentScheduleLocality.handleMultiple(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final RecentScheduleLocality value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // When no row has this id, the update changes nothing and raises no error.
      __updateAdapterOfRecentScheduleLocality.handle(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<? extends RecentScheduleLocality> value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The updates share one transaction, so all of them or none are applied.
      __updateAdapterOfRecentScheduleLocality.handleMultiple(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<RecentScheduleLocality> getAll() {
    final String _sql = "SELECT * FROM RecentScheduleLocality ORDER BY addedAt DESC";
    // This pooled query takes no arguments and must be released, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is not copied into memory first, and no cancellation signal is given.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
    // Columns are looked up by name, and a missing column throws before any row is read.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfAddedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "addedAt");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
    final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
    final List<RecentScheduleLocality> _result = new ArrayList<RecentScheduleLocality>(_cursor.getCount());
    // Rows follow the query order: addedAt values 50, 90 and 70 come back as 90, 70, 50. No rows
    // gives an empty list.
    while(_cursor.moveToNext()) {
      final RecentScheduleLocality _item;
      final String _tmpId;
      _tmpId = _cursor.getString(_cursorIndexOfId);
      final long _tmpAddedAt;
      _tmpAddedAt = _cursor.getLong(_cursorIndexOfAddedAt);
      final String _tmpName;
      _tmpName = _cursor.getString(_cursorIndexOfName);
      final double _tmpLat;
      _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
      final double _tmpLng;
      _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
      _item = new RecentScheduleLocality(_tmpId, _tmpAddedAt, _tmpName, _tmpLat, _tmpLng);
      _result.add(_item);
    }
    return _result;
    } finally {
      // The cursor is closed and the query released whether or not reading threw.
      _cursor.close();
      _statement.release();
    }
  }
}
