package core;

import java.util.List;

import app.core.ApiField;
import app.core.CardData2;
import app.core.EvolutionRewardSource;
import app.core.JsonName;

/**
 * One step of an evolution path: the card after the step and the upgrades it gave.
 */
public class PathUpgrade {

    @JsonName("player")
    @ApiField
    private CardData2 player;

    @JsonName("rewards")
    @ApiField
    private List<EvolutionRewardSource> rewards;

    public CardData2 getPlayer() {
        return player;
    }

    public List<EvolutionRewardSource> getRewards() {
        return rewards;
    }
}
