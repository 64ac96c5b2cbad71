package app.core;

import com.renvevan.model.not_obfuscated.SearchPlayer;

import java.util.List;

/**
 * The evolution builder screen: the path of a player's evolutions (header) and the evolutions it
 * can take next (steps), with their filters. It is the view EvoBuilderPresenter drives; each of
 * the presenter's calls goes to the screen's own method.
 */
public interface EvoBuilderView {

    PlayerInformationData getLastPlayer();

    void showPathItems(List<Countable> items);

    void setCategories(List<CategoryInfo> categories);

    String getPlayerYear();

    void onPlayerSelected(SearchPlayer player);

    void onFiltersLoaded(List<FilterParam> filters);

    boolean isDrawerExpanded();

    void addToPath(Countable item, boolean add);

    void removeFromPath(String playerId);

    String getCurrentPlayerId();

    void setPlayerId(String playerId);

    /** Whether leaving the builder asks first (the path changed and is not saved yet). */
    void setConfirmRemoval(boolean yes);

    void updatePath(List<Countable> path, int upgradesNumber);

    default void addPathItem(Countable item, boolean root) {
        addToPath(item, root);
    }

    default boolean hasPathItems() {
        return getLastPlayer() != null;
    }

    default void setSelectedPlayerId(String playerId) {
        setPlayerId(playerId);
    }

    default void setFilters(List<FilterParam> filters) {
        onFiltersLoaded(filters);
    }

    /** An action on the path finished: it is kept, so leaving no longer asks. */
    default void showProgress(boolean show) {
        setConfirmRemoval(show);
    }

    default void setEvolutionItems(List<Countable> items) {
        showPathItems(items);
    }

    default void setPathItems(List<Countable> path, int upgradesNumber) {
        updatePath(path, upgradesNumber);
    }

    /** The path's totals; this screen shows the path itself instead of a summary. */
    default void setSummary(EvoBuilderSummary summary) {
    }

    default String getSelectedYear() {
        return getPlayerYear();
    }

    default String getPlayerId() {
        return getCurrentPlayerId();
    }

    default void removePlayer(String playerId) {
        removeFromPath(playerId);
    }

    default void selectPlayer(SearchPlayer player) {
        onPlayerSelected(player);
    }

    default PlayerInformationData getCurrentPlayer() {
        return getLastPlayer();
    }
}
