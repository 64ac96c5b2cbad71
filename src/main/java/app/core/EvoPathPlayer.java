package app.core;

import lombok.Getter;

/**
 * A card of an evolution path: the player at that step, whether it has pathways to pick from,
 * and how often its evolution repeats.
 */
@Getter
public class EvoPathPlayer {

    @JsonName("player")
    @ApiField
    private PlayerInformationData player;

    @JsonName("hasPathways")
    @ApiField
    private Boolean hasPathways;

    @JsonName("repeatInfo")
    @ApiField
    private String repeatInfo;
}
