package core;

import com.renvevan.FbApplication;
import com.renvevan.model.not_obfuscated.SearchPlayer;

import app.core.ItemClickListener;
import app.core.PlayerDetailOpener;
import app.core.PlayerInformationData;

/**
 * Click listener of the plain player lists: a tapped player row opens that player's page. Rows
 * that carry anything else are not handled here.
 */
public class ItemDiffCallback implements ItemClickListener<Object> {

    private final PlayerDetailOpener opener = new PlayerDetailOpener();

    @Override
    public void onItemClick(Object item) {
        if (item instanceof SearchPlayer) {
            opener.onItemClick((SearchPlayer) item);
        } else if (item instanceof PlayerInformationData) {
            PlayerInformationData player = (PlayerInformationData) item;
            FbApplication.getInstance().getDataStore().loadPlayer(player.getResourceId(), player.getYear());
        }
    }
}
