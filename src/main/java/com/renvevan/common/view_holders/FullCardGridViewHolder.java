/*
 * View holder that shows one player card in a grid cell. The constructor binds the annotated views
 * through ButterKnife, so playerCard and layoutMain are set before bind runs. bind hides the card
 * for an empty cell, or fills it through AppUtils and sends taps on the whole cell to the listener
 * along with the player shown.
 */
package com.renvevan.common.view_holders;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.R;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

import common.AppUtils;
import app.core.BaseViewHolder;
import app.core.ItemClickListener;
import app.core.FullCardGridItem;

public class FullCardGridViewHolder extends BaseViewHolder<FullCardGridItem> {
    @Bind(R.id.player_card)
    GenerationsPitchCardView playerCard;
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;

    public FullCardGridViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(FullCardGridItem data, int orientation, final ItemClickListener listener) {
        final SearchPlayer searchPlayer = data.getSearchPlayer();
        // With no player, the card is hidden and the click listener is cleared.
        if (searchPlayer == null) {
            // INVISIBLE rather than GONE keeps the card's space, so an empty cell keeps its size
            // in the grid.
            playerCard.setVisibility(View.INVISIBLE);
            // A reused holder would otherwise keep the tap handler for the player it showed
            // before.
            layoutMain.setOnClickListener(null);
            return;
        }
        playerCard.setVisibility(View.VISIBLE);
        AppUtils.setPlayerCard(playerCard, searchPlayer, true, false);
        layoutMain.setOnClickListener(v -> {
            // The listener is checked at tap time, so a null listener makes taps do nothing while
            // the card still shows.
            if (listener != null) {
                listener.onItemClick(searchPlayer);
            }
        });
    }
}
