/*
 * Wraps one date selection as a row of the dates dialog. The row holds the presenter's own
 * selection object, so a toggle on the row is seen at confirm.
 */
package common;

import com.renvevan.R;

import x.ChemistryItem;

/**
 * A row of the price range dates dialog.
 */
public class PriceRangeDateWrapper implements ChemistryItem {

    private final PriceRangeDateSelection selection;

    public PriceRangeDateWrapper(PriceRangeDateSelection selection) {
        this.selection = selection;
    }

    public PriceRangeDateSelection getSelection() {
        return selection;
    }

    @Override
    public int getCount() {
        return R.layout.item_price_ranges_date;
    }
}
