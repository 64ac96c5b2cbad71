/*
 * Declares what the compare presenter needs from its screen: adding, replacing and removing player
 * cards by position, per-player extras and price history keyed by id, and the screen's type, name,
 * year and card widths. Many default methods only forward to a required method under another name,
 * so an implementer gets those aliases by writing the required ones.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * The compare screen as its presenter sees it.
 */
public interface CompareView {

    void addPlayer(ComparePlayerItem comparePlayerItem);

    void setPlayers(ArrayList<Countable> items);

    void removePlayer(int position);

    void refreshItem(int position);

    void refreshAfterChange();

    void refreshOnShow();

    void reselectTab();

    void clear();

    void setPlayerExtras(String id, List<PathStat> extras);

    void setPlayerPrices(String id, List<PriceHistoryEntry> entries);

    void updatePlayerPrice(int position, SquadSlot playerSquad);

    int getScreenType();

    int getCompareScreenType();

    String getScreenName();

    String getDataToLoad();

    String getYearForPlayers();

    int getEmptyItemWidth();

    int getPlayerItemWidth();

    ComparePresenter getPresenter();

    boolean isCompactLayout();

    boolean isInitialized();

    void markInitialized();

    boolean isUserVisible();

    default void setItems(ArrayList<Countable> items) {
        setPlayers(items);
    }

    default void deletePlayer(int position) {
        removePlayer(position);
    }

    default void restorePlayer(int position) {
        removePlayer(position);
    }

    default void refresh() {
        refreshOnShow();
    }

    /**
     * refreshItems and reloadItems both end in refreshAfterChange, so the screen cannot tell the
     * two calls apart.
     */
    default void refreshItems() {
        refreshAfterChange();
    }

    default void reloadItems() {
        refreshAfterChange();
    }

    /**
     * Forwards the slot to updatePlayerPrice at the same position.
     */
    default void setSquadSlot(int position, SquadSlot slot) {
        updatePlayerPrice(position, slot);
    }

    default boolean isScreenActive() {
        return isUserVisible();
    }

    default void enableEvolutionMode() {
    }

    default String getSavedSetJson() {
        return getDataToLoad();
    }

    /**
     * The stat option the cards start with (649 extended stats, 69 dark cards).
     */
    default int getDisplayMode() {
        // Asked of PreferencesManager on each call, so a screen that does not override this
        // follows the saved option.
        return PreferencesManager.getRenvevanCompareStatOption();
    }

    default ItemClickListener getItemListener() {
        return null;
    }

    /**
     * Empty slots share the player-card listener unless overridden; with both defaults in place
     * this is null.
     */
    default ItemClickListener getEmptyItemListener() {
        return getItemListener();
    }

    default String getEmptyItemTitle() {
        return null;
    }

    default String getEmptyItemHint() {
        return null;
    }

    default void setPlayerPrice(String id, List<PriceHistoryEntry> prices) {
        setPlayerPrices(id, prices);
    }

    default void setPlayerStats(String id, ArrayList<Object> stats) {
    }
}
