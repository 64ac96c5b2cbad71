package x;

/**
 * Stat values as axis and label text.
 */
public final class StatFormatter {

    private StatFormatter() {
    }

    /** A whole number as is; a fractional one with one decimal. Null gives "". */
    public static String format(Number value) {
        if (value == null) {
            return "";
        }
        double number = value.doubleValue();
        if (number == Math.rint(number)) {
            return String.valueOf((long) number);
        }
        return String.format(java.util.Locale.ENGLISH, "%.1f", number);
    }

    public static String format(int value) {
        return String.valueOf(value);
    }
}
