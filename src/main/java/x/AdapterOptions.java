package x;

import com.renvevan.model.not_obfuscated.SearchPlayer;

import app.core.ItemClickListener;
import app.core.SearchPlayerPresenter;

/**
 * What a tap on a list's row does: with openPlayers, a tapped player opens as one tapped in the
 * search does; otherwise rows take no taps (the comparison tables).
 */
public class AdapterOptions implements ItemClickListener<SearchPlayer> {

    private final boolean openPlayers;

    public AdapterOptions(boolean openPlayers) {
        this.openPlayers = openPlayers;
    }

    @Override
    public void onItemClick(SearchPlayer player) {
        if (openPlayers) {
            new SearchPlayerPresenter().onItemClick(player);
        }
    }
}
