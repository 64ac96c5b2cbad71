package app.core;

import java.util.List;

/**
 * Holds a players list and a platform. getPlayers can return null.
 */
public class MarketIndexPlayers {

    @jpb("players")
    @ApiField
    private List<ImageSource2> players = null;

    @jpb("platform")
    @ApiField
    private String platform;

    public List<ImageSource2> getPlayers() {
        return players;
    }

}
