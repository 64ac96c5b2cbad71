/*
 * Gson model for a JSON object with the keys "max", "upgrades" and "pathCards", exposed read-only
 * through getters. Gson leaves a field null when its key is absent.
 */
package app.core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SquadSummary {

    @Expose
    @SerializedName("max")
    private PlayerInformationData maxLimit;
    @Expose
    @SerializedName("upgrades")
    private List<EvolutionReward> upgrades;
    @Expose
    @SerializedName("pathCards")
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
