/*
 * Stateless singleton DatabaseSetupCallback whose onCreate hands the database straight to
 * DatabaseHelper.access$9500; getInstance always returns that one shared instance.
 */
package app.core;

import android.database.sqlite.SQLiteDatabase;

final class DatabaseSetupCallback implements DatabaseHelper.DatabaseCallback {

    private static final DatabaseSetupCallback INSTANCE = new DatabaseSetupCallback();

    private DatabaseSetupCallback() {}

    public static DatabaseHelper.DatabaseCallback getInstance() {
        return INSTANCE;

    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        DatabaseHelper.access$9500(db);

    }

}
