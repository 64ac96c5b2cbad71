package app.core;

import androidx.annotation.NonNull;

/**
 * Implementations receive a non-null result.
 */
public interface ResultCallback4<T> {
    void onResult(@NonNull T data);
}
