/*
 * Serves as the item listener for pack-detail rows: rows cast their listener to this type and call
 * its package-private methods. Each method returns early on missing input and otherwise forwards
 * to the application's data store.
 */
package com.renvevan.mvp.scanner.pack_details;

import com.renvevan.FbApplication;

import java.util.List;

import app.core.ItemClickListener;
import app.core.PackModel;
import app.core.PlayerInformationData;

public class PackDetailsActions implements ItemClickListener<PackModel> {

    @Override
    public void onItemClick(PackModel item) {
    }

    void saveToWatchList(PlayerInformationData player) {
        if (player == null) {
            return;
        }
        FbApplication.getAppComponent().getDataStore().openPlayer(player.getComputedId(), player.getYear());
    }

    /**
     * Returns only when both name and rating are null, so either one alone is enough to go on.
     * Passes the pack id, no list and the value 290.
     */
    void openPack(String packName, String packRating, int squadIndex, String packId) {
        if (packName == null && packRating == null) {
            return;
        }
        FbApplication.getAppComponent().getDataStore().openScannerPack(packName, packRating, squadIndex, null, packId, 290);
    }

    /**
     * Same guard as openPack, but passes the list instead of an id, with the value 720.
     */
    void openPackWithList(String packName, String packRating, int squadIndex, List<String> packList) {
        if (packName == null && packRating == null) {
            return;
        }
        FbApplication.getAppComponent().getDataStore().openScannerPack(packName, packRating, squadIndex, packList, null, 720);
    }
}
