package app.core;

import java.util.List;

/**
 * Receives the SBCs the import analyser solved.
 */
public interface ItemsCallback3 {

    void onItemsReceived(List<GenericListItemImportAnalyzedSbc> items);
}
