package x;

/**
 * The comparison's player search dialog as its presenter drives it.
 */
public interface SearchPlayerView {

    void dismissPopup();

    void showKeyboardDelayed();

    void hideKeyboard();
}
