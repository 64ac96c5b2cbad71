package x;

import com.renvevan.R;

import lombok.Getter;

/**
 * A row of the featured Squad Battles squads.
 */
@Getter
public class SquadBattlesFeaturedItem implements ChemistryItem {

    private final SquadBattlesPlayer player;

    public SquadBattlesFeaturedItem(SquadBattlesPlayer player) {
        this.player = player;
    }

    @Override
    public int getCount() {
        return R.layout.item_squad_battles_featured;
    }
}
