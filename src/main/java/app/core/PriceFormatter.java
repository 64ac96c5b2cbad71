package app.core;

import com.renvevan.FbApplication;
import com.renvevan.model.PlatformPrice;
import com.renvevan.model.not_obfuscated.SearchPlayer;

import java.util.Locale;

/**
 * Coin prices as the screens show and read them: whole coins with thousands separators, for
 * example 15250 shown as "15,250" and read back as 15250; and price text for the user's platform.
 */
public class PriceFormatter {

    protected PriceFormatter() {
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

    /** The price for the user's platform: PlayStation, Xbox or PC. */
    public static String pickPlatformPrice(String psPrice, String xboxPrice, String pcPrice) {
        String platform = FbApplication.getDataController().getPlatform();
        if ("XB".equalsIgnoreCase(platform) || "XBOX".equalsIgnoreCase(platform)) {
            return xboxPrice;
        }
        if ("PC".equalsIgnoreCase(platform) || "STADIA".equalsIgnoreCase(platform)) {
            return pcPrice;
        }
        return psPrice;
    }

    /** The user's platform price of the three, formatted. */
    public static String getPlatformPrice(Object psPrice, Object xboxPrice, Object pcPrice) {
        String price = pickPlatformPrice(psPrice == null ? null : String.valueOf(psPrice),
                xboxPrice == null ? null : String.valueOf(xboxPrice), pcPrice == null ? null : String.valueOf(pcPrice));
        return price == null ? "-" : format(price);
    }

    /** The player's lowest price on the user's platform, formatted. */
    public static String formatPrice(SearchPlayer player) {
        if (player == null) {
            return "-";
        }
        return getPlatformPrice(player.getPsPrice(), player.getXboxPrice(), player.getPcPrice());
    }

    /** Price text for display; nothing known shows "-". A platform price gives the user's platform's value as it came. */
    public static String getPriceText(Object price) {
        if (price instanceof PlatformPrice) {
            PlatformPrice platformPrice = (PlatformPrice) price;
            return pickPlatformPrice(platformPrice.getPsPrice(), platformPrice.getXboxPrice(), platformPrice.getPcPrice());
        }
        return price == null || String.valueOf(price).isEmpty() ? "-" : format(price);
    }

    public static String extractPrice(Object price) {
        return getPriceText(price);
    }

    public static String getPrice(Object price) {
        return getPriceText(price);
    }

    /** Digits only, as the price fields and requests take them: "15,250" gives "15250". */
    public static String toPlainPrice(Object price) {
        return String.valueOf(parsePrice(price));
    }

    public static String getRawValue(Object price) {
        return toPlainPrice(price);
    }

    public static String toNumericString(Object price) {
        return toPlainPrice(price);
    }

    public static String toPriceString(Object price) {
        return getPriceText(price);
    }

    /** A price in the given DecimalFormat pattern, e.g. "#" for whole coins without grouping. */
    public static String format(Object value, String pattern) {
        return new java.text.DecimalFormat(pattern, java.text.DecimalFormatSymbols.getInstance(java.util.Locale.ENGLISH)).format(value instanceof Number ? Math.round(((Number) value).doubleValue()) : ViewUtils3.parseLong(value));
    }
}
