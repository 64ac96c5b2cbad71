package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;

/**
 * A page of the user's evolution players or watchlist.
 */
@Getter
public class EvoPlayersResponse {

    @SerializedName("data")
    @Expose
    private Data data;

    @Getter
    public static class Data {
        @SerializedName("players")
        @Expose
        private List<HubPlayerEntry> players;
    }
}
