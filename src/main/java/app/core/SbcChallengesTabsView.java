package app.core;

/**
 * The SBC set screen with its challenges and comments tabs.
 */
public interface SbcChallengesTabsView {

    String getPageName();
}
