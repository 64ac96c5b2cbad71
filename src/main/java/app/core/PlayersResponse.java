package app.core;

import lombok.Getter;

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

    /** A community hub's players tab: its newest and its most liked players. */
    @JsonName("data")
    @ApiField
    private CommunityPlayers data;

    public CommunityPlayers getData() {
        return this.data;
    }

    @Getter
    public static class CommunityPlayers {
        @JsonName("latestPlayers")
        @ApiField
        private java.util.List<core.CommunityPlayerData> latestPlayers;
        @JsonName("popularPlayers")
        @ApiField
        private java.util.List<core.CommunityPlayerData> popularPlayers;
    }
}
