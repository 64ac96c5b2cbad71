/*
 * Wrapper around android.util.Log with one fixed tag and a shared instance. Each level has a
 * message-only overload that passes a null throwable to the full method. The full method logs only
 * when isLoggable allows that priority.
 */
package app.core;

import android.util.Log;

public class CrashlyticsLogger {

    /**
     * Shared instance returned by getInstance, with the tag the methods below log under.
     */
    static final CrashlyticsLogger LOGGER = new CrashlyticsLogger("FirebaseCrashlytics");
    private final String tag;

    /**
     * Set to INFO in the constructor, and that is the only assignment in this class.
     */
    private int level;

    /**
     * Allows a priority at or above the configured level, so info, warn and error always pass.
     * Debug and verbose pass only when Log.isLoggable reports the tag enabled for that priority.
     */
    private boolean isLoggable(int level) {
        return this.level <= level || Log.isLoggable(this.tag, level);
    }


    public static CrashlyticsLogger getInstance() {
        return LOGGER;
    }

    public CrashlyticsLogger(String tag) {
        this.tag = tag;
        this.level = Log.INFO;
    }

    public void debug(String message) {
        debug(message, null);
    }

    public void debug(String message, Throwable cause) {
        if (isLoggable(Log.DEBUG)) {
            Log.d(tag, message, cause);
        }
    }

    public void error(String message) {
        error(message, null);
    }

    public void error(String message, Throwable cause) {
        if (isLoggable(Log.ERROR)) {
            Log.e(tag, message, cause);
        }
    }

    public void info(String message) {
        info(message, null);
    }

    public void info(String message, Throwable cause) {
        if (isLoggable(Log.INFO)) {
            Log.i(tag, message, cause);
        }
    }

    public void verbose(String message) {
        verbose(message, null);
    }

    public void verbose(String message, Throwable cause) {
        if (isLoggable(Log.VERBOSE)) {
            Log.v(tag, message, cause);
        }
    }

    public void warn(String message) {
        warn(message, null);
    }

    public void warn(String message, Throwable cause) {
        if (isLoggable(Log.WARN)) {
            Log.w(tag, message, cause);
        }
    }
}
