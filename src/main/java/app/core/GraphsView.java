package app.core;

import android.content.Context;

/**
 * The player page's graph and stats pages as their presenter sees them. Each page shows only some
 * of these, so every method does nothing unless the page overrides it.
 */
public interface GraphsView {

    Context getContext();

    /**
     * The id of the player the page shows, for the full-screen graphs.
     */
    default String getPlayerId() {
        return null;
    }

    default void showPrices(String buyPrice, String sellPrice) {
    }

    default void setDateRange(String dateFrom, String dateTo) {
    }

    default void showDateRange(String from, String to) {
    }

    default void updateTitle(String date, String time) {
    }

    default void updateTheme() {
    }

    default void applyTheme() {
    }

    default void refreshTheme() {
    }
}
