package app.core;

/**
 * The price range popup of the cheapest-by-rating screen: it closes, makes room for the soft
 * keyboard, and takes a preset range picked from its list.
 */
public interface CheapestPriceView {

    void hidePopupAndKeyboard();

    void hideBottomSpace(int height);

    void showBottomSpace(int height);

    void setPriceRange(String range);
}
