package app.core;

/**
 * Numbers shown with thousands separators (1234567 gives "1,234,567").
 */
public final class NumberFormatter {

    private NumberFormatter() {
    }

    /** A number (or number text) with separators, decimals rounded away; null gives "0". */
    public static String format(Object value) {
        return ViewUtils3.formatNumber(value);
    }

    public static String format(long value) {
        return ViewUtils3.formatNumber(value);
    }

    public static String format(double value) {
        return ViewUtils3.formatNumber(Math.round(value));
    }

    public static String formatWithSeparators(long value) {
        return ViewUtils3.formatNumber(value);
    }

    /** A coin price with separators; a missing price shows "-". */
    public static String formatPrice(Object value) {
        return ViewUtils3.formatPrice(value);
    }

    public static String formatCoins(Object value) {
        return ViewUtils3.formatPrice(value);
    }
}
