/*
 * Maps a price-range label from the price_ranges string array to its numeric lower or upper bound.
 * Labels are matched by position against two parallel twelve-entry arrays, and they load once from
 * resources and stay cached.
 */
package app.core;

import com.renvevan.FbApplication;
import com.renvevan.R;

import java.util.Locale;

public class PriceRangeFormatter {

    /**
     * Index i in both arrays must line up with the i-th label in price_ranges. For example, index
     * 1 covers 5_000 to 10_000.
     */
    private static final float[] lowerBounds = {0, 5_000, 10_000, 20_000, 50_000, 100_000, 200_000, 500_000, 1_000_000, 2_000_000, 5_000_000, 10_000_000};
    private static final float[] upperBounds = {5_000, 10_000, 20_000, 50_000, 100_000, 200_000, 500_000, 1_000_000, 2_000_000, 5_000_000, 10_000_000, 20_000_000};
    private static String[] cachedRanges;

    /**
     * The match ignores case. For example, the second label yields "10000" because "%.0f" drops
     * the fraction. An unknown label gives "".
     */
    public static String toUpperBound(String range) {
        for (int i = 0; i < getPriceRanges().length; i++) {
            if (getPriceRanges()[i].equalsIgnoreCase(range)) {
                return String.format(Locale.ENGLISH, "%.0f", upperBounds[i]);
            }
        }
        return "";
    }

    /**
     * Same lookup as toUpperBound; for example, the second label yields "5000".
     */
    public static String toLowerBound(String range) {
        for (int i = 0; i < getPriceRanges().length; i++) {
            if (getPriceRanges()[i].equalsIgnoreCase(range)) {
                return String.format(Locale.ENGLISH, "%.0f", lowerBounds[i]);
            }
        }
        return "";
    }

    /**
     * Loaded from resources on first use and reused afterwards.
     */
    public static String[] getPriceRanges() {
        if (cachedRanges == null) {
            cachedRanges = FbApplication.getInstance().getResources().getStringArray(R.array.price_ranges);
        }
        return cachedRanges;
    }
}
