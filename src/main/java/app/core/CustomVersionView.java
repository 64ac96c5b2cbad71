/*
 * Holds a list of Countable items that can be replaced and read back.
 */
package app.core;

import java.util.List;

public interface CustomVersionView {

    void setItems(List<? extends Countable> items);
    List<? extends Countable> getItems();
}
