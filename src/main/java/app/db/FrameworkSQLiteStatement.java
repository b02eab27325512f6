/*
 * Lets callers that work with the support-library statement type bind and run compiled SQL through
 * a framework statement.
 */
package app.db;

import android.database.sqlite.SQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.sqlite.db.framework.FrameworkSQLiteProgram;

/**
 * Adapts a framework SQLiteStatement to SupportSQLiteStatement; the execute and query calls pass straight
 * to the delegate.
 */
public final class FrameworkSQLiteStatement extends FrameworkSQLiteProgram implements SupportSQLiteStatement {
    /**
     * The same instance goes to the superclass, so values set through its bind methods are used by
     * these execute calls.
     */
    public final SQLiteStatement statement;

    public FrameworkSQLiteStatement(SQLiteStatement mDelegate) {
        super(mDelegate);
        this.statement = mDelegate;
    }

    @Override
    public final int executeUpdateDelete() {
        return this.statement.executeUpdateDelete();
    }

    @Override
    public final long executeInsert() {
        // Returns the new row id, or -1 if the insert failed.
        return this.statement.executeInsert();
    }

    @Override
    public final void execute() {
        this.statement.execute();
    }

    @Override
    public final long simpleQueryForLong() {
        // Reads the first column of the first row; SQLiteDoneException is thrown when the query
        // returns no rows.
        return this.statement.simpleQueryForLong();
    }

    @Override
    public final String simpleQueryForString() {
        return this.statement.simpleQueryForString();
    }
}
