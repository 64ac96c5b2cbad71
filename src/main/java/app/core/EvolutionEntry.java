package app.core;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * One evolution of a player card: the card at the evolution's maximum and the upgrades it gives.
 */
@Getter
@Setter
public class EvolutionEntry {

    @SerializedName("player")
    private PlayerInformationData maxLimit;
    @SerializedName("upgrades")
    private List<EvolutionReward> upgrades;

    public PlayerInformationData getPlayer() {
        return maxLimit;
    }
}
