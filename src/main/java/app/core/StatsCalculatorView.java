package app.core;

import androidx.fragment.app.FragmentManager;

/**
 * The stats calculator screen: the player being edited, its card and header fields, the stats
 * grid and the search list above it. The presenter's names for the same calls map onto the
 * screen's own.
 */
public interface StatsCalculatorView {

    void setPlayer(PlayerInformationData player);

    PlayerInformationData getPlayer();

    FragmentManager getChildFragmentManager();

    void applyTheme();

    void focusSearchField();

    void onDropdownDismissed();

    /** Draws a loaded player's card and stats grid. */
    void onPlayerLoaded(PlayerInformationData player);

    /** The card version picked for the card (stored as its custom rare type). */
    void onPlayerNameChanged(String value);

    void onPositionChanged(String value);

    /** The nation picked: its name and id. */
    void onNameChanged(String value, String idValue);

    /** The club picked: its name and id. */
    void onAltNameChanged(String value, String idValue);

    void refreshPlayer();

    void onStatChanged(String name, int value);

    void showContent();

    void hideContent();

    default PlayerInformationData getCurrentPlayer() {
        return getPlayer();
    }

    default void setCardVersion(String cardVersion) {
        onPlayerNameChanged(cardVersion);
    }

    default void setPickedValue(String pickedValue) {
        onPositionChanged(pickedValue);
    }

    default void applyNationFilter(String id, String name) {
        onNameChanged(name, id);
    }

    /** A club picked from the filter: its id and name. */
    default void applyRange(String id, String name) {
        onAltNameChanged(name, id);
    }

    default void notifyPlayerChanged() {
        refreshPlayer();
    }

    default void refreshStats() {
        refreshPlayer();
    }

    default void setPlayerStats(PlayerInformationData player) {
        onPlayerLoaded(player);
    }

    default void updateStat(String name, int value) {
        onStatChanged(name, value);
    }

    /** The search list goes into the results container, which shows over the calculator until it is removed. */
    default void showLoading() {
        showContent();
    }

    default void hideLoading() {
        hideContent();
    }

    default void showSearchPanel() {
        focusSearchField();
    }

    default void clearResults() {
        showContent();
    }
}
