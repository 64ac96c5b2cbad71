/*
 * Callback that receives the list of Filter objects once they are loaded.
 */
package app.core;

import java.util.List;

public interface ItemsCallback {
    void onItemsLoaded(List<Filter> filters);
}
