package x;

import app.core.ViewUtils3;

/**
 * Whole numbers with thousands separators.
 */
public final class LongFormatter {

    private LongFormatter() {
    }

    /** 1234567 gives "1,234,567"; null gives "". */
    public static String format(Long value) {
        return value == null ? "" : ViewUtils3.formatNumber(value);
    }
}
