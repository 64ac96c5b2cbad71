package app.core;

/** Text helpers of the comment screens. */
public final class StringHelper {

    private StringHelper() {
    }

    /** The text, or "" for null. */
    public static String orEmpty(String text) {
        return text == null ? "" : text;
    }
}
