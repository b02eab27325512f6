/*
 * Groups what a SQLite open helper needs: context, nullable name, callback, and in-memory and
 * data-loss flags.
 */
package app.database

import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper

internal class DatabaseOpenConfig(
    val context: Context,
    val name: String?,
    val callback: SupportSQLiteOpenHelper.Callback,
    val inMemory: Boolean,
    val allowDataLoss: Boolean,
)
