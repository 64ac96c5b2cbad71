package app.core;

/**
 * Holds the payload under the data key. ItemListPresenter checks it for null before use.
 */
public class ResultResponse {

    @jpb("data")
    @r24
    private ResultData data;

    public ResultData getData() {
        return data;
    }
}
