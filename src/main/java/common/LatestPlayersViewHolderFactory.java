package common;

import com.renvevan.FbApplication;
import com.renvevan.model.not_obfuscated.SearchPlayer;

/**
 * Handler for the latest players rows: a tapped player opens its page.
 */
public class LatestPlayersViewHolderFactory implements LatestItemListener {

    @Override
    public void onItemClick(Object item) {
        if (item instanceof SearchPlayer) {
            SearchPlayer player = (SearchPlayer) item;
            FbApplication.getInstance().getDataStore().openPlayer(player.getId(), player.getYear());
        }
    }
}
