/*
 * Player-action callback made by the pack-details view holder when a player's options icon is
 * tapped. Only onAddPlayer acts; the other four callbacks do nothing.
 */
package com.renvevan.mvp.scanner.pack_details;

import com.renvevan.mvp.evolution_hub.dialogs.action.PlayerActionDialog;

import app.core.ItemClickListener;
import app.core.PlayerInformationData;

class PackPlayerActionListener implements PlayerActionDialog.PlayerActionListener {
    final ScannerPackDetails3PlayersViewHolder holder;
    final ItemClickListener listener;
    final PlayerInformationData info;

    PackPlayerActionListener(ScannerPackDetails3PlayersViewHolder holder, ItemClickListener listener, PlayerInformationData info) {
        this.holder = holder;
        this.listener = listener;
        this.info = info;
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public void onSelectEvolution(String evoId) {

    }

    @Override
    public void onClear() {

    }

    @Override
    public void onRemovePlayer(String playerId) {

    }

    @Override
    public void onAddPlayer(String playerId) {
        // The playerId argument is not used; openPack gets the name, rating, squad index and
        // computed id from the captured info.
        if (listener instanceof PackDetailsActions) {
            ((PackDetailsActions) listener).openPack(info.getPlayerFullName(), info.getPlayerRating(), info.getTotwSquadIndex(), info.getComputedId());
        }
    }
}
