package app.core;

/**
 * The name filter drawer.
 */
public interface FilterNameView {

    void hideKeyboard();
}
