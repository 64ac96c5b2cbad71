package app.core;

public class DataWrapper4 {
    /**
     * Null unless populated. There is no default.
     */
    @jpb("data")
    @r24
    private DataPayload data;

    public DataPayload getData() {
        return data;
    }
}
