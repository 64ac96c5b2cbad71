/*
 * Gson model for a player list response; page is deserialized, but only the players list has a
 * getter.
 */
package app.core;

import java.util.List;
import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class PlayerListResponse2 {

    @SerializedName("page")
    @Expose
    private int page;

    @SerializedName("players")
    @Expose
    private List<HubPlayerEntry> players;

    public List<HubPlayerEntry> getPlayers() {
        return players;
    }
}
