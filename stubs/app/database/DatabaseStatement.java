// Joins app.database.DatabaseStatement to androidx.sqlite's SupportSQLiteStatement.
package app.database;

import androidx.sqlite.db.SupportSQLiteStatement;

public interface DatabaseStatement extends SupportSQLiteStatement {
}
