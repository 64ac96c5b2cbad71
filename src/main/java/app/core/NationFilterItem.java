/*
 * Wraps a country model as a selectable list row. Its count is the row's layout resource.
 */
package app.core;

import com.renvevan.R;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class NationFilterItem implements Countable {

    private CountryFilterModel item;

    private CountryFilterModel nation;
    /**
     * Starts false; the Lombok setter changes it.
     */
    private boolean selected;

    public NationFilterItem(CountryFilterModel item) {
        this.item = item;
        // The same model is stored in both item and nation, so the two getters return one object.
        this.nation = item;
    }

    @Override
    public int getCount() {
        return R.layout.item_filter_chooser_nation;
    }
}
