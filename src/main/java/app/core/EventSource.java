/*
 * Interface for registering a non-null callback and reading a non-null parameter snapshot, a count
 * and a timestamp.
 */
package app.core;

import androidx.annotation.NonNull;

public interface EventSource {
    void registerCallback(@NonNull EventCallbacks.Callback callback);

    @NonNull
    ParamsMap getSnapshot();

    int getCount();

    long getTimestamp();
}
