package core;

import java.util.List;

import app.core.Countable;

/**
 * Receives the rows of a set or challenge list once they are loaded.
 */
public interface ItemsCallback {
    void setItems(List<Countable> items);
}
