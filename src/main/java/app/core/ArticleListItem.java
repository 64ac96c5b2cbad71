/*
 * Pairs one evolution requirement set with a selection flag that the list can change later; the
 * layout used for the row comes from getCount.
 */
package app.core;

import com.renvevan.R;

import lombok.Getter;
import lombok.Setter;

/**
 * An evolution row of the evolution filter list, selectable.
 */
@Getter
public class ArticleListItem implements Countable {

    private final EvolutionRequirementSet evolution;
    @Setter
    private boolean selected;

    public ArticleListItem(EvolutionRequirementSet evolution, boolean selected) {
        this.evolution = evolution;
        this.selected = selected;
    }

    /**
     * Returns a layout resource id, not a number of items.
     */
    @Override
    public int getCount() {
        return R.layout.item_filter_evolution;
    }
}
