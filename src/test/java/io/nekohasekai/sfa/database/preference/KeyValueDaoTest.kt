/*
 * Checks the key-value DAO's conflict rules against an in-memory Room database. put overwrites a
 * row with the same key. Inserting a batch that contains an existing key fails and stores none of
 * the batch. delete returns the number of rows removed, 0 for a missing key, and reset empties the
 * table and returns its former count.
 */
package io.nekohasekai.sfa.database.preference

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KeyValueDaoTest {
    @Test
    fun putReplacesInsertAbortsTheWholeBatchDeleteAndResetCount() {
        val dao = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), KeyValueDatabase::class.java)
            .allowMainThreadQueries().build().keyValuePairDao()
        dao.put(KeyValueEntity("a", KeyValueEntity.TYPE_STRING, byteArrayOf(1)))
        dao.put(KeyValueEntity("a", KeyValueEntity.TYPE_LONG, byteArrayOf(2, 3)))
        assertEquals(KeyValueEntity.TYPE_LONG, dao.get("a")!!.valueType)
        assertArrayEquals(byteArrayOf(2, 3), dao.get("a")!!.value)
        val batch = listOf(KeyValueEntity("b", 0, byteArrayOf()), KeyValueEntity("a", 0, byteArrayOf()))
        // Key "a" already exists, so the insert throws, and "b", first in the list, is rolled back
        // with it.
        assertTrue(runCatching { dao.insert(batch) }.isFailure)
        assertNull(dao.get("b"))
        dao.insert(batch.take(1))
        assertEquals(listOf("a", "b"), dao.all().map { it.key }.sorted())
        assertEquals(1, dao.delete("a"))
        assertEquals(0, dao.delete("a"))
        // Only "b" is left after deleting "a", so reset reports 1.
        assertEquals(1, dao.reset())
        assertTrue(dao.all().isEmpty())
    }
}
