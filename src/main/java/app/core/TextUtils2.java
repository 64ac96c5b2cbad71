package app.core;

import androidx.core.content.ContextCompat;

import com.renvevan.FbApplication;
import com.renvevan.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Text and number helpers of the filter, upgrade and solver code; the shared parsing and
 * formatting helpers come from ViewUtils3.
 */
public class TextUtils2 extends ViewUtils3 {

    private static final double GRAMS_PER_POUND = 453.59237;

    protected TextUtils2() {
    }

    /**
     * A server value tidied for the card: trimmed, and a whole number written as a decimal
     * ("85.0") written as an integer ("85"). Null stays null.
     */
    public static String cleanValue(String value) {
        if (value == null) {
            return null;
        }
        String text = value.trim();
        if (text.matches("-?\\d+\\.0+")) {
            return text.substring(0, text.indexOf('.'));
        }
        return text;
    }

    /** A platform price as a price record holds it, a plain whole number: 2688000.0 gives "2688000". */
    public static String formatPrice(Float price) {
        return String.valueOf(Math.round(price));
    }

    /** The value, or 0 when null. */
    public static int numericValue(Integer value) {
        return value == null ? 0 : value;
    }

    /** Pounds to grams, rounded: 441 lb gives 200033 g. */
    public static int poundsToGrams(int pounds) {
        return (int) Math.round(pounds * GRAMS_PER_POUND);
    }

    /** The comma-separated values of a filter, trimmed and without empty ones. */
    public static List<String> splitFilterValues(String values) {
        return split(values, ",");
    }

    /** The values of a price list, separated by commas, semicolons or blanks, without empty ones. */
    public static List<String> splitPriceValues(String values) {
        return split(values, "[,;\\s]+");
    }

    private static List<String> split(String values, String separator) {
        List<String> parts = new ArrayList<>();
        if (values == null) {
            return parts;
        }
        for (String part : values.split(separator)) {
            String trimmed = part.trim();
            if (!trimmed.isEmpty()) {
                parts.add(trimmed);
            }
        }
        return parts;
    }

    /** Years from 24 on have evolutions (evolved cards are kept by their evolution id). */
    public static boolean isEvolutionYear(String year) {
        return parseYear(year) >= 24;
    }

    /** An id as text for a request; null stays null. */
    public static String formatId(Object id) {
        if (id == null) {
            return null;
        }
        String text = String.valueOf(id).trim();
        return text.isEmpty() ? null : text;
    }

    /** The colour of a rating's band; black when the rating is missing. */
    public static int getRatingColor(Object rating) {
        Integer value = rating == null ? null : toInt(rating);
        int res = RatingColors.ratingTextColor(value);
        return ContextCompat.getColor(FbApplication.getInstance(), res == -1 ? R.color.black : res);
    }
}
