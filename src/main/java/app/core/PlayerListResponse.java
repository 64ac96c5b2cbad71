/*
 * Gson model of a reply holding a players object and a list of integer ratings; only players has a
 * getter.
 */
package app.core;

import java.util.List;
import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class PlayerListResponse {
    @SerializedName(value="players")
    @Expose
    private PlayerList players;
    @SerializedName(value="ratings")
    @Expose
    private List<Integer> ratings;

    public PlayerList getPlayers() {
        return this.players;
    }
}
