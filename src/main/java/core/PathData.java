package core;

import java.util.List;

import com.google.gson.annotations.Expose;
import app.core.CardData2;
import app.core.EvolutionRewardSource;
import com.google.gson.annotations.SerializedName;

/**
 * A player's path through an evolution: the card it starts from, each step's card and upgrades,
 * all upgrades together, and the pathway taken (one letter per level).
 */
public class PathData {

    @SerializedName("player")
    @Expose
    private CardData2 player;

    @SerializedName("steps")
    @Expose
    private List<PathUpgrade> steps;

    @SerializedName("rewards")
    @Expose
    private List<EvolutionRewardSource> rewards;

    @SerializedName("pathway")
    @Expose
    private String pathway;

    public CardData2 getPlayer() {
        return player;
    }

    public List<PathUpgrade> getSteps() {
        return steps;
    }

    public List<EvolutionRewardSource> getRewards() {
        return rewards;
    }

    public String getPathway() {
        return pathway;
    }
}
