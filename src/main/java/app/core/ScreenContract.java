package app.core;

/**
 * Marks a top-level screen of the main window that takes part in the app's screen flow.
 */
public interface ScreenContract {
    // True when the screen handled the back press itself.
    boolean onBackPressed();

    default void applyTheme() {
    }
}
