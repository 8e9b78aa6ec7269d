/*
 * Records which disruptions are marked ignored and lists them. The ignored_notifications table it
 * writes is the one DisruptionDao_Impl joins against to hide those disruptions from its filtered
 * stream. setIgnored inserts one disruptionId through INSERT OR IGNORE inside a transaction.
 * getIgnored reads that column back in a single blocking query.
 */
package com.calberio.repository.core.data.transport.disruptions;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO for the ignored_notifications table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class IgnoredDisruptionDao_Impl implements IgnoredDisruptionDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<IgnoredDisruptionNotification> __insertionAdapterOfIgnoredDisruptionNotification_IGNORE;

  public IgnoredDisruptionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The entity's id is bound into the disruptionId column, and a null id is bound as SQL NULL.
    this.__insertionAdapterOfIgnoredDisruptionNotification_IGNORE = new EntityInsertionAdapter<IgnoredDisruptionNotification>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `ignored_notifications` (`disruptionId`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IgnoredDisruptionNotification value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
  }

  @Override
  public void setIgnored(final IgnoredDisruptionNotification notification) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the new row would violate a constraint on the table, SQLite skips it and the call still
      // completes without error, keeping the stored row.
      __insertionAdapterOfIgnoredDisruptionNotification_IGNORE.insert(notification);
      __db.setTransactionSuccessful();
    } finally {
      // Runs even when insert throws, so the transaction ends and is rolled back because success
      // was never marked.
      __db.endTransaction();
    }
  }

  @Override
  public List<String> getIgnored() {
    final String _sql = "select disruptionId from ignored_notifications";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
    // An empty table gives an empty list. NULL values in the column become null entries.
    final List<String> _result = new ArrayList<String>(_cursor.getCount());
    while(_cursor.moveToNext()) {
      final String _item;
      if (_cursor.isNull(0)) {
        _item = null;
      } else {
        _item = _cursor.getString(0);
      }
      _result.add(_item);
    }
    return _result;
    } finally {
      _cursor.close();
      // The statement is returned to Room's pool only after the cursor is closed, whether or not
      // reading succeeded.
      _statement.release();
    }
  }
}
