/*
 * Stores and reads the authentication token row through Room. The constructor prepares two
 * reusable pieces bound to the same database: an insertion adapter for upserts and a shared DELETE
 * statement. insert and clear each run inside their own transaction and refuse to run while a
 * suspending transaction is active. find reads one row without a transaction and maps it to a
 * TokenEntity, or to null when the table is empty.
 */
package com.calberio.core.data.token;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.calberio.core.data.token.model.TokenEntity;

public final class TokenDao_Impl implements TokenDao {
    private final RoomDatabase __db;
    private final SharedSQLiteStatement __preparedStmtOfClear;
    private final EntityInsertionAdapter<TokenEntity> __insertionAdapterOfTokenEntity;

    public TokenDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfTokenEntity = new EntityInsertionAdapter<TokenEntity>(__db) {
            @Override
            public String createQuery() {
                // With INSERT OR REPLACE, a row whose access_token (the table's primary key)
                // already exists is replaced instead of raising a conflict.
                return "INSERT OR REPLACE INTO `authentication_token` (`access_token`,`refresh_token`,`expires_in`,`scope`,`token_type`,`is_public`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TokenEntity value) {
                // Placeholders are 1-based and follow the column order of the query above; null
                // strings are bound as SQL NULL instead of being passed to bindString.
                if (value.getAccess_token() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getAccess_token());
                }
                if (value.getRefresh_token() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getRefresh_token());
                }
                stmt.bindLong(3, value.getExpires_in());
                if (value.getScope() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getScope());
                }
                if (value.getToken_type() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getToken_type());
                }
                // The boolean is stored as 1 or 0, and find turns any non-zero value back into
                // true.
                stmt.bindLong(6, value.is_public() ? 1L : 0L);
            }
        };
        // One compiled statement is shared by every call to clear; acquire hands it out and
        // release takes it back.
        this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE from authentication_token";
            }
        };
    }

    @Override
    public void insert(TokenEntity user) {
        // Refuses to run while a coroutine-based transaction is active on the database.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfTokenEntity.insert(user);
            // Without this mark, endTransaction rolls back, so an exception thrown by insert
            // discards the write.
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void clear() {
        this.__db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction starts and released in the finally
        // block, so a failed delete still returns it for reuse.
        SupportSQLiteStatement _stmt = this.__preparedStmtOfClear.acquire();
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfClear.release(_stmt);
        }
    }

    @Override
    public TokenEntity find() {
        TokenEntity _result;
        // With LIMIT 1, at most one row is mapped even if several are stored; the query takes zero
        // bind arguments.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM authentication_token LIMIT 1", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // Each index lookup throws if its column is absent, so a schema mismatch fails here
            // instead of reading the wrong columns.
            int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "access_token");
            int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "refresh_token");
            int _cursorIndexOfExpiresIn = CursorUtil.getColumnIndexOrThrow(_cursor, "expires_in");
            int _cursorIndexOfScope = CursorUtil.getColumnIndexOrThrow(_cursor, "scope");
            int _cursorIndexOfTokenType = CursorUtil.getColumnIndexOrThrow(_cursor, "token_type");
            int _cursorIndexOfIsPublic = CursorUtil.getColumnIndexOrThrow(_cursor, "is_public");
            // moveToFirst is false on an empty result, and that makes find return null.
            if (_cursor.moveToFirst()) {
                String _tmpAccess_token = _cursor.getString(_cursorIndexOfAccessToken);
                String _tmpRefresh_token = _cursor.getString(_cursorIndexOfRefreshToken);
                int _tmpExpires_in = _cursor.getInt(_cursorIndexOfExpiresIn);
                String _tmpScope = _cursor.getString(_cursorIndexOfScope);
                String _tmpToken_type = _cursor.getString(_cursorIndexOfTokenType);
                boolean _tmpIs_public = _cursor.getInt(_cursorIndexOfIsPublic) != 0;
                _result = new TokenEntity(_tmpAccess_token, _tmpRefresh_token, _tmpExpires_in, _tmpScope, _tmpToken_type, _tmpIs_public);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and the pooled query released on every path, including when a
            // column lookup throws.
            _cursor.close();
            _statement.release();
        }
    }
}
