/*
 * Filter list item that wraps one SbcRatingSelection. It reports the rating calculation layout as
 * its layout id, and Lombok generates accessors.
 */
package app.core;

import core.SbcRatingSelection;
import com.renvevan.R;

import lombok.Data;

@Data
public class GenericListItemSbcRatingCalculatorItem extends BaseFilterItem {
    private SbcRatingSelection item;

    public GenericListItemSbcRatingCalculatorItem(SbcRatingSelection item) {
        this.item = item;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_sbc_rating_calculation;
    }
}
