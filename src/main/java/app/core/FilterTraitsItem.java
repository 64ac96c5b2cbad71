/*
 * Holds one Trait for a row of the traits chooser; getCount answers with the row's layout resource
 * id, not a count.
 */
package app.core;

import com.renvevan.R;
import core.Trait;

import lombok.Getter;

/**
 * A trait row of the traits filter.
 */
@Getter
public class FilterTraitsItem implements Countable {

    private Trait trait;

    @Override
    public int getCount() {
        return R.layout.item_filter_chooser_traits;
    }

    public FilterTraitsItem(Trait trait) {
        this.trait = trait;
    }
}
