package app.core;

/**
 * Keeps the column pages of the players list at one scroll position: the shown page reports its
 * scrolling, and a touch on it takes the lead back from the left column.
 */
public interface ListScrollController {

    void onListScrolled(int scrollY, int dy);

    /**
     * True while the left column leads the scrolling, false while the pages do.
     */
    void setActive(boolean active);
}
