package app.core;

import com.renvevan.R;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * A row of my upgrades: the upgrade (the card before and after, its evolution, cost and times)
 * and the game year of its cards.
 */
@Getter
@AllArgsConstructor
public class EvolutionUpgradeItem implements Countable {

    private EvolutionDetails upgrade;
    private String year;

    @Override
    public int getCount() {
        return R.layout.item_my_upgrade_full;
    }
}
