package app.core;

import core.SwapRewardsItem;

/**
 * A player card the swaps reward.
 */
public class SwapRewardsPlayer extends SwapRewardsItem {

}
