/*
 * Orders card items by name using String.compareTo.
 */
package app.core;

import java.util.Comparator;

public class NameComparator implements Comparator<CardItem> {
    public NameComparator() {
    }

    @Override
    public int compare(CardItem o1, CardItem o2) {
        if (o1.getName() == null || o2.getName() == null) {
            // Null names sort first: both null gives 0, only o1 null gives -1, only o2 null gives
            // 1.
            return o1.getName() == null ? (o2.getName() == null ? 0 : -1) : 1;
        } else {
            return o1.getName().compareTo(o2.getName());
        }
    }
}
