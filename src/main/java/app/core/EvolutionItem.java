package app.core;

import com.renvevan.R;
import com.renvevan.model.EvolutionCard;

import lombok.Getter;
import lombok.Setter;

/**
 * An evolution as a row: in the evolution lists the evolution itself (with the texts of its title
 * and category, and whether its cards are flipped or compact); on a player's evolution path one
 * step, the card after the evolution (player) and the card before it (evolutionData).
 */
@Getter
public class EvolutionItem implements Countable {

    private EvolutionRequirementSet requirementSet;
    private String titleText;
    private String categoryText;
    @Setter
    private boolean flipped;
    private boolean compact;
    /** An ad slot over the row; the lists built here carry their ads as rows of their own. */
    private boolean showAd;

    private EvolutionCard evolutionData;
    private EvolutionCard player;
    private boolean last;

    public EvolutionItem(EvolutionRequirementSet requirementSet, String titleText, String categoryText, boolean flipped, boolean compact) {
        this.requirementSet = requirementSet;
        this.titleText = titleText;
        this.categoryText = categoryText;
        this.flipped = flipped;
        this.compact = compact;
    }

    public EvolutionItem(EvolutionCard previous, EvolutionCard card, boolean last) {
        this.evolutionData = previous;
        this.player = card;
        this.last = last;
    }

    /**
     * Only a step that follows another card shows what its evolution costs.
     */
    public boolean isPriceVisible() {
        return evolutionData != null;
    }

    @Override
    public int getCount() {
        return player != null ? R.layout.item_player_evolutions_horizontal : R.layout.item_evolution_main;
    }
}
