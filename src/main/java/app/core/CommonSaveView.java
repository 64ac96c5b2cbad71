package app.core;

/**
 * The name-and-save popup, whose bottom space follows the soft keyboard.
 */
public interface CommonSaveView {

    void onKeyboardShown(int keyboardHeight);

    void onKeyboardHidden(int keyboardHeight);
}
