package com.taltator.addapptr.internal.module;

import android.util.Log;

/**
 * The ad mediation layer's log: messages go to logcat under one tag, each prefixed with the
 * class that wrote it.
 */
public final class Logger {

    public static final Logger INSTANCE = new Logger();

    private static final String TAG = "AdMediation";

    private Logger() {
    }

    /** True when messages of the priority (Log.VERBOSE to Log.ERROR) are written. */
    public static boolean isLoggable(int priority) {
        return Log.isLoggable(TAG, priority);
    }

    public static void log(int priority, String message) {
        Log.println(priority, TAG, String.valueOf(message));
    }

    /** "[Source] message", where the source is the writer or its class. */
    public static String formatMessage(Object source, String message) {
        String name = source == null ? "" : source instanceof Class ? ((Class<?>) source).getSimpleName() : source.getClass().getSimpleName();
        return "[" + name + "] " + message;
    }

    public static void v(Object source, String message) {
        log(Log.VERBOSE, formatMessage(source, message));
    }

    public static void i(Object source, String message) {
        log(Log.INFO, formatMessage(source, message));
    }

    public static void w(Object source, String message) {
        log(Log.WARN, formatMessage(source, message));
    }

    public static void e(Object source, String message) {
        log(Log.ERROR, formatMessage(source, message));
    }

    public static void e(Object source, String message, Throwable error) {
        log(Log.ERROR, formatMessage(source, message) + "\n" + Log.getStackTraceString(error));
    }
}
