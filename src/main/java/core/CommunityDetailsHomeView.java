package core;

import com.renvevan.mvp.community.details.CommunityHubPagerAdapter;

import java.util.List;

import app.core.Countable;

/**
 * A community hub's home tab: the rows it shows (header, players, evolutions), the tab actions
 * rows use to switch tabs, and the header it redraws after a follow or a toggle.
 */
public interface CommunityDetailsHomeView {

    void updateItems(List<Countable> items);

    CommunityHubPagerAdapter.CommunityHubTabActions getListener();

    void onHeaderToggled(boolean expand, int position);

    int findHeaderPosition();
}
