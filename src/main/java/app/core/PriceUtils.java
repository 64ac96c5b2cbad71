package app.core;

/**
 * Coin amounts typed in price fields: read ignoring separators, shown with them.
 */
public final class PriceUtils {

    private PriceUtils() {
    }

    /** The amount in the text, ignoring everything but digits ("15,250" gives 15250); 0 when none. */
    public static long parsePrice(String text) {
        if (text == null) {
            return 0L;
        }
        String digits = text.replaceAll("[^0-9]", "");
        if (digits.isEmpty()) {
            return 0L;
        }
        try {
            return Long.parseLong(digits);
        } catch (NumberFormatException e) {
            return Long.MAX_VALUE;
        }
    }

    /** The amount with thousands separators: 15250 gives "15,250". */
    public static String formatPrice(long price) {
        return ViewUtils3.formatNumber(price);
    }

    /** A price value of any form with separators; a missing price shows "-". */
    public static String formatPrice(Object price) {
        return ViewUtils3.formatPrice(price);
    }
}
