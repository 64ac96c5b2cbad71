package app.core;

public class DataWrapper5 {

    /**
     * Unwraps the top-level JSON "data" object into a RatingsContainer.
     */
    @JsonName("data")
    @ApiField
    private RatingsContainer data;

    public RatingsContainer getData() {
        return data;
    }
}
