/*
 * Receives either the loaded Countable items or a failure signal.
 */
package app.core;

import java.util.List;

public interface ListCallback {
    void onItemsLoaded(List<? extends Countable> items);

    void onFailed();
}
