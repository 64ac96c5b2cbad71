package app.core;

/**
 * Wraps the object under the JSON key "data".
 */
public class DataResponse {

    @JsonName("data")
    @ApiField
    private ResponseData data;

    public ResponseData getData() {
        return data;
    }

}
