package app.core;

/**
 * Holds the payload read from the "data" key of a response.
 */
public class DataWrapper {

    @JsonName("data")
    @ApiField
    private DataContent data;

    public DataContent getData() {
        return data;
    }
}
