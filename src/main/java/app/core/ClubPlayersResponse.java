package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;

/**
 * One page of the imported club's players, under data.players, with the total under data.total.
 */
@Getter
public class ClubPlayersResponse {
    @SerializedName("success")
    @Expose
    private boolean success;
    @SerializedName("data")
    @Expose
    private Data data;

    @Getter
    public static class Data {
        @SerializedName("players")
        @Expose
        private List<PlayerItem2> players;
        @SerializedName("total")
        @Expose
        private int total;
    }
}
