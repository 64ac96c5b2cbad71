package app.core;

import com.renvevan.FbApplication;
import com.renvevan.model.not_obfuscated.SearchPlayer;

/**
 * Taps on the players found when adding a price alert: a row opens the player's page, the add
 * icon starts an alert for the player through the search's presenter.
 */
public class AddPlayerClickListener implements ItemClickListener<Object> {

    private final SearchPlayersPresenter presenter;

    public AddPlayerClickListener(SearchPlayersPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onItemClick(Object item) {
        if (item instanceof SearchPlayer) {
            SearchPlayer player = (SearchPlayer) item;
            FbApplication.getInstance().getDataStore().openPlayer(player.getId(), player.getYear());
        }
    }

    public void onAddPlayer(SearchPlayer player) {
        if (player != null) {
            presenter.onPlayerClicked(player);
        }
    }
}
