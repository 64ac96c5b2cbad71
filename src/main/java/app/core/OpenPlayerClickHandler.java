package app.core;

import com.renvevan.FbApplication;
import com.renvevan.model.not_obfuscated.SearchPlayer;

/**
 * Taps on the player cards of a list that hands back a SearchPlayer: each opens that player's
 * page for the player's year (the current year when it has none).
 */
public class OpenPlayerClickHandler implements ItemClickListener<Object> {

    @Override
    public void onItemClick(Object item) {
        if (item instanceof SearchPlayer) {
            SearchPlayer player = (SearchPlayer) item;
            FbApplication.getInstance().getDataStore().openPlayer(player.getId(), player.getYear());
        }
    }
}
