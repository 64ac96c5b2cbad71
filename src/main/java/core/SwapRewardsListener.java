package core;

import app.core.ItemClickListener;
import app.core.SwapRewardPlayer;

/**
 * What a swap rewards row reports: the card tapped.
 */
public interface SwapRewardsListener extends ItemClickListener<SwapRewardPlayer> {

    void onCardClick(SwapRewardPlayer card);
}
