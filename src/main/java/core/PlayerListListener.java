package core;

import com.renvevan.model.not_obfuscated.SearchPlayer;

import app.core.ClubFilterListener;
import app.core.ImageSource2;
import app.core.RenvevanUrls;
import app.core.SearchPlayersPresenter;

/**
 * Handler for a tapped player of a market list: hands the player to the search presenter,
 * which offers its price alert and sales options.
 */
public class PlayerListListener extends ClubFilterListener {

    private final SearchPlayersPresenter presenter;

    public PlayerListListener(SearchPlayersPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onItemClick(ImageSource2 player) {
        if (player == null) return;
        SearchPlayer searchPlayer = new SearchPlayer();
        searchPlayer.setId(player.getValue());
        searchPlayer.setYear(RenvevanUrls.getVersion());
        presenter.onPlayerClicked(searchPlayer);
    }
}
