package app.core;

/**
 * The community hub screen (its tabs): the follow state shown in its header and a reload of the
 * tab on show.
 */
public interface CommunityHubView {

    void setFollowed(boolean isFollowed);

    void refreshCurrentTab();
}
