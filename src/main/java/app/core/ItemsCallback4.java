/*
 * Callback that receives the list of loaded import-profit items in one call.
 */
package app.core;

import java.util.List;

public interface ItemsCallback4 {
    void onItemsLoaded(List<ImportProfitItem> items);
}
