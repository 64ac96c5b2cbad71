/*
 * Adapts a stored event and its context to SqliteStore.Callback. apply casts its argument to
 * SQLiteDatabase, passes it with the store, event and context to SqliteStore.access$18000, and
 * returns that result.
 */
package app.core;

import android.database.sqlite.SQLiteDatabase;

final class DatabaseWriteCallback implements SqliteStore.Callback {
    private final SqliteStore store;
    private final StoredEvent event;
    private final EventContext context;

    private DatabaseWriteCallback(SqliteStore store, StoredEvent event, EventContext context) {
        this.store = store;
        this.event = event;
        this.context = context;
    }

    public static SqliteStore.Callback create(SqliteStore store, StoredEvent event, EventContext context) {
        return new DatabaseWriteCallback(store, event, context);
    }

    @Override
    public Object apply(Object obj) {
        return SqliteStore.access$18000(this.store, this.event, this.context, (SQLiteDatabase) obj);
    }
}
