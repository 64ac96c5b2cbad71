package app.core;

import java.util.Date;

/**
 * The price row of the player screen: its graph box (period kept as the row's comment, the range
 * applied to the daily graph) and the pages of graphs it refreshes.
 */
public interface PlayerPriceView extends PlayerGraphPresenter {

    void setComment(String comment);

    String getComment();

    String getComputedId();

    void notifyItemsChanged();

    void updateRange(Date from, Date to);

    @Override
    default String getPlayerData() {
        return getComputedId();
    }

    @Override
    default String getPeriod() {
        return getComment();
    }

    @Override
    default void setPeriod(String period) {
        setComment(period);
    }

    /** Another time zone: the graphs are drawn again. */
    @Override
    default void reloadGraph() {
        refreshGraph();
    }

    @Override
    default void setDateRange(Date from, Date to) {
        updateRange(from, to);
    }
}
