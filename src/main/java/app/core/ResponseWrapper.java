package app.core;

/**
 * Holds the response payload under the data key.
 */
public class ResponseWrapper {

    @jpb("data")
    @r24
    private LevelData data;

    public LevelData getData() {
        return data;
    }
}
