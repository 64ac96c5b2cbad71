package core;

import app.core.ClubFilterListener;
import app.core.SearchPlayersPresenter;

/**
 * Handler for a tapped player of a market list: the row opens the player's page
 * (ClubFilterListener.onItemClick).
 */
public class PlayerListListener extends ClubFilterListener {

    private final SearchPlayersPresenter presenter;

    public PlayerListListener(SearchPlayersPresenter presenter) {
        this.presenter = presenter;
    }
}
