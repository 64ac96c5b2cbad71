package x;

/**
 * A tab of the three-player comparison as its presenter drives it.
 */
public interface ComparisonThreeView {

    /** The tab's page name, for the screen tracking; tabs are no pages of their own. */
    String getPageTitle();

    /** Whether the tab is tracked as a screen. */
    boolean isAllowed();

    /** Builds the tab's rows again from its players. */
    void loadSelectedTab();
}
