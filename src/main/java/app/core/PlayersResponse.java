/*
 * Gson model of a players response: a results block, a platform string and a community data block,
 * each read from the JSON key named in its @SerializedName.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;

public class PlayersResponse {
    @SerializedName("players")
    @Expose
    private PlusMinusResults players;
    @SerializedName("platform")
    @Expose
    private String platform;

    public PlusMinusResults getPlayers() {
        return this.players;
    }

    /** A community hub's players tab: its newest and its most liked players. */
    @SerializedName("data")
    @Expose
    private CommunityPlayers data;

    public CommunityPlayers getData() {
        return this.data;
    }

    @Getter
    public static class CommunityPlayers {
        @SerializedName("latestPlayers")
        @Expose
        private java.util.List<core.CommunityPlayerData> latestPlayers;
        @SerializedName("popularPlayers")
        @Expose
        private java.util.List<core.CommunityPlayerData> popularPlayers;
    }
}
