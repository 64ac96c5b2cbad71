package core;

import com.renvevan.FbApplication;

import app.core.ItemClickListener;
import app.core.PlayerInformationData;

/**
 * Taps in the list of every evolution path of a player: a card opens that card's page.
 */
public class EvolutionActionListener implements ItemClickListener<Object> {

    @Override
    public void onItemClick(Object item) {
        if (item instanceof PlayerInformationData) {
            PlayerInformationData player = (PlayerInformationData) item;
            FbApplication.getInstance().getDataStore().openPlayer(player.getComputedId(), player.getYear());
        }
    }
}
