package app.core;

import core.SwapRewardsListener;

/**
 * The click listener of the swap rewards list: a tapped card opens its player.
 */
public class SwapRewardsItemFactory implements SwapRewardsListener {

    @Override
    public void onItemClick(SwapRewardPlayer item) {
        onCardClick(item);
    }

    @Override
    public void onCardClick(SwapRewardPlayer card) {
        if (card != null && card.getItemId() != null) {
            com.renvevan.FbApplication.getInstance().getDataStore().openPlayer(card.getItemId());
        }
    }
}
