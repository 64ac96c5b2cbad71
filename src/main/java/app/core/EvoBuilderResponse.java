package app.core;

import java.util.List;

import lombok.Getter;

/**
 * A page of the user's evolved (or saved) players for the evolution builder.
 */
@Getter
public class EvoBuilderResponse {

    @JsonName("success")
    @ApiField
    private boolean success;

    @JsonName("data")
    @ApiField
    private Data data;

    @Getter
    public static class Data {

        @JsonName("players")
        @ApiField
        private List<PlayerInformationData> players;

        @JsonName("hasMore")
        @ApiField
        private boolean hasMore;
    }
}
