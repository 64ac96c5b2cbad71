package app.core;

/**
 * A list of community hubs (clubs, leagues, nations or the user's hubs) with its filters, as
 * CommunityHubPresenter fills it.
 */
public interface CommunityHubListView extends LoadCallback {
}
