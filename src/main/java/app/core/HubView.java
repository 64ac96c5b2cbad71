package app.core;

import java.util.List;

/**
 * The evolution hub's "my evolutions" page as EvolutionHubFragment fills it: its upgrades (squad
 * items), its evolution players and its watchlist, each list ending with its add footer, and the
 * signed-in state.
 */
public interface HubView {

    String getYear();

    void setSquadItems(List<Countable> items);

    void setEvolutionItems(List<Countable> items);

    void setWatchlistItems(List<Countable> items);

    /** The signed-in state changed to loggedIn. */
    void setValue(boolean loggedIn);
}
