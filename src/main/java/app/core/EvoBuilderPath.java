package app.core;

import java.util.List;

import lombok.Getter;

/**
 * The evolution builder's answer for a player: the player (basePlayer), the path of evolved cards
 * after it, the evolutions it can take next, and the path's totals.
 */
@Getter
public class EvoBuilderPath {

    @JsonName("basePlayer")
    @ApiField
    private EvoPathPlayer basePlayer;

    @JsonName("pathPlayers")
    @ApiField
    private List<EvoPathPlayer> pathPlayers;

    @JsonName("evolutions")
    @ApiField
    private List<FilterSection> evolutions;

    @JsonName("summary")
    @ApiField
    private EvoBuilderSummary summary;
}
