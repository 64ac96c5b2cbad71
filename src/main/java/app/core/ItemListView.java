/*
 * View contract for replacing, clearing and updating filter list items.
 */
package app.core;

import java.util.List;

public interface ItemListView {

    void setItems(List<Countable> items);

    void clearItems();

    void updateItem(boolean checked, FilterTitleItem item, Countable element);
}
