package app.core;

import java.util.List;

/**
 * Both getters return the list as stored, which may be null.
 */
public class PlayerLists {

    @jpb("mostPopular")
    @r24
    private List<PlayerSummary> mostPopular;

    @jpb("newestPlayers")
    @r24
    private List<PlayerSummary> newestPlayers;

    public List<PlayerSummary> getMostPopular() {
        return mostPopular;
    }

    public List<PlayerSummary> getNewestPlayers() {
        return newestPlayers;



    }

}
