package app.core;

import androidx.annotation.NonNull;

/**
 * A callback to be invoked with a string value.
 */
public interface StringCallback {

    /**
     * Callers must not pass null; the annotation is not enforced at runtime.
     */
    public void onValue(@NonNull String value);
}
