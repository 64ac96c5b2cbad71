/*
 * Gson model for one player card entry: an id, nested card data and an optional integer stat
 * value. Fields are mapped by their serialized names. The boxed Integer stays null when its key is
 * absent, and there are no setters.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlayerCardData {

    @Expose
    @SerializedName("playerCardId")
    private String playerCardId;
    @Expose
    @SerializedName("playerCardData")
    private CardData2 playerCardData;
    @Expose
    @SerializedName("playerCardStatValue")
    private Integer playerCardStatValue;

    public CardData2 getPlayerCardData() {
        return playerCardData;
    }

    public String getPlayerCardId() {
        return playerCardId;
    }

    public Integer getPlayerCardStatValue() {
        return playerCardStatValue;
    }
}
