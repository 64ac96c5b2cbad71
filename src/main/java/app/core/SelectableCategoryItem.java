package app.core;

import com.renvevan.R;

import lombok.Getter;
import lombok.Setter;

/**
 * A cell of the SBC categories picker: the category and whether it is the picked one.
 */
@Getter
@Setter
public class SelectableCategoryItem implements Countable {

    private SbcCategory category;
    private boolean selected;

    public SelectableCategoryItem(SbcCategory category, boolean selected) {
        this.category = category;
        this.selected = selected;
    }

    @Override
    public int getCount() {
        return R.layout.item_sbc_best_values_category;
    }
}
