package core;

/**
 * The evolution hub's tab host, as its tracker sees it.
 */
public interface EvolutionHubTabsView {

    /** Tells the selected tab it is shown again, so it brings its list up to date. */
    void refreshTab();

    String getScreenName();
}
