package app.core;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Takes the analytics events the app reports.
 */
public interface EventLogger {

    void logEvent(@NonNull String name, @Nullable Bundle params);
}
