/*
 * Fills one grid cell for an EvolutionPlayerItem. bind shows the player card with a click that
 * reports the item to the listener. Then, in a post to the card view's queue, it shows the
 * evolution name with its own click for the evolution.
 */
package com.renvevan.mvp.builder.evolution_players;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.R;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

import app.core.BaseViewHolder;
import app.core.CardViewUtils;
import app.core.EvolutionPlayerItem;
import shared.EvolutionPlayersClickListener;
import app.core.ItemClickListener;
import com.renvevan.model.not_obfuscated.SearchPlayer;

public class EvolutionPlayersItemViewHolder extends BaseViewHolder<EvolutionPlayerItem> {
    @Bind(R.id.pitch_card_view)
    GenerationsPitchCardView playerCard;
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.text_evolution_name)
    TextView textEvolutionName;

    private boolean isBound = false;

    public EvolutionPlayersItemViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    @Override
    public void bind(EvolutionPlayerItem object, int position, ItemClickListener listener) {
        final SearchPlayer card = object.getPlayer();
        // An item without a player clears the recycled cell's card, name and click listener.
        if (card == null) {
            playerCard.setOnClickListener(null);
            playerCard.setVisibility(View.INVISIBLE);
            // Both paths post their name update to the card view. On a recycled cell the posts run
            // in bind order, so the latest item's state wins.
            playerCard.post(() -> {
                textEvolutionName.setVisibility(View.INVISIBLE);
                textEvolutionName.setClickable(false);
            });
            return;
        }
        playerCard.setVisibility(View.VISIBLE);

        playerCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is checked at click time; with no listener a tap does nothing.
                if (listener != null) {
                    listener.onItemClick(object);
                }
            }
        });

        reset();

        CardViewUtils.bindPlayerCard(playerCard, card);
        playerCard.post(() -> {
            bindEvolutionName(card, listener);
        });
    }

    private void reset() {
    }

    /**
     * The name is shown only when the player has an evolution. A tap is forwarded only if the
     * listener is an EvolutionPlayersClickListener, passing the evolution id, name and card year.
     * Setting the click listener also makes the view clickable again after an empty bind turned
     * that off.
     */
    private void bindEvolutionName(SearchPlayer card, ItemClickListener listener) {
        if (card.getEvolution() != null) {
            textEvolutionName.setText(card.getEvolution().getName());
            textEvolutionName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener instanceof EvolutionPlayersClickListener) {
                        ((EvolutionPlayersClickListener) listener).onEvolutionClick(card.getEvolution().getId(), card.getEvolution().getName(), card.getYear());
                    }
                }
            });
            textEvolutionName.setVisibility(View.VISIBLE);
        } else {

            // Turning clickable off keeps taps from reaching a listener left over from an earlier
            // bind.
            textEvolutionName.setVisibility(View.INVISIBLE);
            textEvolutionName.setClickable(false);
        }
    }
}
