/*
 * Sorts SortableItem values in descending key order by swapping the compareTo operands.
 */
package app.core;

import java.util.Comparator;

public class ReverseComparator implements Comparator<SortableItem> {

    @Override
    public int compare(SortableItem o1, SortableItem o2) {
        return o2.getSortKey().compareTo(o1.getSortKey());
    }
}
