package core;

import com.renvevan.mvp.evolution_hub.TabsPagerAdapter.EvolutionHubActionListener;
import com.renvevan.mvp.evolution_hub.TabsPagerAdapter.ListenableTab;
import com.renvevan.mvp.evolution_hub.TabsPagerAdapter.TabActionListener;

import java.util.List;

import app.core.Countable;
import app.core.HubView;

/**
 * The "my evolutions" tab of the evolution hub: my upgrades, my evolution players and my
 * watchlist. It is the HubView its presenter fills; each hub list goes to the tab's own setter.
 */
public interface EvolutionHubTabView extends HubView, ListenableTab {

    void setMyUpgrades(List<Countable> upgrades);

    void setMyWatchlist(List<Countable> players);

    void setMyEvolutionPlayers(List<Countable> players);

    void setLoginNeededVisible(boolean isLoggedIn);

    void setActionListener(EvolutionHubActionListener actionListener);

    /**
     * The pager hands every tab its TabActionListener; this tab keeps it only when it also hears
     * whether the upgrades have videos.
     */
    @Override
    default void setActionListener(TabActionListener listener) {
        setActionListener(listener instanceof EvolutionHubActionListener ? (EvolutionHubActionListener) listener : null);
    }

    @Override
    default void setSquadItems(List<Countable> items) {
        setMyUpgrades(items);
    }

    @Override
    default void setEvolutionItems(List<Countable> items) {
        setMyEvolutionPlayers(items);
    }

    @Override
    default void setWatchlistItems(List<Countable> items) {
        setMyWatchlist(items);
    }

    @Override
    default void setValue(boolean loggedIn) {
        setLoginNeededVisible(loggedIn);
    }
}
