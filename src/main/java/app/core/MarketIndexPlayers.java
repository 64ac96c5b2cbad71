/*
 * Gson model holding a "players" list and a "platform" string; getPlayers returns null when the
 * JSON has no players key.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MarketIndexPlayers {

    @SerializedName("players")
    @Expose
    private List<ImageSource2> players = null;

    @SerializedName("platform")
    @Expose
    private String platform;

    public List<ImageSource2> getPlayers() {
        return players;
    }

}
