package app.core;

import java.util.List;

import x.AdapterItem;

/**
 * A list of evolution players (an evolution's eligible players, my evolutions, saved evolutions)
 * as its presenter sees it: pages of rows, the list's type and title, and the evolution it
 * belongs to. Each method does nothing unless the screen shows that part.
 */
public interface EvolutionPlayersView {

    default void setItems(List<? extends Countable> items) {
    }

    default void addItems(List<? extends Countable> items) {
    }

    default void clear() {
    }

    default boolean hasMore() {
        return false;
    }

    default boolean isEmpty() {
        return true;
    }

    default void setEnabled(boolean enabled) {
    }

    default int getListType() {
        return 0;
    }

    default String getTitle() {
        return null;
    }

    default String getEvolutionId() {
        return null;
    }

    default void refreshData() {
    }

    default String getEvolutionKey() {
        return getEvolutionId();
    }

    default String getDisplayName() {
        return getTitle();
    }

    default boolean isTopLevelScreen() {
        return false;
    }

    default void showPlayers(EvolutionCardData data) {
    }

    default void showItems(List<? extends AdapterItem> items) {
    }

    default void showLoading() {
    }

    default void closeDialog() {
    }
}
