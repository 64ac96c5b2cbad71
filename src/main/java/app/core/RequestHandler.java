/*
 * Turns one timestamped buffer into an entry list, or returns null.
 */
package app.core;

import androidx.annotation.Nullable;

public interface RequestHandler {

    @Nullable
    public EntryList handle(TimestampedBuffer entry);
}
