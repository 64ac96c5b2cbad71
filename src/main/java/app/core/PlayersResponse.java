package app.core;

public class PlayersResponse {
    /**
     * players maps to PlusMinusResults; platform is parsed but has no getter.
     */
    @JsonName("players")
    @ApiField
    private PlusMinusResults players;
    @JsonName("platform")
    @ApiField
    private String platform;

    public PlusMinusResults getPlayers() {
        return this.players;
    }
}
