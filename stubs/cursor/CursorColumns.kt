// Join: androidx.room.util.getColumnIndexOrThrow (CursorUtil) (room-runtime), under the name the DAO uses.
package cursor

import android.database.Cursor
import androidx.room.util.getColumnIndexOrThrow

object CursorColumns {
    @JvmStatic
    fun columnIndex(cursor: Cursor, name: String): Int = getColumnIndexOrThrow(cursor, name)
}
