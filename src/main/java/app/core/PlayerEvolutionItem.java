package app.core;

import com.renvevan.R;
import com.renvevan.mvp.evolution_hub.dialogs.action.PlayerActionDialog;

import lombok.Getter;
import lombok.Setter;

/**
 * One card of an evolution chain in a horizontal list: the card, the card before it (whose stats
 * the upgrades are measured against; null for the first), whether it is the last of the chain,
 * whether its price is shown, and the listener its options act for.
 */
@Getter
@Setter
public class PlayerEvolutionItem implements Countable {

    private PlayerInformationData upgradeStats;
    private PlayerInformationData player;
    private boolean last;
    private boolean priceEnabled;
    private PlayerActionDialog.PlayerActionListener source;

    public PlayerEvolutionItem(PlayerInformationData upgradeStats, PlayerInformationData player, boolean last, PlayerActionDialog.PlayerActionListener source) {
        this(upgradeStats, player, last, false, source);
    }

    public PlayerEvolutionItem(PlayerInformationData upgradeStats, PlayerInformationData player, boolean last, boolean priceEnabled, PlayerActionDialog.PlayerActionListener source) {
        this.upgradeStats = upgradeStats;
        this.player = player;
        this.last = last;
        this.priceEnabled = priceEnabled;
        this.source = source;
    }

    @Override
    public int getCount() {
        return R.layout.item_player_evolutions_horizontal;
    }
}
