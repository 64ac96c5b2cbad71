package app.core;

import java.util.Locale;

/**
 * Coin prices as the screens show and read them: whole coins with thousands separators, for
 * example 15250 shown as "15,250" and read back as 15250.
 */
public class PriceFormatter2 {

    protected PriceFormatter2() {
    }

    /** Whole coins read from a number or text; grouping commas are ignored, unreadable gives 0. */
    public static long parse(String text) {
        return ViewUtils3.parseLong(text);
    }

    public static long parsePrice(Object value) {
        return ViewUtils3.parseLong(value);
    }

    /** "15,250" for 15250; decimals are rounded to whole coins. */
    public static String format(Object value) {
        return String.format(Locale.ENGLISH, "%,d", ViewUtils3.parseLong(value));
    }

    public static String formatPrice(Object value) {
        return format(value);
    }

    public static String formatNumber(long value) {
        return format(value);
    }

    public static String formatCoins(Long value) {
        return format(value);
    }
}
