/*
 * A single shared DatabaseCallback whose run passes the database straight to a static
 * DatabaseHelper method; the private constructor keeps INSTANCE the only instance.
 */
package app.core;

import android.database.sqlite.SQLiteDatabase;

final class SchemaCallback implements DatabaseHelper.DatabaseCallback {

    private SchemaCallback() {
    }

    private static final SchemaCallback INSTANCE = new SchemaCallback();

    public static DatabaseHelper.DatabaseCallback getInstance() {
        return INSTANCE;
    }

    @Override
    public void run(SQLiteDatabase db) {
        DatabaseHelper.access$17300(db);
    }
}
