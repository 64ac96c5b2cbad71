package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;

/**
 * What an SBC challenge of the best value list awards: a pack, a player or coins.
 */
@Getter
public class SbcAwards {

    @SerializedName("pack")
    @Expose
    private PackReward pack;

    @SerializedName("player")
    @Expose
    private PlayerReward player;

    @SerializedName("coins")
    @Expose
    private CoinReward coins;

    /**
     * The award shown for the row: the pack, else the player, else the coins; null without any.
     */
    public SbcReward getReward() {
        if (pack != null) {
            return pack;
        }
        if (player != null) {
            return player;
        }
        return coins;
    }
}
