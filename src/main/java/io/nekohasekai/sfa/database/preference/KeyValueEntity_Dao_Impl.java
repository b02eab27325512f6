/*
 * Implements the key-value DAO on a Room database by binding each KeyValueEntity to three columns
 * (key, valueType, value) and building new entities from rows. The reads, all and get, run a
 * pooled query, read columns by name and always close the cursor and release the query. Each write
 * (delete, insert, put, reset) runs in its own transaction, which commits only if the statement
 * returns normally. put and insert share the same binding but handle conflicts differently: put
 * replaces a conflicting row, while insert aborts. Every method first checks that it is not called
 * inside a suspending transaction.
 */
package io.nekohasekai.sfa.database.preference;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class KeyValueEntity_Dao_Impl implements KeyValueEntity.Dao {

    /**
     * Used for query execution, the non-suspending assertion and the begin/commit/end transaction
     * calls around every write.
     */
    private final RoomDatabase db;

    /**
     * Conflict-replacing insert used by put, so a second put that conflicts on a constraint
     * overwrites the stored row instead of failing.
     */
    private final EntityInsertionAdapter insertReplaceAdapter;

    /**
     * Conflict-aborting insert used by the list insert, where a constraint conflict throws instead
     * of overwriting.
     */
    private final EntityInsertionAdapter insertAbortAdapter;

    /**
     * One compiled statement that calls borrow and give back; the key is bound again on each call,
     * so a stale argument from the last call never survives.
     */
    private final SharedSQLiteStatement deleteStatement;

    /**
     * Statement with no placeholders that clears the whole table.
     */
    private final SharedSQLiteStatement resetStatement;

    public KeyValueEntity_Dao_Impl(RoomDatabase database) {
        db = database;
        insertReplaceAdapter = new EntityInsertionAdapter(database) {
            @Override
            public void bind(SupportSQLiteStatement stmt, Object value) {
                // Bridges the untyped adapter callback to the typed overload; anything other than
                // a KeyValueEntity fails here with ClassCastException.
                bind(stmt, (KeyValueEntity) value);
            }

            public void bind(SupportSQLiteStatement stmt, KeyValueEntity entity) {
                // Indexes 1 to 3 follow the column list in createQuery, so reordering one without
                // the other stores values in the wrong columns.
                stmt.bindString(1, entity.getKey());
                stmt.bindLong(2, entity.getValueType());
                stmt.bindBlob(3, entity.getValue());
            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `KeyValueEntity` (`key`,`valueType`,`value`) VALUES (?,?,?)";
            }
        };
        insertAbortAdapter = new EntityInsertionAdapter(database) {
            @Override
            public void bind(SupportSQLiteStatement stmt, Object value) {
                // Same bridge as the replacing adapter; both adapters must bind identically so
                // that put and insert store rows in the same layout.
                bind(stmt, (KeyValueEntity) value);
            }

            public void bind(SupportSQLiteStatement stmt, KeyValueEntity entity) {
                stmt.bindString(1, entity.getKey());
                stmt.bindLong(2, entity.getValueType());
                stmt.bindBlob(3, entity.getValue());
            }

            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `KeyValueEntity` (`key`,`valueType`,`value`) VALUES (?,?,?)";
            }
        };
        deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM KeyValueEntity WHERE `key` = ?";
            }
        };
        resetStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM KeyValueEntity";
            }
        };
    }

    /**
     * No type converters are needed because every column maps straight to a String, int or byte
     * array.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public List<KeyValueEntity> all() {
        final String _sql = "SELECT * FROM KeyValueEntity";
        // Declares zero arguments because the SQL has no placeholders; the pooled query is handed
        // back in the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            // Column positions are looked up by name once before the loop, and a missing column
            // throws IllegalArgumentException instead of reading the wrong field.
            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
            final int _cursorIndexOfValueType = CursorUtil.getColumnIndexOrThrow(_cursor, "valueType");
            final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
            // Sized to the row count; an empty table yields an empty list, never null.
            final List<KeyValueEntity> _result = new ArrayList<KeyValueEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final KeyValueEntity _item;
                _item = new KeyValueEntity();
                {
                    final String _tmpKey;
                    _tmpKey = _cursor.getString(_cursorIndexOfKey);
                    _item.setKey(_tmpKey);
                }
                {
                    final int _tmpValueType;
                    _tmpValueType = _cursor.getInt(_cursorIndexOfValueType);
                    _item.setValueType(_tmpValueType);
                }
                {
                    final byte[] _tmpValue;
                    // A SQL NULL in the value column comes back as a null array and is stored in
                    // the entity unchanged.
                    _tmpValue = _cursor.getBlob(_cursorIndexOfValue);
                    _item.setValue(_tmpValue);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing and releasing here runs even when mapping a row throws, so neither the
            // cursor nor the pooled query leaks.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int delete(final String key) {
        db.assertNotSuspendingTransaction();
        // Binding the key before the try means the statement is handed back only once the
        // transaction work starts; the key is always argument 1.
        final SupportSQLiteStatement _stmt = deleteStatement.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, key);
        try {
            db.beginTransaction();
            try {
                // Returns how many rows matched the key, so 0 means nothing was stored under it.
                final int _result = _stmt.executeUpdateDelete();
                db.setTransactionSuccessful();
                return _result;
            } finally {
                // If the delete threw, no success mark was set, so ending the transaction rolls it
                // back.
                db.endTransaction();
            }
        } finally {
            deleteStatement.release(_stmt);
        }
    }

    @Override
    public KeyValueEntity get(final String key) {
        final String _sql = "SELECT * FROM KeyValueEntity WHERE `key` = ?";
        // Declares one argument for the single key placeholder.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindString(_argIndex, key);
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
            final int _cursorIndexOfValueType = CursorUtil.getColumnIndexOrThrow(_cursor, "valueType");
            final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
            final KeyValueEntity _result;
            // Only the first row is read; if no row has this key the method returns null, which
            // callers must check.
            if (_cursor.moveToFirst()) {
                _result = new KeyValueEntity();
                {
                    final String _tmpKey;
                    _tmpKey = _cursor.getString(_cursorIndexOfKey);
                    _result.setKey(_tmpKey);
                }
                {
                    final int _tmpValueType;
                    _tmpValueType = _cursor.getInt(_cursorIndexOfValueType);
                    _result.setValueType(_tmpValueType);
                }
                {
                    final byte[] _tmpValue;
                    _tmpValue = _cursor.getBlob(_cursorIndexOfValue);
                    _result.setValue(_tmpValue);
                }
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void insert(final List<KeyValueEntity> values) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // The whole list goes in one transaction: if the third of five entities conflicts, the
            // abort throws before the success mark, so the first two are rolled back as well; an
            // empty list commits with no change.
            insertAbortAdapter.insert((Iterable<? extends KeyValueEntity>) values);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public long put(final KeyValueEntity value) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // Returns the SQLite row id of the inserted row; when a conflicting row is replaced,
            // the returned id is that of the new row.
            final long _result = insertReplaceAdapter.insertAndReturnId(value);
            db.setTransactionSuccessful();
            return _result;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public int reset() {
        db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = resetStatement.acquire();
        try {
            db.beginTransaction();
            try {
                // Returns the number of rows deleted, which is 0 on an empty table.
                final int _result = _stmt.executeUpdateDelete();
                db.setTransactionSuccessful();
                return _result;
            } finally {
                db.endTransaction();
            }
        } finally {
            resetStatement.release(_stmt);
        }
    }
}
