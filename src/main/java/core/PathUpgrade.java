package core;

import java.util.List;

import com.google.gson.annotations.Expose;
import app.core.CardData2;
import app.core.EvolutionRewardSource;
import com.google.gson.annotations.SerializedName;

/**
 * One step of an evolution path: the card after the step and the upgrades it gave.
 */
public class PathUpgrade {

    @SerializedName("player")
    @Expose
    private CardData2 player;

    @SerializedName("rewards")
    @Expose
    private List<EvolutionRewardSource> rewards;

    public CardData2 getPlayer() {
        return player;
    }

    public List<EvolutionRewardSource> getRewards() {
        return rewards;
    }
}
