package app.core;

/** Text comparisons of the evolution models. */
public final class StringUtil {

    private StringUtil() {
    }

    /** True when both are null or both hold the same text. */
    public static boolean isEqual(String first, String second) {
        return first == null ? second == null : first.equals(second);
    }
}
