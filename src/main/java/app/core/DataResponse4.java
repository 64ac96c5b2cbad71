package app.core;

/**
 * Wrapper whose only content is the "data" payload.
 */
public class DataResponse4 {
    @jpb("data")
    @r24
    private DataPayload data;

    public DataPayload getData() {
        return data;
    }
}
