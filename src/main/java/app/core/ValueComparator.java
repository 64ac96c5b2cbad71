package app.core;

import java.util.Comparator;

public class ValueComparator implements Comparator<SavedSquadSummary> {

    @Override
    public int compare(SavedSquadSummary item1, SavedSquadSummary item2) {
        // Arguments are swapped, reversing the compareDates order; a null date sorts before
        // any non-null date.
        if (item1.getDate() != null && item2.getDate() != null)
            return DateUtils.compareDates(item2.getDate(), item1.getDate());
        if (item1.getDate() == null)
            return item2.getDate() == null ? 0 : -1;
        return 1;
    }

}
