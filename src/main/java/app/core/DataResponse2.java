package app.core;

/**
 * Body whose payload sits under "data". getData() returns null when it is not set.
 */
public class DataResponse2 {
    @JsonExpose
    @JsonKey("data")
    private DataPayload data;

    public DataPayload getData() {
        return data;
    }
}
