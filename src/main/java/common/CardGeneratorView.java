package common;

import com.renvevan.model.not_obfuscated.SearchPlayer;

/**
 * The older card generator screen as its presenter drives it: the player whose card it draws, the
 * card mode, the picked background, overlay and text, and the search field.
 */
public interface CardGeneratorView {

    SearchPlayer getPlayer();

    void setPlayer(SearchPlayer player);

    boolean isFullCardMode();

    void updateFilters();

    void onBackgroundSelected(String backgroundName);

    void onOverlaySelected(String overlayName);

    void onYearDropDownClosed();

    boolean canShowFilters();

    void focusSearchField();

    void applyCardText(int bgCode, int bgFont, String bgText, String bgColor);
}
