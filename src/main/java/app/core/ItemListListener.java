package app.core;

import java.util.List;

/**
 * Callback that receives a whole list of Countable items in one call.
 */
public interface ItemListListener {
    void setItems(List<Countable> items);
}
