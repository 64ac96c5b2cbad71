package app.core;

import java.util.List;
import lombok.Getter;
import lombok.Setter;

/**
 * The evolutions of a player card ("evo array"): the evolved versions, the players, the paths to
 * each maximum and one entry per evolution with its maximum card and upgrades.
 */
@Getter
@Setter
public class PriceTable {

    private List<Object> versions;
    private List<PlayerInformationData> players;
    private List<SquadSummary> paths;
    private List<EvoArrayEntry> entries;
}
