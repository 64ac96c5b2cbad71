package app.core;

/**
 * Helpers shared by the filter choosers.
 */
public class FilterUtils {

    /**
     * The key a chosen value is sent and matched under: the value without surrounding spaces; null
     * gives "".
     */
    public static String toKey(String value) {
        return value == null ? "" : value.trim();
    }
}
