package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * A tab of the evolution hub listing players (popular or saved evolutions). It is the
 * EvolutionHubView its presenter fills: the grid mode groups the players, clearing shows an empty
 * list, and a player the actions menu acted on is taken out of the list.
 */
public interface EvolutionHubPlayersView extends EvolutionHubView {

    boolean isGridMode();

    boolean isTabVisible();

    void removePlayer(String id);

    String getScreenName();

    String getTitle();

    void hideLoginNeeded();

    boolean hasOwnToolbar();

    @Override
    default boolean isGrouped() {
        return isGridMode();
    }

    /** The lists keep the order the server sends. */
    @Override
    default boolean isAscending() {
        return false;
    }

    @Override
    default void clearPlayers() {
        setPlayers(new ArrayList<>());
    }

    @Override
    default void selectEvolution(String playerId) {
        removePlayer(playerId);
    }
}
