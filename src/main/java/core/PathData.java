package core;

import java.util.List;

import app.core.ApiField;
import app.core.CardData2;
import app.core.EvolutionRewardSource;
import app.core.JsonName;

/**
 * A player's path through an evolution: the card it starts from, each step's card and upgrades,
 * all upgrades together, and the pathway taken (one letter per level).
 */
public class PathData {

    @JsonName("player")
    @ApiField
    private CardData2 player;

    @JsonName("steps")
    @ApiField
    private List<PathUpgrade> steps;

    @JsonName("rewards")
    @ApiField
    private List<EvolutionRewardSource> rewards;

    @JsonName("pathway")
    @ApiField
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
