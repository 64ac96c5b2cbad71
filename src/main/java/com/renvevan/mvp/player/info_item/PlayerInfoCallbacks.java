package com.renvevan.mvp.player.info_item;

/**
 * The player details block as its tab controller drives it: the shown player, the range of its
 * loaded price history, and the pages to redraw.
 */
public interface PlayerInfoCallbacks {

    String getPlayerId();

    void setDateRange(String fromDate, String toDate);

    void scrollToStatsIfNeeded();

    void refreshGraphItems();
}
