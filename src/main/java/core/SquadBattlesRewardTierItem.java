package core;

import com.renvevan.R;

import lombok.Getter;
import lombok.Setter;
import x.ChemistryItem;

/**
 * A row of the Squad Battles reward tiers; expanded while it lists all of the tier's rewards.
 */
@Getter
@Setter
public class SquadBattlesRewardTierItem implements ChemistryItem {

    private boolean expanded;
    private SquadBattlesRewardTier rewardTier;

    public SquadBattlesRewardTierItem(SquadBattlesRewardTier rewardTier) {
        this.rewardTier = rewardTier;
    }

    @Override
    public int getCount() {
        return R.layout.item_squad_battles_reward_tier;
    }
}
