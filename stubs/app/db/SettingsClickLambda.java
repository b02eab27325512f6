// Joins app.db.SettingsClickLambda to androidx.sqlite's FrameworkSQLiteProgram (the bind calls).
package app.db;

import android.database.sqlite.SQLiteProgram;

import androidx.sqlite.db.framework.FrameworkSQLiteProgram;

public class SettingsClickLambda extends FrameworkSQLiteProgram {
    public SettingsClickLambda(SQLiteProgram delegate) {
        super(delegate);
    }
}
