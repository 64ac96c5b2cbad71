/*
 * Turns a tap on a featured squad row into a selection. The row's squad id and name go to the
 * callback, and then the dialog is dismissed.
 */
package x;

import android.app.Dialog;

import app.core.ItemClickListener;

/**
 * Taps in the featured squads popup: the squad picked goes to the callback and the popup closes.
 */
public class SquadBattlesSecondaryListener implements ItemClickListener<Object> {

    private final Dialog dialog;
    private final FeaturedSquadCallback callback;

    public SquadBattlesSecondaryListener(Dialog dialog, FeaturedSquadCallback callback) {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onItemClick(Object item) {
        // Taps on any other kind of item, or on a row without a player, are ignored and leave the
        // dialog open.
        if (item instanceof SquadBattlesFeaturedItem && ((SquadBattlesFeaturedItem) item).getPlayer() != null) {
            onPlayerClicked(((SquadBattlesFeaturedItem) item).getPlayer().getId(), ((SquadBattlesFeaturedItem) item).getPlayer().getName());
        }
    }

    public void onPlayerClicked(String squadId, String name) {
        if (callback != null) {
            callback.onSquadSelected(squadId, name);
        }
        // The dialog closes even when no callback was given.
        dialog.dismiss();
    }
}
