package x;

import com.renvevan.R;

import app.core.Countable;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.Setter;

/**
 * One evolution row of the evolutions filter chooser, and whether it is chosen.
 */
@Getter
@Setter
@AllArgsConstructor
public class FilterChooserEvolutionsItem implements Countable {
    private Evolution evolution;
    private boolean selected;

    @Override
    public int getCount() {
        return R.layout.item_filter_evolution;
    }
}
