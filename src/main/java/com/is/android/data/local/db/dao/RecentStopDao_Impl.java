/*
 * Stores recently viewed schedule stops in the RecentScheduleStop table and reads them back newest
 * first. The constructor builds three statement adapters over the shared database: one for insert,
 * one for delete and one for update. Each write method runs its adapter inside its own
 * transaction. One BasicsConverters instance is used both to bind rows and to read them, so the
 * modes list is flattened into one text column on write and rebuilt from it on read.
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

import com.is.android.data.local.db.converters.BasicsConverters;
import com.is.android.data.local.db.entities.RecentScheduleStop;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RecentStopDao_Impl extends RecentStopDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RecentScheduleStop> __insertionAdapterOfRecentScheduleStop;

  // StringListToString and stringToStringList must stay inverse to each other, or getAll will
  // return different modes from the ones that were written.
  private final BasicsConverters __basicsConverters = new BasicsConverters();

  private final EntityDeletionOrUpdateAdapter<RecentScheduleStop> __deletionAdapterOfRecentScheduleStop;

  private final EntityDeletionOrUpdateAdapter<RecentScheduleStop> __updateAdapterOfRecentScheduleStop;

  public RecentStopDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecentScheduleStop = new EntityInsertionAdapter<RecentScheduleStop>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that clashes with an existing one on a unique constraint replace
        // it instead of aborting. Bind positions 1 to 6 follow this column list.
        return "INSERT OR REPLACE INTO `RecentScheduleStop` (`id`,`addedAt`,`name`,`city`,`modes`,`wheelchairBoarding`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecentScheduleStop value) {
        // Nullable text fields are bound as SQL NULL, because bindString does not accept null.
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
        if (value.getCity() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCity());
        }
        // The modes list is stored as a single string; when the converter returns null, column 5
        // becomes NULL.
        final String _tmp = __basicsConverters.StringListToString(value.getModes());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        if (value.getWheelchairBoarding() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getWheelchairBoarding());
        }
      }
    };
    this.__deletionAdapterOfRecentScheduleStop = new EntityDeletionOrUpdateAdapter<RecentScheduleStop>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched only by id. If the id is null, NULL is bound, and id = NULL is never
        // true in SQL, so the delete removes nothing.
        return "DELETE FROM `RecentScheduleStop` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecentScheduleStop value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfRecentScheduleStop = new EntityDeletionOrUpdateAdapter<RecentScheduleStop>(__db) {
      @Override
      public String createQuery() {
        // The id appears twice: position 1 in SET and position 7 in WHERE, both bound from the
        // same value. An update therefore never changes a row's id. For example, id "S1" gives SET
        // id = 'S1' ... WHERE id = 'S1'.
        return "UPDATE OR REPLACE `RecentScheduleStop` SET `id` = ?,`addedAt` = ?,`name` = ?,`city` = ?,`modes` = ?,`wheelchairBoarding` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecentScheduleStop value) {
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
        if (value.getCity() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCity());
        }
        final String _tmp = __basicsConverters.StringListToString(value.getModes());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        if (value.getWheelchairBoarding() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getWheelchairBoarding());
        }
        if (value.getId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getId());
        }
      }
    };
  }

  @Override
  public void insert(final RecentScheduleStop value) {
    // Throws if a suspending transaction is open on this thread, since this blocking path opens
    // its own transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRecentScheduleStop.insert(value);
      // The transaction is marked successful only after the insert returns; if the insert throws,
      // endTransaction in finally rolls the change back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<? extends RecentScheduleStop> value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so a failure on any item stores none of
      // them; an empty list commits without changes.
      __insertionAdapterOfRecentScheduleStop.insert(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final RecentScheduleStop value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfRecentScheduleStop.handle(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<? extends RecentScheduleStop> value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfRecentScheduleStop.handleMultiple(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final RecentScheduleStop value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A stop whose id matches no row leaves the table unchanged, because UPDATE never inserts.
      __updateAdapterOfRecentScheduleStop.handle(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<? extends RecentScheduleStop> value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfRecentScheduleStop.handleMultiple(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<RecentScheduleStop> getAll() {
    // No limit is applied, so every stored stop is returned, latest addedAt first.
    final String _sql = "SELECT * FROM RecentScheduleStop ORDER BY addedAt DESC";
    // Takes zero bound arguments; the pooled query object is given back by release() in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop, and a missing column throws
      // rather than reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAddedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "addedAt");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfModes = CursorUtil.getColumnIndexOrThrow(_cursor, "modes");
      final int _cursorIndexOfWheelchairBoarding = CursorUtil.getColumnIndexOrThrow(_cursor, "wheelchairBoarding");
      // The list is presized to the row count; an empty table gives an empty list, not null.
      final List<RecentScheduleStop> _result = new ArrayList<RecentScheduleStop>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RecentScheduleStop _item;
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        final long _tmpAddedAt;
        _tmpAddedAt = _cursor.getLong(_cursorIndexOfAddedAt);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpCity;
        _tmpCity = _cursor.getString(_cursorIndexOfCity);
        final ArrayList<String> _tmpModes;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfModes);
        _tmpModes = __basicsConverters.stringToStringList(_tmp);
        final String _tmpWheelchairBoarding;
        _tmpWheelchairBoarding = _cursor.getString(_cursorIndexOfWheelchairBoarding);
        _item = new RecentScheduleStop(_tmpId,_tmpAddedAt,_tmpName,_tmpCity,_tmpModes,_tmpWheelchairBoarding);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
