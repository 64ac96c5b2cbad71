package x;

import com.renvevan.FbApplication;
import com.renvevan.model.not_obfuscated.SearchPlayer;

import app.core.ItemClickListener;

/**
 * Taps on the linked players: a card opens that player's page.
 */
public class LinksDataSource implements ItemClickListener<Object> {

    @Override
    public void onItemClick(Object item) {
        if (item instanceof SearchPlayer) {
            SearchPlayer player = (SearchPlayer) item;
            FbApplication.getInstance().getNavigator().openPlayer(player.getId(), player.getYear());
        }
    }
}
