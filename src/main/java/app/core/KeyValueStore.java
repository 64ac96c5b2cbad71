/*
 * Contract for a string store whose entries carry an expiry time and a notification; get is
 * declared never to return null.
 */
package app.core;

import androidx.annotation.NonNull;

public interface KeyValueStore {

    boolean isAvailable();

    void put(@NonNull String key, @NonNull String value, long expireAt, @NonNull Notification2 notification);

    boolean contains(@NonNull String key);

    @NonNull
    StoredValue get(@NonNull String key);
}
