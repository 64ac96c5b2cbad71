package app.core;

import java.util.List;

/**
 * Receives the SBCs the import analyser solved.
 */
public interface ImportAnalyzedSbcView {

    void onItemsReceived(List<GenericListItemImportAnalyzedSbc> items);
}
