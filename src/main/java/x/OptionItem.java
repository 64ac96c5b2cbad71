/*
 * Wraps one ChemistryOption as a list row for the best-chemistry options list.
 */
package x;

import com.renvevan.R;

import app.core.Countable;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.Setter;

@AllArgsConstructor
@Getter
@Setter
public class OptionItem implements Countable {

    private ChemistryOption option;

    @Override
    public int getCount() {
        // The layout id is returned in place of a count; per ItemListAdapter, a row's layout picks
        // its view holder.
        return R.layout.item_best_chemistry_option;
    }
}
