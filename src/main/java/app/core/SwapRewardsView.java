package app.core;

import java.util.List;

/**
 * The swap rewards tab as its presenter sees it.
 */
public interface SwapRewardsView {

    void onRewardsLoaded(List<SwapRewardsPlayer> players, List<SwapRewardsPackItem> packs);
}
