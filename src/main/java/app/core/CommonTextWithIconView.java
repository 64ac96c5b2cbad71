package app.core;

/**
 * The text-with-icon list dialog as its presenter (ObjectivesEventHandler) drives it: closed on
 * cancel or once a pick is posted, its bottom space fitted to the keyboard, and one row marked as
 * the pick.
 */
public interface CommonTextWithIconView extends TextWithIconDialogView {

    void close();

    void onKeyboardShown(int keyboardHeight);

    void onKeyboardHidden(int height);

    void updateSelection(CardEvent cardEvent);

    @Override
    default void markSelected(CardEvent item) {
        updateSelection(item);
    }

    @Override
    default void closeDialog() {
        close();
    }
}
