package app.core;

import java.util.List;

import core.CommunityPlayerData;
import lombok.Getter;

/**
 * A community hub's home tab: its header, its latest players and its evolutions.
 */
@Getter
public class CommunityHomeResponse {

    @JsonName("success")
    @ApiField
    private boolean success;

    @JsonName("data")
    @ApiField
    private Data data;

    @Getter
    public static class Data {

        @JsonName("header")
        @ApiField
        private CommunityDetailHeaderData header;

        @JsonName("players")
        @ApiField
        private List<CommunityPlayerData> players;

        @JsonName("evolutions")
        @ApiField
        private List<EvolutionCardInfo> evolutions;
    }
}
