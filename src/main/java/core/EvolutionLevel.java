package core;

import java.util.List;

import com.google.gson.annotations.Expose;
import app.core.EvolutionReward;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;

/**
 * One level of an evolution: its number and the upgrades it gives.
 */
@Getter
public class EvolutionLevel {

    @SerializedName("level")
    @Expose
    private String level;

    @SerializedName("upgrades")
    @Expose
    private List<EvolutionReward> rewards;
}
