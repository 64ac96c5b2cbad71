/*
 * Orders leagues by name in String.compareTo order, with null names first and two null names
 * equal; for example null, "A", "B" is already sorted.
 */
package app.core;

import java.util.Comparator;

public class SortKeyComparator implements Comparator<FilterLeague> {
    @Override
    public int compare(FilterLeague o1, FilterLeague o2) {
        if (o1.getLeagueName() != null && o2.getLeagueName() != null){
            return o1.getLeagueName().compareTo(o2.getLeagueName());
        } else if (o1.getLeagueName() == null && o2.getLeagueName() == null) {
            return 0;
        } else {
            return o1.getLeagueName() == null ? -1 : 1;
        }
    }
}
