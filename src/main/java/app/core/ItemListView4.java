/*
 * Contract for a screen that shows a list of countable rows or an empty state.
 */
package app.core;

import java.util.List;

public interface ItemListView4 {
    void showItems(List<? extends Countable> items);

    void showEmpty();
}
