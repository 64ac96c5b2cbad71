package app.core;

import com.renvevan.R;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.mvp.evolution_hub.dialogs.action.PlayerActionDialog;

import lombok.Getter;
import lombok.Setter;

/**
 * A card of an evolution players grid: the player, how many upgrades it has, the code of the
 * screen its actions menu opens from (position), how many cards share a row (totalCount) and who
 * hears what the actions menu did (source, may be null).
 */
@Getter
@Setter
public class EvolutionPlayerGridItem implements Countable {

    private SearchPlayer player;
    private int upgradeCount;
    private int position;
    private int totalCount;
    private PlayerActionDialog.PlayerActionListener source;

    public EvolutionPlayerGridItem(SearchPlayer player, int upgradeCount, int position, int totalCount, PlayerActionDialog.PlayerActionListener source) {
        this.player = player;
        this.upgradeCount = upgradeCount;
        this.position = position;
        this.totalCount = totalCount;
        this.source = source;
    }

    @Override
    public int getCount() {
        return R.layout.item_my_players_list;
    }
}
