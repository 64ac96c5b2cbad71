/*
 * Gson model for a squad response, holding the formation layout under squadData and the players
 * under players; both fields are marked with Expose for serialization and deserialization.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SquadResponse2 {

    @SerializedName("squadData")
    @Expose
    private FormationLayout squadData;

    @SerializedName("players")
    @Expose
    private SquadPlayers players;

    public SquadPlayers getPlayers() {
        return players;
    }

    public FormationLayout getSquadData() {
        return squadData;
    }
}
