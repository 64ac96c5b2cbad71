package app.core;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.annotation.KeepForSdk;

/**
 * openSession may return null instead of a Session, so callers must check it. Session has no
 * methods and only stands for a registration. logEvent params and EventListener extras may be
 * null, but setUserProperty needs a non-null value.
 */
public interface AnalyticsBridge {

    /**
     * Listener for events reported by the receiving client.
     */
    @KeepForSdk
    interface EventListener {

        /**
         * Receives an event.
         *
         * @param eventId        indicating the event type that occurred.
         * @param extras bundle of values provided with the event.
         */
        @KeepForSdk
        void onEvent(int eventId, @Nullable Bundle extras);
    }

    /**
     * Handle returned when a listener is registered.
     */
    @KeepForSdk
    interface Session {
    }

    /**
     * Logs an event to the receiving client.
     *
     * @param origin      originator of the event
     * @param name  name of the event
     * @param params parameters of the event
     */
    @KeepForSdk
    void logEvent(@NonNull String origin, @NonNull String name, @Nullable Bundle params);

    /**
     * Sets a user property in the receiving client.
     *
     * @param origin      originator of the user property
     * @param propertyId  ID of the user property
     * @param value value of the user property
     */
    @KeepForSdk
    void setUserProperty(@NonNull String origin, @NonNull String propertyId, @NonNull Object value);

    /**
     * Registers a callback listener.
     */
    @Nullable
    @KeepForSdk
    Session openSession(@NonNull String appId, @NonNull EventListener listener);
}
