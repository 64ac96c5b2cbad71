/*
 * Gson model that pairs a "name" string with a CardData2 "player". It also inherits whatever
 * BackgroundStyle declares.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlayerEntry extends BackgroundStyle {

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("player")
    private CardData2 player;

    public String getName() {
        return name;
    }

    public CardData2 getPlayer() {
        return player;
    }
}
