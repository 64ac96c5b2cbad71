package x;

/**
 * Lists of game years.
 */
public final class YearUtils {

    private YearUtils() {
    }

    /** Year codes from the newest down to the oldest: (10, 24) gives "24", "23", ... "10". */
    public static String[] getYears(int oldest, int newest) {
        int low = Math.min(oldest, newest);
        int high = Math.max(oldest, newest);
        String[] years = new String[high - low + 1];
        for (int i = 0; i < years.length; i++) {
            years[i] = String.valueOf(high - i);
        }
        return years;
    }
}
