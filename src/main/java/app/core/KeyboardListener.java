package app.core;

/**
 * A popup whose layout follows the soft keyboard: told when it opens or closes, with its height.
 */
public interface KeyboardListener {

    void onKeyboardShown(int keyboardHeight);

    void onKeyboardHidden(int keyboardHeight);
}
