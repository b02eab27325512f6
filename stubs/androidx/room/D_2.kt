// Joins androidx.room.D_2 to androidx.sqlite's SupportSQLiteOpenHelper.Callback.
package androidx.room

typealias D_2 = androidx.sqlite.db.SupportSQLiteOpenHelper.Callback
