package app.core;

import com.renvevan.R;

import com.renvevan.model.not_obfuscated.SearchPlayer;

import lombok.Getter;
import x.AdapterItem;

/**
 * A player of the evolution hub lists: the card and how many upgrades it has had. When any card
 * of a list has upgrades, every card keeps room for the upgrades line. A card may also come from
 * an evolution's eligible players (with the evolution it is shown for).
 */
@Getter
public class EvolutionPlayerItem implements AdapterItem {

    private SearchPlayer player;

    private int upgradesCount;

    private boolean selected;

    private EvolutionDetails details;

    private String evolutionId;

    private boolean upgradesSpaceReserved;

    @Override
    public int getCount() {
        return R.layout.item_my_evolution_player;
    }

    public EvolutionPlayerItem(SearchPlayer player, int upgradesCount, boolean selected) {
        this.player = player;
        this.upgradesCount = upgradesCount;
        this.selected = selected;
    }

    public EvolutionPlayerItem(EvolutionDetails details, String evolutionId) {
        this.details = details;
        this.evolutionId = evolutionId;
        if (details != null && details.getToPlayer() != null) {
            this.player = details.getToPlayer().getPlayer();
            this.upgradesCount = details.getToPlayer().getProgress();
        }
    }

    public void setHasProgress(boolean hasProgress) {
        this.upgradesSpaceReserved = hasProgress;
    }
}
