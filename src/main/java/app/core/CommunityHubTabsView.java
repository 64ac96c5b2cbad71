package app.core;

/**
 * The community hubs screen (clubs, leagues, nations and my hubs tabs). It reloads its lists when
 * it is shown again (onQueryChanged with its class name) after its presenter asked for it.
 */
public interface CommunityHubTabsView {

    void onQueryChanged(String query);
}
