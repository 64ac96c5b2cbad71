package app.core;

import java.util.List;

/**
 * An evolution hub players list as EvolutionHubPlayerPresenter fills it.
 */
public interface EvolutionHubView {

    String getYear();

    /** 168: popular players; 518: saved evolution players. */
    int getType();

    void setPlayers(List<Countable> players);

    void addPlayers(List<Countable> players);

    /** Grouped lists show one card a cell of a three-column grid. */
    boolean isGrouped();

    /** Whether rows are ordered ascending. */
    boolean isAscending();

    void clearPlayers();

    /** The actions menu acted on (and took away) the player with this id. */
    void selectEvolution(String playerId);
}
