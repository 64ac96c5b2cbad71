/*
 * Static logging front end that drops messages below a numeric threshold and hands the rest to a
 * replaceable LogPrinter. Each log method checks level and calls the printer while holding one
 * shared lock, so printer calls run one at a time. The default printer routes to android.util.Log
 * at the matching priority, after formatMessage appends an indented description of any throwable.
 * getThrowableMessage takes the same lock, which works from inside a log call because Java
 * monitors are reentrant.
 */
package app.core;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import java.net.UnknownHostException;

public final class AppLogger {

    private static final Object lock = new Object();
    private static boolean stackTraceEnabled = true;
    /**
     * A call prints when its own level number is at least this value; at 2, for example, warnings
     * and errors pass while info and debug are dropped.
     */
    private static int level = 0; // Log level: 0 = DEBUG, 1 = INFO, 2 = WARNING, 3 = ERROR
    private static LogPrinter printer = LogPrinter.DEFAULT_PRINTER;

    public static void logError(String tag, String message) {
        synchronized (lock) {
            if (level <= 3) { // ERROR level
                printer.error(tag, message, null);
            }
        }
    }

    public static void logErrorWithThrowable(String tag, String message, @Nullable Throwable t) {
        synchronized (lock) {
            if (level <= 3) { // ERROR level
                printer.error(tag, message, t);
            }
        }
    }

    public static void logWarning(String tag, String message) {
        synchronized (lock) {
            if (level <= 2) { // WARNING level
                printer.warning(tag, message, null);
            }
        }
    }

    public static void logInfo(String tag, String message) {
        synchronized (lock) {
            if (level <= 1) { // INFO level
                printer.info(tag, message, null);
            }
        }
    }

    public static void logDebug(String tag, String message) {
        synchronized (lock) {
            // Debug uses equality, but because 0 is the lowest level it passes exactly when the
            // threshold is 0.
            if (level == 0) { // DEBUG level
                printer.debug(tag, message, null);
            }
        }
    }

    /**
     * Leaves the message unchanged when there is no throwable text; otherwise every line of that
     * text is indented by two spaces, e.g. "Load failed" with text "a\nb" gives "Load failed\n
     * a\n  b\n".
     */
    public static String formatMessage(String message, @Nullable Throwable t) {
        String throwableMessage = getThrowableMessage(t);
        if (!TextUtils.isEmpty(throwableMessage)) {
            message = message + "\n  " + throwableMessage.replace("\n", "\n  ") + "\n";
        }
        return message;
    }

    @Nullable
    public static String getThrowableMessage(@Nullable Throwable t) {
        if (t == null) {
            return null;
        } else {
            synchronized (lock) {
                // An UnknownHostException anywhere in the cause chain replaces the trace with a
                // short fixed note; otherwise the full stack trace, with tabs widened to four
                // spaces, is used when stackTraceEnabled is set, else only getMessage(), which may
                // be null.
                return isCausedByUnknownHost(t) ? "UnknownHostException (no network)" : (stackTraceEnabled ? Log.getStackTraceString(t).trim().replace("\t", "    ") : t.getMessage());
            }
        }
    }

    public static void logWarningWithThrowable(String tag, String message, @Nullable Throwable t) {
        synchronized (lock) {
            if (level <= 2) { // WARNING level
                printer.warning(tag, message, t);
            }
        }
    }

    private static boolean isCausedByUnknownHost(@Nullable Throwable t) {
        // Walks from t through getCause() until the chain ends, so a wrapped UnknownHostException
        // is found at any depth.
        for (; t != null; t = t.getCause()) {
            if (t instanceof UnknownHostException) {
                return true;
            }
        }
        return false;
    }

    public interface LogPrinter {

        LogPrinter DEFAULT_PRINTER = new LogPrinter() {
            @Override
            public void debug(String tag, String message, @Nullable Throwable t) {
                Log.d(tag, AppLogger.formatMessage(message, t));
            }

            @Override
            public void warning(String tag, String message, @Nullable Throwable t) {
                Log.w(tag, AppLogger.formatMessage(message, t));
            }

            @Override
            public void info(String tag, String message, @Nullable Throwable t) {
                Log.i(tag, AppLogger.formatMessage(message, t));
            }

            @Override
            public void error(String tag, String message, @Nullable Throwable t) {
                Log.e(tag, AppLogger.formatMessage(message, t));
            }
        };

        void debug(String tag, String message, @Nullable Throwable throwable);

        void warning(String tag, String message, @Nullable Throwable throwable);

        void info(String tag, String message, @Nullable Throwable throwable);

        void error(String tag, String message, @Nullable Throwable throwable);
    }
}
