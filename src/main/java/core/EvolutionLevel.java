package core;

import java.util.List;

import app.core.ApiField;
import app.core.EvolutionReward;
import app.core.JsonName;

import lombok.Getter;

/**
 * One level of an evolution: its number and the upgrades it gives.
 */
@Getter
public class EvolutionLevel {

    @JsonName("level")
    @ApiField
    private String level;

    @JsonName("upgrades")
    @ApiField
    private List<EvolutionReward> rewards;
}
