package app.core;

import java.util.Date;

/**
 * The price graph box of a player page as PlayerGraphFragment drives it: its period and date
 * range, and the player whose graphs it shows.
 */
public interface PlayerGraphPresenter {

    String getPlayerData();

    String getPeriod();

    void setPeriod(String period);

    void showDateRange(String rangeFrom, String rangeTo);

    void refreshGraph();

    void reloadGraph();

    void setDateRange(Date from, Date to);
}
