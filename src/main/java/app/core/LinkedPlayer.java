package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One card of an evolution path: the player as the path's step makes it.
 */
public class LinkedPlayer {

    @Expose
    @SerializedName("player")
    private PlayerInformationData player;

    public PlayerInformationData getPlayer() {
        return player;
    }
}
