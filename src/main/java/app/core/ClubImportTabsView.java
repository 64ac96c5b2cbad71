/*
 * View callback that receives a single DataWrapper result through onResult.
 */
package app.core;

public interface ClubImportTabsView {
    void onResult(DataWrapper wrapper);
}
