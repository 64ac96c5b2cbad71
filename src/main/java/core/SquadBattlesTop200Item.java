package core;

import com.renvevan.R;

import lombok.Getter;
import x.ChemistryItem;

/**
 * A row of the Squad Battles top 200; its points are drawn against the list's highest.
 */
@Getter
public class SquadBattlesTop200Item implements ChemistryItem {

    private final SquadBattlesTopPlayer player;
    private final float maxPoints;

    public SquadBattlesTop200Item(SquadBattlesTopPlayer player, float maxPoints) {
        this.player = player;
        this.maxPoints = maxPoints;
    }

    @Override
    public int getCount() {
        return R.layout.item_squad_battles_top_200;
    }
}
