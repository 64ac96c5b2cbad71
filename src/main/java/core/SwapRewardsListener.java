package core;

import app.core.ItemClickListener;
import app.core.PlayerCardData2;

/**
 * What a swap rewards row reports: the card tapped.
 */
public interface SwapRewardsListener extends ItemClickListener<PlayerCardData2> {

    void onCardClick(PlayerCardData2 card);
}
