package app.core;

import java.util.List;

import lombok.Getter;

/**
 * A list of evolution hub players (popular players, auction players).
 */
@Getter
public class HubPlayersResponse {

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
        private List<HubPlayerEntry> items;
    }
}
