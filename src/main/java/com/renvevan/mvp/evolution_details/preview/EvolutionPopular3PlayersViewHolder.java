/*
 * Shows up to three player cards for one pack row, one card per player slot of the pack. The
 * constructor binds the card fields through ButterKnife. bind then fills each card, shows it and
 * sets its click handler, or hides it when the pack has no player in that slot. Clicks reach the
 * list's listener only when it is a PlayerDataClickListener.
 */
package com.renvevan.mvp.evolution_details.preview;

import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.R;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

import app.core.BaseViewHolder;
import app.core.ItemClickListener;
import app.core.PackModel;
import app.core.PlayerDataClickListener;
import app.core.ViewUtils3;

public class EvolutionPopular3PlayersViewHolder extends BaseViewHolder<PackModel> {

    @Bind(R.id.card1)
    GenerationsPitchCardView card1;
    @Bind(R.id.card2)
    GenerationsPitchCardView card2;
    @Bind(R.id.card3)
    GenerationsPitchCardView card3;

    public EvolutionPopular3PlayersViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    @Override
    public void bind(PackModel pack, int position, ItemClickListener listener) {
        // Each slot is checked on its own, so a pack with only a first and third player shows
        // card1 and card3 and hides card2 with GONE, which also frees its space in the layout.
        if (pack.getFirstPlayer() != null) {
            ViewUtils3.bindPitchCard(card1, pack.getFirstPlayer(), true, false);
            card1.setVisibility(View.VISIBLE);
            card1.setOnClickListener(view -> {
                // The player getter runs again at click time rather than being captured here, and
                // any other listener type, null included, makes the click do nothing.
                if (listener instanceof PlayerDataClickListener) {
                    ((PlayerDataClickListener) listener).onPlayerClicked(pack.getFirstPlayer());
                }
            });
        } else {
            card1.setVisibility(View.GONE);
        }

        if (pack.getSecondPlayer() != null) {
            ViewUtils3.bindPitchCard(card2, pack.getSecondPlayer(), true, false);
            card2.setVisibility(View.VISIBLE);
            card2.setOnClickListener(view -> {
                if (listener instanceof PlayerDataClickListener) {
                    ((PlayerDataClickListener) listener).onPlayerClicked(pack.getSecondPlayer());
                }
            });
        } else {
            card2.setVisibility(View.GONE);
        }

        if (pack.getThirdPlayer() != null) {
            ViewUtils3.bindPitchCard(card3, pack.getThirdPlayer(), true, false);
            card3.setVisibility(View.VISIBLE);
            card3.setOnClickListener(view -> {
                if (listener instanceof PlayerDataClickListener) {
                    ((PlayerDataClickListener) listener).onPlayerClicked(pack.getThirdPlayer());
                }
            });
        } else {
            card3.setVisibility(View.GONE);
        }
    }

}
