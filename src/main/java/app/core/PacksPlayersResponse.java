/*
 * A Gson-mapped response with lists of packs and players. Each list is null when the JSON lacks
 * its key.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PacksPlayersResponse {

    @SerializedName("packs")
    @Expose
    private List<PackData> packs;

    @SerializedName("players")
    @Expose
    private List<SwapRewardPlayer> players;

    public List<PackData> getPacks() {
        return packs;
    }

    public List<SwapRewardPlayer> getPlayers() {
        return players;
    }
}
