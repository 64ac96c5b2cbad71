package shared;

import app.core.PriceRangeFormatter;

/**
 * The preset price ranges under the names the price range popup reads them by.
 */
public class SquadPriceUtils extends PriceRangeFormatter {

    public static String getMinPrice(String range) {
        return toLowerBound(range);
    }

    public static String getMaxPrice(String range) {
        return toUpperBound(range);
    }
}
