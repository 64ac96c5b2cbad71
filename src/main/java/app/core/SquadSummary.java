package app.core;

import java.util.List;

/**
 * Mapped from the JSON keys max, upgrades and pathCards. No defaults are set here, so each getter
 * can return null.
 */
public class SquadSummary {

    @ApiField
    @JsonName("max")
    private PlayerInformationData maxLimit;
    @ApiField
    @JsonName("upgrades")
    private List<EvolutionReward> upgrades;
    @ApiField
    @JsonName("pathCards")
    private List<LinkedPlayer> pathCards;

    public PlayerInformationData getMaxLimit() {
        return maxLimit;
    }

    public List<LinkedPlayer> getPathCards() {
        return pathCards;
    }

    public List<EvolutionReward> getUpgrades() {
        return upgrades;
    }
}
