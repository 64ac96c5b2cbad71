/*
 * Handles a tap on an evolution summary level by opening the card that follows that level, using
 * that card's player id and year.
 */
package core;

import com.renvevan.FbApplication;

import app.core.ItemClickListener;

/**
 * Opens the card a level of an evolution summary leads to.
 */
public class EvolutionLevelListener implements ItemClickListener<Object> {

    @Override
    public void onItemClick(Object item) {
        // A tap on any other item, or on a level with no card after it, does nothing.
        if (item instanceof EvolutionLevelItem && ((EvolutionLevelItem) item).getRightPlayer() != null) {
            EvolutionLevelItem level = (EvolutionLevelItem) item;
            FbApplication.getInstance().getDataStore().openPlayer(level.getRightPlayer().getPlayerId(), level.getRightPlayer().getYear());
        }
    }
}
