package app.core;

import lombok.Getter;

import com.renvevan.R;

/**
 * The "add a player" card that ends the my-evolution players row. When a card of the row shows
 * upgrades, the footer is pushed down to line up with the cards.
 */
@Getter
public class EvolutionFooterItem implements Countable {

    private boolean hasProgress;

    public EvolutionFooterItem(boolean hasProgress) {
        this.hasProgress = hasProgress;
    }

    public boolean hasTopMargin() {
        return hasProgress;
    }

    @Override
    public int getCount() {
        return R.layout.item_add_my_evolution_player;
    }
}
