package core;

import app.core.ClubFilterListener;
import app.core.SearchPlayersPresenter;

/**
 * Handler for a tapped player of the top movers list: the row opens the player's page
 * (ClubFilterListener.onItemClick).
 */
public class PlayerListDataSource extends ClubFilterListener {

    private final SearchPlayersPresenter presenter;

    public PlayerListDataSource(SearchPlayersPresenter presenter) {
        this.presenter = presenter;
    }
}
