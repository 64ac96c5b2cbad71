package app.core;

import com.renvevan.mvp.community.details.CommunityHubPagerAdapter;

import java.util.List;

/**
 * A community hub's players tab: it shows the rows built from the hub's players. The hub type
 * (clubs, leagues, nations) names the hub in the empty messages.
 */
public interface CommunityPlayersView {

    String getHubType();

    void showItems(List<Countable> items);

    default String getCommunityType() {
        return getHubType();
    }

    /** The actions of the hub's tabs (switching tabs, votes). */
    CommunityHubPagerAdapter.CommunityHubTabActions getCallback();

    /** The tab actions the player rows use. */
    default CommunityHubPagerAdapter.CommunityHubTabActions getRowListener() {
        return getCallback();
    }
}
