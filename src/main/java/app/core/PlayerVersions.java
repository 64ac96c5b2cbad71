package app.core;

import java.util.List;

/**
 * Every version (card) of one player record as the player screen loaded them once; its pages
 * reuse them instead of loading them again.
 */
public class PlayerVersions {

    private final List<PlayerInformationData> players;

    public PlayerVersions(List<PlayerInformationData> players) {
        this.players = players;
    }

    public List<PlayerInformationData> getPlayers() {
        return players;
    }
}
