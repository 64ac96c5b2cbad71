package app.core;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * One way an evolution level can go: its name, the card it gives (at cardLevel) and the upgrades
 * on the way.
 */
@Getter
@Setter
public class PathOption {

    @JsonName("name")
    @ApiField
    private String name;

    @JsonName("card")
    @ApiField
    private CardData2 card;

    @JsonName("upgrades")
    @ApiField
    private List<EvolutionRewardSource> upgrades;

    @JsonName("cardLevel")
    @ApiField
    private String cardLevel;
}
