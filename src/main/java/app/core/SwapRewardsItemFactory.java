package app.core;

import core.SwapRewardsListener;

/**
 * The click listener of the swap rewards list: a tapped card goes on the bus for the tab's presenter.
 */
public class SwapRewardsItemFactory implements SwapRewardsListener {

    @Override
    public void onItemClick(PlayerCardData2 item) {
        onCardClick(item);
    }

    @Override
    public void onCardClick(PlayerCardData2 card) {
        AppServices.register(card);
    }
}
