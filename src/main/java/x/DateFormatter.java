package x;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates shown with a pattern, from the forms the app stores them in: a Date, epoch
 * milliseconds or seconds (as a number or digits), or date text.
 */
public final class DateFormatter {

    private static final String[] TEXT_PATTERNS = {
            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
            "yyyy-MM-dd'T'HH:mm:ssXXX",
            "yyyy-MM-dd'T'HH:mm:ss",
            "yyyy-MM-dd HH:mm:ss",
            "yyyy-MM-dd",
            "dd.MM.yyyy HH:mm",
            "dd.MM.yyyy",
    };

    private DateFormatter() {
    }

    /** The date in the pattern; "" when missing, and unreadable text as it is. */
    public static String format(String pattern, Object date) {
        if (date == null) {
            return "";
        }
        Date value = toDate(date);
        if (value == null) {
            return String.valueOf(date);
        }
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(value);
    }

    /** The date a value stands for; null when it can't be read. */
    public static Date toDate(Object date) {
        if (date instanceof Date) {
            return (Date) date;
        }
        if (date instanceof Number) {
            return fromEpoch(((Number) date).longValue());
        }
        if (date == null) {
            return null;
        }
        String text = String.valueOf(date).trim();
        if (text.isEmpty()) {
            return null;
        }
        if (text.matches("\\d+")) {
            try {
                return fromEpoch(Long.parseLong(text));
            } catch (NumberFormatException e) {
                return null;
            }
        }
        for (String pattern : TEXT_PATTERNS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
            format.setLenient(false);
            try {
                return format.parse(text);
            } catch (ParseException ignored) {
                // try the next form
            }
        }
        return null;
    }

    /** Values below 10^11 are taken as seconds, larger ones as milliseconds. */
    private static Date fromEpoch(long value) {
        return new Date(value < 100_000_000_000L ? value * 1000L : value);
    }
}
