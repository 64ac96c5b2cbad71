package app.core;

import com.renvevan.mvp.evolution_hub.TabsPagerAdapter.ListenableTab;

import java.util.List;

/**
 * The hub tab of the evolution hub: the latest evolutions, the popular players and my upgrades.
 */
public interface EvolutionHubTabView extends ListenableTab {

    void showLatestEvolutions(List<Countable> items);

    void showPopularPlayers(List<Countable> items);

    /**
     * withSkeleton: the user is signed in but has no upgrades yet; without it (and no items) the
     * banner that leads to my evolutions shows.
     */
    void showMyUpgrades(List<Countable> items, boolean withSkeleton);

    String getYear();
}
