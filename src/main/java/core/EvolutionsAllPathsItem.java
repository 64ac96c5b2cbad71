package core;

import com.renvevan.R;
import com.renvevan.mvp.evolution_hub.dialogs.action.PlayerActionDialog;

import java.util.List;

import app.core.Countable;
import app.core.EvolutionReward;
import app.core.PlayerInformationData;
import lombok.EqualsAndHashCode;
import lombok.Getter;

/**
 * One evolution path of a player below the header: the path's last card, the chain of steps to
 * it, its upgrades and totals (0 coins and 0 points make the row sum the chain's own prices).
 */
@Getter
@EqualsAndHashCode
public class EvolutionsAllPathsItem implements Countable {
    private PlayerInformationData playerInformationData;
    private List<PlayerInformationData> chain;
    private List<EvolutionReward> rewards;
    private int coins;
    private int points;
    private String unlock;
    private String expires;
    private boolean isLastItem;
    private int screenType;
    private PlayerActionDialog.PlayerActionListener onActionListener;

    public EvolutionsAllPathsItem(PlayerInformationData playerInformationData, List<PlayerInformationData> chain, List<EvolutionReward> rewards, int coins, int points, String unlock, String expires, boolean isLastItem, int screenType, PlayerActionDialog.PlayerActionListener onActionListener) {
        this.playerInformationData = playerInformationData;
        this.chain = chain;
        this.rewards = rewards;
        this.coins = coins;
        this.points = points;
        this.unlock = unlock;
        this.expires = expires;
        this.isLastItem = isLastItem;
        this.screenType = screenType;
        this.onActionListener = onActionListener;
    }

    @Override
    public int getCount() {
        return R.layout.item_player_evolutions_all_paths;
    }
}
