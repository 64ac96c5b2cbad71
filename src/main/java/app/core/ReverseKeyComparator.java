/*
 * Sorts KeyedItem values by key in descending order by swapping the operands, so keys 1 and 3 sort
 * as 3, 1.
 */
package app.core;

import java.util.Comparator;

public class ReverseKeyComparator implements Comparator<KeyedItem> {
    @Override
    public int compare(KeyedItem o1, KeyedItem o2) {
        return o2.getKey().compareTo(o1.getKey());
    }
}
