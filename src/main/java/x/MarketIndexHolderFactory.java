package x;

import app.core.AppServices;
import app.core.ItemClickListener;
import app.core.MarketIndex;
import app.core.MarketIndexEvent;

/**
 * Taps on the market index list: the picked index is posted for the market screens.
 */
public class MarketIndexHolderFactory implements ItemClickListener<Object> {

    @Override
    public void onItemClick(Object item) {
        if (item instanceof MarketIndex) {
            AppServices.post(new MarketIndexEvent(((MarketIndex) item).getName()));
        }
    }
}
