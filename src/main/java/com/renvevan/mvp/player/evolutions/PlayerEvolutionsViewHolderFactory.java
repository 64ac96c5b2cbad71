package com.renvevan.mvp.player.evolutions;

import com.renvevan.FbApplication;

import app.core.ItemClickListener;

/**
 * Taps on the player's evolution rows: the details link opens the evolution.
 */
public class PlayerEvolutionsViewHolderFactory implements ItemClickListener<Object> {

    @Override
    public void onItemClick(Object item) {
    }

    public void showDetails(String evolutionId, String title, String playerId) {
        FbApplication.getInstance().getDataStore().showEvolution(evolutionId, null, title);
    }
}
