package app.core;

import java.util.List;

import lombok.Getter;

/**
 * A page of the squads shared in a community hub, under "data".
 */
@Getter
public class CommunitySquadsResponse {

    @JsonName("data")
    @ApiField
    private Data data;

    @Getter
    public static class Data {

        @JsonName("squads")
        @ApiField
        private List<SquadDetails> squads;
    }
}
