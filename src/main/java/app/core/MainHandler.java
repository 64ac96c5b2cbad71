package app.core;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

/**
 * Helper class for using an {@link Handler} on the main thread.
 */
public final class MainHandler {
    private static volatile Handler handler;

    /**
     * Returns a Handler that is guaranteed to be bound to the main thread.
     */
    @NonNull
    public static Handler getHandler() {
        // The volatile field lets the fast path skip the lock, and the second check inside the
        // lock ensures only one Handler is created.
        if (handler != null) {
            return handler;
        }
        synchronized (MainHandler.class) {
            if (handler == null) {
                handler = HandlerFactory.create(Looper.getMainLooper());
            }
        }
        return handler;
    }

    private MainHandler() {
    }
}
