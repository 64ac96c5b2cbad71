package app.core;

import java.util.Comparator;

/**
 * Newest TOTW squad first. Dates are "yyyy-MM-dd..." text, so they compare as text; squads
 * without a date go last.
 */
public class SquadComparator implements Comparator<TotwSquad> {
    @Override
    public int compare(TotwSquad first, TotwSquad second) {
        String firstDate = first.getDate();
        String secondDate = second.getDate();
        if (firstDate == null) {
            return secondDate == null ? 0 : 1;
        }
        if (secondDate == null) {
            return -1;
        }
        return secondDate.compareTo(firstDate);
    }
}
