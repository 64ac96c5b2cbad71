/*
 * Gson model holding the "mostPopular" and "newestPlayers" arrays as lists of PlayerSummary. Gson
 * leaves a list null, not empty, when its key is missing.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlayerLists {

    @SerializedName("mostPopular")
    @Expose
    private List<PlayerSummary> mostPopular;

    @SerializedName("newestPlayers")
    @Expose
    private List<PlayerSummary> newestPlayers;

    public List<PlayerSummary> getMostPopular() {
        return mostPopular;
    }

    public List<PlayerSummary> getNewestPlayers() {
        return newestPlayers;



    }

}
