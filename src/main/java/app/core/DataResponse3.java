package app.core;

import lombok.Getter;
import x.SquadData;

/**
 * The home's cheapest sections answer: the sections, numbered, under "data" / "data".
 */
@Getter
public class DataResponse3 {

    @JsonName("data")
    @ApiField
    private Data data;

    @Getter
    public static class Data {

        @JsonName("data")
        @ApiField
        private SquadData data;
    }
}
