package app.core;

/**
 * The main (UI) thread's scheduler (see AndroidSchedulers.mainThread).
 */
public final class MainSchedulers {

    private MainSchedulers() {
    }

    public static Scheduler main() {
        return AndroidSchedulers.mainThread();
    }
}
