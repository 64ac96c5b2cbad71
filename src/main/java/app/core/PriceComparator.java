package app.core;

import java.util.Comparator;

/**
 * Orders SBC sets (by their price on the user's platform) or swap players by price, the dearest
 * first. Items without a price go last.
 */
public class PriceComparator implements Comparator<Object> {

    @Override
    public int compare(Object first, Object second) {
        return Long.compare(priceOf(second), priceOf(first));
    }

    private static long priceOf(Object item) {
        if (item instanceof SwapTracker) {
            return parse(((SwapTracker) item).getPrice());
        }
        if (!(item instanceof SbcSetWrapper) || ((SbcSetWrapper) item).getSet() == null) {
            return -1;
        }
        Price price = ((SbcSetWrapper) item).getSet().getPrice();
        if (price == null) {
            return -1;
        }
        return parse(price.toString());
    }

    private static long parse(String price) {
        try {
            return Long.parseLong(price);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
