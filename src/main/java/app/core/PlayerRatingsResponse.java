/*
 * Gson model for a response whose data field maps to a RatingsContainer; null when absent.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlayerRatingsResponse {

    @SerializedName("data")
    @Expose
    private RatingsContainer data;

    public RatingsContainer getData() {
        return data;
    }
}
