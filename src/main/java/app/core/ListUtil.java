package app.core;

import java.util.List;

/**
 * Helper class to work with Lists.
 */
public final class ListUtil {

    /**
     * Returns a list of the two given objects.
     */
    public static List listOf(Object e1, Object e2) {
        // Keeps the given order, with e1 first and e2 second.
        return ListFactory.fromArray(new Object[] {e1, e2});
    }
}
