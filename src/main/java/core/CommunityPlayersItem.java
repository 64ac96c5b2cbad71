package core;

import com.renvevan.R;
import com.renvevan.mvp.community.details.CommunityHubPagerAdapter;

import java.util.List;

import app.core.Countable;
import lombok.Getter;

/**
 * The players row of a community hub's home tab: an optional title, a "view all" link that opens
 * the players tab, and the hub's player cards.
 */
@Getter
public class CommunityPlayersItem implements Countable {

    private final String title;
    private final boolean showViewAll;
    private final List<CommunityPlayerData> items;
    private final CommunityHubPagerAdapter.CommunityHubTabActions tabActions;

    public CommunityPlayersItem(String title, boolean showViewAll, List<CommunityPlayerData> items,
                                CommunityHubPagerAdapter.CommunityHubTabActions tabActions) {
        this.title = title;
        this.showViewAll = showViewAll;
        this.items = items;
        this.tabActions = tabActions;
    }

    @Override
    public int getCount() {
        return R.layout.item_community_details_home_players;
    }
}
