/*
 * Wraps a GenerationsSquad as a list row with the squads list's own layout; getSquad casts back,
 * so the stored squad must stay a GenerationsSquad.
 */
package shared;

import com.renvevan.R;

import x.SquadListItem;

/**
 * One row of the generations squads list.
 */
public class GenerationsSquadItem extends SquadListItem {

    public GenerationsSquadItem(GenerationsSquad squad) {
        setSquad(squad);
    }

    @Override
    public GenerationsSquad getSquad() {
        return (GenerationsSquad) super.getSquad();
    }

    @Override
    public int getCount() {
        return R.layout.item_my_generations_squad;
    }
}
