/*
 * Opens a player's page when an entry of the compare load list is tapped, using the player's
 * computed id and year. Only ComparePlayerItem entries are handled.
 */
package com.renvevan.mvp.compare.load;

import com.renvevan.FbApplication;

import app.core.ComparePlayerItem;
import app.core.ItemClickListener;
import app.core.PlayerInformationData;

/**
 * Taps on the compare load dialog's players: a player opens his page.
 */
public class CompareAdapterListener implements ItemClickListener<Object> {

    @Override
    public void onItemClick(Object item) {
        if (!(item instanceof ComparePlayerItem)) {
            return;
        }
        PlayerInformationData player = ((ComparePlayerItem) item).getPlayerInformation();
        // An entry without player information does nothing.
        if (player != null) {
            FbApplication.getInstance().getDataStore().openPlayer(player.getComputedId(), player.getYear());
        }
    }
}
