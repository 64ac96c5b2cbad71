package app.core;

/**
 * The player screen with its tabs (PlayerTabsFragment), driven by PageHelper.
 */
public interface PlayerView {

    /**
     * The versions of the record arrived; player is the shown record among them and isLive tells
     * whether its year is the current game version.
     */
    void onPlayerLoaded(PlayerVersions dataSource, PlayerInformationData player, boolean isLive);

    void refreshCurrentTab();

    void applyVisibility(boolean visible);

    void onSlide(float slideOffset);

    int getStableId();
}
