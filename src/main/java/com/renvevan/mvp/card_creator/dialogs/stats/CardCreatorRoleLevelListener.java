/*
 * Forwards a role's name and its new level string from the role rows to the stats dialog's
 * listener; plain item clicks do nothing.
 */
package com.renvevan.mvp.card_creator.dialogs.stats;

import app.core.ItemClickListener;
import app.core.PlayerRole;

public class CardCreatorRoleLevelListener implements ItemClickListener<PlayerRole> {

    private CardCreatorStatsDialog.PositionValueListener listener;

    public CardCreatorRoleLevelListener(CardCreatorStatsDialog.PositionValueListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemClick(PlayerRole data) {
    }

    public void onRoleLevelChanged(String name, String level) {
        // With no listener given, level changes are dropped.
        if (listener != null) {
            listener.setRoleValue(name, level);
        }
    }
}
