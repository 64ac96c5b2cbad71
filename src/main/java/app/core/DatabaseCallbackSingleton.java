/*
 * Stateless, eagerly created singleton callback that forwards each apply call straight to
 * DatabaseHelper.handleDatabase, so one shared instance can be passed wherever a DatabaseCallback
 * is needed.
 */
package app.core;

import android.database.sqlite.SQLiteDatabase;

final class DatabaseCallbackSingleton implements DatabaseHelper.DatabaseCallback {

    private static final DatabaseCallbackSingleton INSTANCE =
            new DatabaseCallbackSingleton();

    private DatabaseCallbackSingleton() {
    }

    public static DatabaseHelper.DatabaseCallback getInstance() {
        return INSTANCE;
    }

    @Override
    public void apply(SQLiteDatabase sqLiteDatabase) {
        DatabaseHelper.handleDatabase(sqLiteDatabase);
    }
}
