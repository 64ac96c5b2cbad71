/*
 * Opens a player's page through the app data store, by computed id and year, when a player item in
 * a list is tapped.
 */
package app.core;

import com.renvevan.FbApplication;

/**
 * Taps on player cards of a list: each opens that player's page.
 */
public class PlayerDataClickListener implements ItemClickListener<Object> {

    @Override
    public void onItemClick(Object item) {
        // Items that are not player records are ignored.
        if (item instanceof PlayerInformationData) {
            onPlayerClicked((PlayerInformationData) item);
        }
    }

    public void onPlayerClicked(PlayerInformationData player) {
        // A null player opens nothing.
        if (player == null) {
            return;
        }
        FbApplication.getInstance().getDataStore().openPlayer(player.getComputedId(), player.getYear());
    }

    public void onPlayerInfoClick(PlayerInformationData player) {
        onPlayerClicked(player);
    }
}
