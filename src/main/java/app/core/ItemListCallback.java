/*
 * Receiver for a list of Countable items, tagged by getType.
 */
package app.core;

import java.util.List;

public interface ItemListCallback {
    void setItems(List<Countable> items);

    int getType();
}
