package app.core;

/**
 * The player picker of a gallery set as its presenter sees it: rows added at the end, the list
 * emptied, the loading state and the selection changed.
 */
public interface GallerySetView {

    void onItemsInserted(int startIndex, int count);

    void onDataChanged();

    void updateViews();

    void updateAddButton();

    /** The list was emptied for a new search. */
    default void onReset() {
        onDataChanged();
    }

    /** Loading started or ended. */
    default void onStateChanged() {
        updateViews();
    }

    default void onSelectionChanged() {
        updateAddButton();
    }
}
