/*
 * Callback interface that receives a list of analyzed items.
 */
package app.core;

import java.util.List;

public interface AnalyzedSbcItemsCallback {
    void onItemsReceived(List<GenericListItemImportAnalyzedSbc> items);
}
