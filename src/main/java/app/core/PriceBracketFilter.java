package app.core;

import com.renvevan.FbApplication;
import com.renvevan.R;

/**
 * The price bracket of the price ranges screen: a lowest and a highest price, sent as min_price
 * and max_price. A bracket is written "min-max", e.g. "1000-10000"; an open end is left empty.
 */
public class PriceBracketFilter extends FilterParam {

    private String min;
    private String max;

    public PriceBracketFilter(String range) {
        set(range);
    }

    private void set(String range) {
        min = "0";
        max = "0";
        if (range == null) return;
        String[] parts = range.replace(" ", "").split("-", -1);
        if (parts.length > 0 && !parts[0].isEmpty()) min = parts[0];
        if (parts.length > 1 && !parts[1].isEmpty()) max = parts[1];
    }

    /**
     * The bracket of a picked key; keys are written as brackets.
     */
    public static String fromKey(String key) {
        return key;
    }

    /**
     * The key of the bracket starting at this lowest price.
     */
    public static String toKey(String value) {
        return value == null ? "" : value;
    }

    /**
     * Back to the whole price scale.
     */
    public void reset() {
        set(null);
    }

    @Override
    public String getKey() {
        return "min_price";
    }

    public String getValue() {
        return min;
    }

    public String getMaxKey() {
        return "max_price";
    }

    public String getMaxValue() {
        return max;
    }

    @Override
    public String getLeagueId() {
        return min;
    }

    @Override
    public String getLeagueName() {
        return FbApplication.getDataController().getString(R.string.price) + ": " + PriceFormatter.format(min) + "-" + PriceFormatter.format(max);
    }
}
