package app.core;

/**
 * Maps only the JSON "data" field to MarketIndexPlayers.
 */
public class RawDataResponse {
    @ApiField
    @JsonName("data")
    private MarketIndexPlayers data;

    public MarketIndexPlayers getData() {
        return data;
    }
}
