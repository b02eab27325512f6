package app.database

import android.content.Context
import androidx.room.D_2

/**
 * Options used to open a database; name may be null.
 */
internal class DatabaseOpenConfig(
    val context: Context,
    val name: String?,
    val callback: D_2,
    val inMemory: Boolean,
    val allowDataLoss: Boolean,
)
