package core;

import app.core.ViewUtils3;

/**
 * Whole numbers with grouping separators, as prices show them.
 */
public class NumberFormatUtils {

    public static String formatNumber(long value) {
        return ViewUtils3.formatNumber(value);
    }
}
