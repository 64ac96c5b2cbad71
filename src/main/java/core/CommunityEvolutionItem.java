package core;

import com.renvevan.R;

import app.core.Countable;
import app.core.EvolutionCardInfo;
import lombok.Getter;

/**
 * An evolution card of a community hub's home tab; fullWidth cards span the row.
 */
@Getter
public class CommunityEvolutionItem implements Countable {

    private final EvolutionCardInfo evolution;
    private final boolean fullWidth;

    public CommunityEvolutionItem(EvolutionCardInfo evolution, boolean fullWidth) {
        this.evolution = evolution;
        this.fullWidth = fullWidth;
    }

    @Override
    public int getCount() {
        return R.layout.item_community_details_home_evolution;
    }
}
