package app.core;

import android.os.Bundle;

import com.renvevan.FbApplication;
import com.renvevan.mvp.players_list.PlayersListTabsFragment;

/**
 * Taps in the player lists of an evolution: a card opens that player's page, an evolution name
 * its details, and the closing "view all" row the players list in evolved mode.
 */
public class EvolutionPlayersItemListener implements ItemClickListener<Object> {

    public EvolutionPlayersItemListener() {
    }

    /**
     * The list of the screen passed here is the one this listener serves.
     */
    public EvolutionPlayersItemListener(BaseFragment screen) {
    }

    @Override
    public void onItemClick(Object item) {
        if (item instanceof PlayerInformationData) {
            onPlayerClick((PlayerInformationData) item);
        }
    }

    public void onPlayerClick(PlayerInformationData player) {
        if (player == null) {
            return;
        }
        FbApplication.getInstance().getDataStore().openPlayer(player.getComputedId(), player.getYear());
    }

    public void onSecondPlayerClick(PlayerInformationData player) {
        onPlayerClick(player);
    }

    public void onViewAllClick(String title) {
        Bundle args = new Bundle();
        args.putBoolean("PlayersListTabsFragment.key.is.evo", true);
        AppServices.register(new FragmentRequest(PlayersListTabsFragment.class, args));
    }

    public void onEvolutionClick(String evolutionId, String name, String year) {
        FbApplication.getInstance().getDataStore().showEvolution(evolutionId, year, name);
    }
}
