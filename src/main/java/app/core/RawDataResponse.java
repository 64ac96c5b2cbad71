package app.core;

/**
 * Maps only the JSON "data" field to PlayersResponse2.
 */
public class RawDataResponse {
    @ApiField
    @JsonName("data")
    private PlayersResponse2 data;

    public PlayersResponse2 getData() {
        return data;
    }
}
