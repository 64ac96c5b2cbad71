package app.core;

import java.util.List;

/**
 * A players page of the imported club (all players, or the evolved ones): it shows the chosen
 * filters and each loaded page of players, and reloads when the filters are applied. The
 * presenter names the same calls setFilters, showPlayers and isEvolutionMode.
 */
public interface ClubImportView {

    void onFiltersChanged(List<FilterParam> filters);

    void onPlayersLoaded(List<Countable> entries);

    void onApplyFilters();

    boolean isEvo();

    String getScreenTitle();

    default void setFilters(List<FilterParam> filters) {
        onFiltersChanged(filters);
    }

    default void showPlayers(List<Countable> entries) {
        onPlayersLoaded(entries);
    }

    default boolean isEvolutionMode() {
        return isEvo();
    }
}
