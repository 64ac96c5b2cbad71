package app.core;

/**
 * Read-only holder, since no setter or constructor assigns its fields.
 */
public class PlayerPositionInfo {
    @JsonName("player")
    @ApiField
    private CardData2 player;

    @JsonName("position")
    @ApiField
    private String position;

    public CardData2 getPlayer() {
        return player;
    }

    public String getPosition() {
        return position;
    }
}
