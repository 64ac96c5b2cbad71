package app.core;

import java.util.Comparator;

/**
 * Orders SBC sets by their price on the user's platform, the dearest first. Sets without a price
 * go last.
 */
public class PriceComparator implements Comparator<Object> {

    @Override
    public int compare(Object first, Object second) {
        return Long.compare(priceOf(second), priceOf(first));
    }

    private static long priceOf(Object item) {
        if (!(item instanceof SbcSetWrapper) || ((SbcSetWrapper) item).getSet() == null) {
            return -1;
        }
        Price price = ((SbcSetWrapper) item).getSet().getPrice();
        if (price == null) {
            return -1;
        }
        try {
            return Long.parseLong(price.toString());
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
