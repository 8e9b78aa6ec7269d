/*
 * Reads and writes disruption rows for a RoomDatabase. insert stores a batch in one transaction
 * through an INSERT OR IGNORE adapter, so a row that collides with a stored one leaves the stored
 * row untouched. Each stream method wraps its query in a Flow built by CoroutinesRoom. That Flow
 * registers the tables the query reads with Room's invalidation tracker, re-runs the query
 * whenever one of them is written, and emits a freshly built list ordered by issueDate.
 * getNotIgnoredStream also watches ignored_notifications, so a disruption marked ignored through
 * IgnoredDisruptionDao_Impl drops out of its next emission.
 */
package com.calberio.repository.core.data.transport.disruptions;

import android.database.Cursor;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import kotlinx.coroutines.flow.Flow;

/**
 * Room DAO for the disruptions table; the streams emit again whenever their tables change.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DisruptionDao_Impl implements DisruptionDao {
  private final RoomDatabase __db;

  // One adapter is shared by every insert call: its statement text is fixed, and only the bound
  // values change per row.
  private final EntityInsertionAdapter<DbDisruption> __insertionAdapterOfDbDisruption_IGNORE;

  public DisruptionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDbDisruption_IGNORE = new EntityInsertionAdapter<DbDisruption>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `disruptions` (`level`,`id`,`operatorId`,`title`,`issueDate`,`messages`) VALUES (?,?,?,?,?,?)";
      }

      // Binds fields to placeholders in the statement's column order: level 1, id 2, operatorId 3,
      // title 4, issueDate 5, messages 6. A null field becomes SQL NULL.
      @Override
      public void bind(SupportSQLiteStatement stmt, DbDisruption value) {
        if (value.getLevel() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLevel());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getOperatorId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOperatorId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getIssueDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getIssueDate());
        }
        if (value.getMessages() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMessages());
        }
      }
    };
  }

  @Override
  public void insert(final List<DbDisruption> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All items go through one transaction. If any insert throws, none of the batch is kept.
      // Rows that SQLite ignores on conflict are skipped silently, and an empty list writes
      // nothing.
      __insertionAdapterOfDbDisruption_IGNORE.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flow<List<DbDisruption>> getNotIgnoredStream() {
    // The left join keeps every disruption. Those with a matching ignored_notifications row get a
    // non-null disruptionId and are filtered out. Example: with disruptions A and B stored and
    // only B ignored, the stream emits just A.
    final String _sql = "select d.* from disruptions as d left join ignored_notifications as i on d.id = i.disruptionId where i.disruptionId is null order by issueDate asc";
    // The statement is acquired once per Flow and reused by every re-run of the query, so it must
    // outlive each single call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array decides which writes trigger a re-query. The false flag means the query is
    // not wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"disruptions", "ignored_notifications"}, new Callable<List<DbDisruption>>() {
      @Override
      public List<DbDisruption> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name because d.* leaves their positions to the table
          // definition. A missing column throws here.
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfOperatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfIssueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "issueDate");
          final int _cursorIndexOfMessages = CursorUtil.getColumnIndexOrThrow(_cursor, "messages");
          final List<DbDisruption> _result = new ArrayList<DbDisruption>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DbDisruption _item;
            final String _tmpLevel;
            // Values are read without the null checks the insert binder uses, so the DbDisruption
            // constructor receives whatever getString returns for a NULL column.
            _tmpLevel = _cursor.getString(_cursorIndexOfLevel);
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpOperatorId;
            _tmpOperatorId = _cursor.getString(_cursorIndexOfOperatorId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpIssueDate;
            _tmpIssueDate = _cursor.getString(_cursorIndexOfIssueDate);
            final String _tmpMessages;
            _tmpMessages = _cursor.getString(_cursorIndexOfMessages);
            // Arguments follow the same level, id, operatorId, title, issueDate, messages order as
            // the insert binding.
            _item = new DbDisruption(_tmpLevel, _tmpId, _tmpOperatorId, _tmpTitle, _tmpIssueDate, _tmpMessages);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releasing the statement in finalize ties its lifetime to the callable, which the Flow
      // keeps for as long as it may re-run the query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<DbDisruption>> getAllStream() {
    // This is the same mapping without the join, so ignored disruptions are included here.
    final String _sql = "select * from disruptions order by issueDate asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only disruptions is watched, so marking a disruption ignored does not cause a new emission
    // from this stream.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"disruptions"}, new Callable<List<DbDisruption>>() {
      @Override
      public List<DbDisruption> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfOperatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfIssueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "issueDate");
          final int _cursorIndexOfMessages = CursorUtil.getColumnIndexOrThrow(_cursor, "messages");
          // An empty table emits an empty list rather than nothing.
          final List<DbDisruption> _result = new ArrayList<DbDisruption>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DbDisruption _item;
            final String _tmpLevel;
            _tmpLevel = _cursor.getString(_cursorIndexOfLevel);
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpOperatorId;
            _tmpOperatorId = _cursor.getString(_cursorIndexOfOperatorId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpIssueDate;
            _tmpIssueDate = _cursor.getString(_cursorIndexOfIssueDate);
            final String _tmpMessages;
            _tmpMessages = _cursor.getString(_cursorIndexOfMessages);
            _item = new DbDisruption(_tmpLevel, _tmpId, _tmpOperatorId, _tmpTitle, _tmpIssueDate, _tmpMessages);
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
}
