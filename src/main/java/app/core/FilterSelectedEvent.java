package app.core;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * The row picked in an icon list dialog (a set, pack, coins or reward filter).
 */
@Getter
@AllArgsConstructor
public class FilterSelectedEvent {
    private Countable item;

    /**
     * The filter the picked row stands for, or null when the row is not itself a filter.
     */
    public FilterParam getFilter() {
        return item instanceof FilterParam ? (FilterParam) item : null;
    }

    /**
     * The card version of a picked version row, or null for any other row.
     */
    public PlayerItem getClubId() {
        return item instanceof VersionListItem ? ((VersionListItem) item).getCardVersion() : null;
    }
}
