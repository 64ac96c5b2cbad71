package core;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class SquadBattlesRewardTierItem {

    private boolean expanded;
    private SquadBattlesRewardTier rewardTier;
}
