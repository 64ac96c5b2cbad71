package core;

import app.core.RewardItem;

/**
 * A reward of an objective, an SBC or a division rivals rank (see RewardItem).
 */
public class Reward extends RewardItem {
}
