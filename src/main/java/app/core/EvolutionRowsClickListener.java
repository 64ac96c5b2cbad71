package app.core;

import com.renvevan.FbApplication;
import com.renvevan.mvp.activity.GlobalActivity;

/**
 * Taps on the horizontal evolution rows of a player: the card opens the player's page, the
 * player's name the versions of that player, the evolution name the evolution's details.
 */
public class EvolutionRowsClickListener implements ItemClickListener<Object> {

    @Override
    public void onItemClick(Object item) {
        if (item instanceof PlayerInformationData) {
            onPlayerClicked((PlayerInformationData) item);
        }
    }

    public void onCardClick(PlayerInformationData player) {
        onPlayerClicked(player);
    }

    public void onPlayerClicked(PlayerInformationData player) {
        if (player == null) {
            return;
        }
        FbApplication.getInstance().getDataStore().openPlayer(player.getComputedId(), player.getYear());
    }

    public void onNameClick(String playerId, String cardRect, String name, String year) {
        if (GlobalActivity.getInstance() != null) {
            GlobalActivity.getInstance().openGenerations(playerId, cardRect, name);
        }
    }

    public void onEvolutionClicked(String evolutionId, String year, String name, String threadId) {
        FbApplication.getInstance().getDataStore().showEvolution(evolutionId, year, name);
    }
}
