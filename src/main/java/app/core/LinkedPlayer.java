package app.core;

/**
 * One card of an evolution path: the player as the path's step makes it.
 */
public class LinkedPlayer {

    @ApiField
    @JsonName("player")
    private PlayerInformationData player;

    public PlayerInformationData getPlayer() {
        return player;
    }
}
