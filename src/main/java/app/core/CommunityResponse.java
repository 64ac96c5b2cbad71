package app.core;

import java.util.List;

import lombok.Getter;

/**
 * A community hub's evolutions.
 */
@Getter
public class CommunityResponse {

    @JsonName("success")
    @ApiField
    private boolean success;

    @JsonName("data")
    @ApiField
    private Data data;

    @Getter
    public static class Data {

        @JsonName("evolutions")
        @ApiField
        private List<EvolutionCardInfo> evolutions;
    }
}
