/*
 * Gson model that pairs a "headline" string with a "player" card, read only through its getters.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HeadlinePlayerItem extends BackgroundStyle {

    @SerializedName("headline")
    @Expose
    private String headline;

    @SerializedName("player")
    @Expose
    private CardData2 player;

    public String getHeadline() {
        return headline;
    }

    public CardData2 getPlayer() {
        return player;
    }
}
