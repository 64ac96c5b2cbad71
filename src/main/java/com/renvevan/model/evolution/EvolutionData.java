package com.renvevan.model.evolution;

import com.renvevan.model.EvolutionCard;
import app.core.EvolutionReward;
import java.util.List;
import lombok.Getter;
import lombok.Setter;

/**
 * An evolution path of a player: the card it starts from and the cards of its steps, in order.
 */
@Getter
@Setter
public class EvolutionData {

    private EvolutionCard card;
    private List<EvolutionCard> path;
    /** The upgrades the path gives. */
    private List<EvolutionReward> upgrades;
    /** The last path of the list draws no connector below it. */
    private boolean last;
    /** Collapsed: only the source card shows, not the path's steps. */
    private boolean allPathsHidden;

    public boolean hideAllPaths() {
        return allPathsHidden;
    }
}
