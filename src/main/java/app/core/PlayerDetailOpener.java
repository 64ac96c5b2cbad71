/*
 * Handles clicks on player rows: a null player is ignored, and any other player is loaded through
 * the application's data store using its id and year.
 */
package app.core;

import com.renvevan.FbApplication;
import com.renvevan.model.not_obfuscated.SearchPlayer;

public class PlayerDetailOpener implements ItemClickListener<SearchPlayer> {
    @Override
    public void onItemClick(SearchPlayer searchPlayer) {
        if (searchPlayer == null) {
            return;
        }
        FbApplication.getInstance().getDataStore().loadPlayer(searchPlayer.getId(), searchPlayer.getYear());
    }
}
