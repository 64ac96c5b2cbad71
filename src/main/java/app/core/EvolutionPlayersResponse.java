package app.core;

import java.util.List;

import lombok.Getter;

/**
 * A page of evolution players: as entries of the hub lists (players) or as evolutions of a
 * player (items).
 */
@Getter
public class EvolutionPlayersResponse {

    @JsonName("data")
    @ApiField
    private Data data;

    @Getter
    public static class Data {

        @JsonName("players")
        @ApiField
        private List<HubPlayerEntry> players;

        @JsonName("items")
        @ApiField
        private List<EvolutionDetails> items;
    }
}
