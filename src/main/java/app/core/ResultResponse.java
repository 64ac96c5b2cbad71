package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Holds the payload under the data key. ItemListPresenter checks it for null before use.
 */
public class ResultResponse {

    @SerializedName("data")
    @Expose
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
