package core;

/**
 * The evolution details screen (summary, eligible players and popular players tabs).
 */
public interface EvolutionDetailsTabsView {

    /** Tells the shown tab it is shown again, so it brings its content up to date. */
    void refreshSelectedTab();

    boolean isTopLevelScreen();
}
