/*
 * EventLogger that drops every event name and its parameters, writing only the same debug line
 * through the CrashlyticsLogger singleton on each call.
 */
package app.core;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * An {@link EventLogger} that does not log events.
 *
 */
public class CrashlyticsEventLogger implements EventLogger {

    /**
     * {@inheritDoc}
     */
    @Override
    public void logEvent(
            @NonNull String name, @Nullable Bundle params) {
        CrashlyticsLogger.getInstance()
                .debug("Skipping logging Crashlytics event to Firebase, no Firebase Analytics");
    }
}
