package app.db;

import android.database.sqlite.SQLiteDatabase;

/**
 * Wraps one open database.
 */
public final class WrappedDatabase {
    public final SQLiteDatabase database;

    public WrappedDatabase(SQLiteDatabase database) {
        this.database = database;
    }
}
