package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.renvevan.model.not_obfuscated.SearchPlayer;

import java.util.Map;

/**
 * The card in a slot of a profile squad: the player as each platform (PS, XB, PC) sees it, since
 * prices differ per platform.
 */
public class SlotCard {

    @Expose
    @SerializedName("players")
    private Map<String, SearchPlayer> players;

    /**
     * The player for the platform, or the first one when the platform has none.
     */
    public SearchPlayer findPlayer(String platform) {
        if (players == null || players.isEmpty()) {
            return null;
        }
        if (platform != null && players.containsKey(platform)) {
            return players.get(platform);
        }
        return players.values().iterator().next();
    }
}
