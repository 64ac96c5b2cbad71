package app.core;

import java.util.List;

import lombok.Getter;

/**
 * A page of the user's evolution players or watchlist.
 */
@Getter
public class EvoPlayersResponse {

    @JsonName("data")
    @ApiField
    private Data data;

    @Getter
    public static class Data {
        @JsonName("players")
        @ApiField
        private List<HubPlayerEntry> players;
    }
}
