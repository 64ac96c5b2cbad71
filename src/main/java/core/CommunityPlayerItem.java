package core;

import com.renvevan.R;
import com.renvevan.mvp.community.details.CommunityHubPagerAdapter;

import app.core.Countable;

import lombok.Getter;

/**
 * A player card of a community hub's home tab; votes go through the hub's tab actions.
 */
@Getter
public class CommunityPlayerItem implements Countable {

    private final CommunityPlayerData playerData;
    private final boolean hidden;
    private final CommunityHubPagerAdapter.CommunityHubTabActions dataSource;

    public CommunityPlayerItem(CommunityPlayerData playerData, boolean hidden, CommunityHubPagerAdapter.CommunityHubTabActions dataSource) {
        this.playerData = playerData;
        this.hidden = hidden;
        this.dataSource = dataSource;
    }

    @Override
    public int getCount() {
        return R.layout.item_community_details_home_player;
    }
}
