/*
 * Checks that FrameworkSQLiteStatement hands binds and executions through to a compiled statement
 * on an in-memory database. It covers insert, update and a single-value query.
 */
package app.db

import android.database.sqlite.SQLiteDatabase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FrameworkSQLiteStatementTest {
    @Test
    fun boundStatementsInsertUpdateAndQuery() {
        // A null path gives an in-memory database, which disappears at close.
        val db = SQLiteDatabase.create(null)
        db.execSQL("CREATE TABLE kv (k TEXT PRIMARY KEY, v INTEGER)")
        val insert = FrameworkSQLiteStatement(db.compileStatement("INSERT INTO kv VALUES (?, ?)"))
        insert.bindString(1, "a")
        insert.bindLong(2, 1)
        // executeInsert returns the new rowid, and the first row of an empty table gets rowid 1.
        assertEquals(1L, insert.executeInsert())

        val update = FrameworkSQLiteStatement(db.compileStatement("UPDATE kv SET v = ? WHERE k = ?"))
        update.bindLong(1, 7)
        update.bindString(2, "a")
        assertEquals(1, update.executeUpdateDelete())
        // Bindings persist between executions, so v stays bound to 7. No row has the new key, so 0
        // rows change.
        update.bindString(2, "missing")
        assertEquals(0, update.executeUpdateDelete())

        val query = FrameworkSQLiteStatement(db.compileStatement("SELECT v FROM kv WHERE k = ?"))
        query.bindString(1, "a")
        // simpleQueryForLong returns the first column of the first row, which is 7 after the
        // update.
        assertEquals(7L, query.simpleQueryForLong())
        db.close()
    }
}
