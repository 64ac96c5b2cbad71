package app.core;

/**
 * Fields are filled from the JSON keys squadData and players; there are no setters.
 */
public class SquadResponse2 {

    @JsonName("squadData")
    @ApiField
    private FormationLayout squadData;

    @JsonName("players")
    @ApiField
    private SquadPlayers players;

    public SquadPlayers getPlayers() {
        return players;
    }

    public FormationLayout getSquadData() {
        return squadData;
    }
}
