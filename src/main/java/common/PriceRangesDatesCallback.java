package common;

import app.core.ItemClickListener;

/**
 * Listener of the price range dates rows; the rows change their own selection, so a tap that
 * reaches the list needs nothing more.
 */
public class PriceRangesDatesCallback implements ItemClickListener<Object> {

    @Override
    public void onItemClick(Object item) {
    }
}
