package core;

/**
 * The emoji picker dialog as its presenter drives it.
 */
public interface EmojiDialogView {

    void hideKeyboard();

    void closeDialog();

    void showEmojiLimitError();
}
