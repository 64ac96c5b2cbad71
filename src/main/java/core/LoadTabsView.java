package core;

/**
 * The saved and recent filters screen of the players list.
 */
public interface LoadTabsView {

    /**
     * A filter set was picked and handed to the players list.
     */
    void refresh();
}
