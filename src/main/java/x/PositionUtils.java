package x;

import java.util.Locale;

/**
 * Position codes.
 */
public final class PositionUtils {

    private PositionUtils() {
    }

    /**
     * Whether a position code stands for more than one position: a combined code ("CM/CDM",
     * "LW,LM") or a wildcard ("ANY", "ALL").
     */
    public static boolean isMultiRolePosition(String position) {
        if (position == null) {
            return false;
        }
        String code = position.trim().toUpperCase(Locale.ENGLISH);
        return code.equals("ANY") || code.equals("ALL") || code.contains("/") || code.contains(",");
    }
}
