/*
 * Gson model pairing a player card with a position string. Both fields are filled from the JSON
 * keys "player" and "position", since no constructor or setter assigns them.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlayerPositionInfo {
    @SerializedName("player")
    @Expose
    private CardData2 player;

    @SerializedName("position")
    @Expose
    private String position;

    public CardData2 getPlayer() {
        return player;
    }

    public String getPosition() {
        return position;
    }
}
