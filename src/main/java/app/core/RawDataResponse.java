package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Maps only the JSON "data" field to MarketIndexPlayers.
 */
public class RawDataResponse {
    @Expose
    @SerializedName("data")
    private MarketIndexPlayers data;

    public MarketIndexPlayers getData() {
        return data;
    }
}
