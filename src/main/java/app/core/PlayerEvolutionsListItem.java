/*
 * A list row for a player's evolution chain: the limit card, the chain of cards, its rewards,
 * whether it is the last row or is shown on its own screen, and the chemistry data. It always uses
 * the item_player_evolutions layout.
 */
package app.core;

import com.renvevan.R;

import java.util.List;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PlayerEvolutionsListItem implements ListItem {

    private PlayerInformationData maxLimit;
    private PlayerChemData chemData;

    /**
     * The constructor sets neither this field nor playerInfo; both stay null until their setters
     * are called.
     */
    private PlayerInformationData playerInformationData;
    private List<PlayerInformationData> chain;
    private List<EvolutionReward> rewards;
    private boolean lastItem;
    private boolean forSeparateScreen;
    private String playerInfo;

    public PlayerEvolutionsListItem(PlayerInformationData maxLimit, List<PlayerInformationData> chain, List<EvolutionReward> rewards, boolean lastItem, boolean forSeparateScreen, PlayerChemData chemData) {
        this.maxLimit = maxLimit;
        this.chain = chain;
        this.rewards = rewards;
        this.lastItem = lastItem;
        this.forSeparateScreen = forSeparateScreen;
        this.chemData = chemData;
    }

    @Override
    public int getCount() {
        return R.layout.item_player_evolutions;
    }
}
