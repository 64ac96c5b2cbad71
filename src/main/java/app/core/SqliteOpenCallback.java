/*
 * Stateless singleton whose apply passes each SQLiteDatabase it receives to
 * DatabaseHelper.handleDatabase. Callers share the one INSTANCE instead of creating callbacks.
 */
package app.core;

import android.database.sqlite.SQLiteDatabase;

/** Singleton callback that hands the database to {@link DatabaseHelper}. */
final class SqliteOpenCallback implements DatabaseHelper.DatabaseCallback {

    private static final SqliteOpenCallback INSTANCE = new SqliteOpenCallback();

    private SqliteOpenCallback() {
    }

    public static DatabaseHelper.DatabaseCallback getInstance() {
        return INSTANCE;
    }

    @Override
    public void apply(SQLiteDatabase db) {
        DatabaseHelper.handleDatabase(db);
    }
}
