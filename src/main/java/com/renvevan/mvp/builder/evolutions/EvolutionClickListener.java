/*
 * Opens an evolution from the evolution name in a grid cell. On click it forwards the evolution
 * id, evolution name and player year from the captured player data, but only when the listener is
 * an EvolutionPlayersItemListener.
 */
package com.renvevan.mvp.builder.evolutions;

import android.view.View;

import app.core.EvolutionPlayersItemListener;
import app.core.ItemClickListener;
import app.core.PlayerInformationData;

class EvolutionClickListener implements View.OnClickListener {

    final EvolutionPlayersItemViewHolder viewHolder;
    final ItemClickListener listener;
    final PlayerInformationData playerInformation;

    EvolutionClickListener(EvolutionPlayersItemViewHolder viewHolder,
                           ItemClickListener listener,
                           PlayerInformationData playerInformation) {
        this.viewHolder = viewHolder;
        this.listener = listener;
        this.playerInformation = playerInformation;
    }

    @Override
    public void onClick(View v) {
        // A null listener or any other listener type fails this check, so the click does nothing.
        if (listener instanceof EvolutionPlayersItemListener) {
            ((EvolutionPlayersItemListener) listener).onEvolutionClick(
                    playerInformation.getEvo().getId(),
                    playerInformation.getEvo().getName(),
                    playerInformation.getYear());
        }
    }
}
