/*
 * Adapts the adapter's ItemClickListener to the dialog's PlayerSelectListener, forwarding each
 * tapped SearchPlayer. With a null listener, taps are ignored.
 */
package com.renvevan.mvp.card_creator.dialogs.player;

import com.renvevan.model.not_obfuscated.SearchPlayer;

import app.core.ItemClickListener;

public class PlayerSelectionCallback implements ItemClickListener<SearchPlayer> {
    private CardCreatorPlayerDialog.PlayerSelectListener listener;

    public PlayerSelectionCallback(CardCreatorPlayerDialog.PlayerSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemClick(SearchPlayer item) {
        if (listener != null) {
            listener.onPlayerSelected(item);
        }
    }
}
