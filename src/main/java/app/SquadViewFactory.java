package app;

import com.renvevan.FbApplication;

import app.core.ItemClickListener;
import shared.GenerationsSquad;

/**
 * A tapped squad of the generations squads list opens in the builder, which loads it by its id.
 */
public class SquadViewFactory implements ItemClickListener<Object> {

    @Override
    public void onItemClick(Object item) {
        if (item instanceof GenerationsSquad) {
            GenerationsSquad squad = (GenerationsSquad) item;
            FbApplication.getInstance().getDataStore().openSquad(squad.getId(), squad.getName());
        }
    }
}
