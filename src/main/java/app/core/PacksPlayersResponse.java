package app.core;

import java.util.List;

/**
 * Both getters return null rather than an empty list if a field was never filled.
 */
public class PacksPlayersResponse {

    @JsonName("packs")
    @ApiField
    private List<PackData> packs;

    @JsonName("players")
    @ApiField
    private List<SwapRewardPlayer> players;

    public List<PackData> getPacks() {
        return packs;
    }

    public List<SwapRewardPlayer> getPlayers() {
        return players;
    }
}
