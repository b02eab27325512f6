// Joins t2.p_2 to androidx.work.impl's WorkDatabasePathHelper constants (a = its log tag, b =
// DATABASE_EXTRA_FILES), which the library keeps private.
package t2

import androidx.work.Logger

object p_2 {
    @JvmField
    val a: String = Logger.tagWithPrefix("WrkDbPathHelper")

    @JvmField
    val b: Array<String> = arrayOf("-journal", "-shm", "-wal")
}
