package app.core;

import java.util.List;

/**
 * Puts ad rows between the rows of a page, as the squad lists do: none for premium users.
 */
public final class PaginationUtils {

    private PaginationUtils() {
    }

    /**
     * Row i (from 1) goes at (i - 1) * (alternatingIndex + 3) + indexOffset, a header with it; a row
     * is skipped when the list, grown by the earlier rows, is not longer than its position. Ad
     * indexes cycle 0, 1, 2.
     */
    public static List<Countable> paginateRows(List<Countable> items, int indexOffset, int alternatingIndex, int numberOfRows, boolean enabled) {
        return paginate(items, indexOffset, alternatingIndex, numberOfRows, 0, Integer.MAX_VALUE, enabled);
    }

    /**
     * As paginateRows, with the first ad's index and the last position an ad row may take.
     */
    public static List<Countable> paginate(List<Countable> items, int indexOffset, int alternatingIndex, int numberOfRows,
                                           int firstAdIndex, int maxPosition, boolean enabled) {
        if (PremiumUtils.isPremium()) {
            return items;
        }
        int adCountIndex = firstAdIndex;
        for (int i = 1; i <= numberOfRows; i++) {
            int position = ((i - 1) * (alternatingIndex + 3)) + indexOffset;
            if (position > maxPosition || items.size() <= position) {
                continue;
            }
            items.add(position, new HeaderItem(12));
            items.add(position, new AdListItem(enabled, adCountIndex));
            adCountIndex++;
            if (adCountIndex > 2) {
                adCountIndex = 0;
            }
        }
        return items;
    }
}
