package app.core;

import com.renvevan.FbApplication;

/**
 * Taps on the price range changes: each opens the page of the player whose range changed.
 */
public class PriceRangeListener implements ItemClickListener<Object> {

    @Override
    public void onItemClick(Object item) {
        if (item instanceof PriceRange) {
            onPriceRangeClick((PriceRange) item);
        }
    }

    public void onPriceRangeClick(PriceRange priceRange) {
        if (priceRange != null && priceRange.getPlayer() != null) {
            FbApplication.getInstance().getDataStore().openPlayer(priceRange.getPlayer().getId(), priceRange.getPlayer().getYear());
        }
    }
}
