package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * A feed story about a tracked player: the player's id, its card, and its latest upgrades
 * (achievements shown under the card).
 */
@Getter
@Setter
public class PlayerTrackerItem extends FeedStoryBase {

    @SerializedName("playerId")
    @Expose
    private String playerId;

    @SerializedName("card")
    @Expose
    private CardData2 card;

    @SerializedName("latestUpgrades")
    @Expose
    private List<String> latestUpgrades;
}
