/*
 * Gives static access to the Android main-thread scheduler under three interchangeable names.
 */
package app.core;

/**
 * The main (UI) thread's scheduler (see AndroidSchedulers.mainThread).
 */
public final class UiSchedulers {

    /**
     * Private, so callers use only the static methods.
     */
    private UiSchedulers() {
    }

    public static Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }

    public static Scheduler main() {
        return AndroidSchedulers.mainThread();
    }

    public static Scheduler get() {
        return AndroidSchedulers.mainThread();
    }
}
