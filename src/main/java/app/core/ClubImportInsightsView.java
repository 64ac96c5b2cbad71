/*
 * Callback interface receiving loaded name strings and loaded Countable items.
 */
package app.core;

import java.util.List;

public interface ClubImportInsightsView {
    void onNamesLoaded(List<String> list);

    void onItemsLoaded(List<Countable> list);
}
