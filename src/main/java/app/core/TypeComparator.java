package app.core;

import java.util.Comparator;

/**
 * Orders swap players by their swap type, then by their id; unknown types go last.
 */
public class TypeComparator implements Comparator<SwapTracker> {

    @Override
    public int compare(SwapTracker first, SwapTracker second) {
        String a = first.getType();
        String b = second.getType();
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : 1) : -1;
        }
        int byType = a.compareToIgnoreCase(b);
        return byType != 0 ? byType : String.valueOf(first.getId()).compareTo(String.valueOf(second.getId()));
    }
}
