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

    /**
     * The profile part of the data (a user as other users see it), or null.
     */
    public ResultData.Profile getProfile() {
        return data != null ? data.getProfile() : null;
    }
}
