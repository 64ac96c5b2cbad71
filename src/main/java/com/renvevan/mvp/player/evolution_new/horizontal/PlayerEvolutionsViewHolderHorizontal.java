/*
 * Fills one card of a horizontal evolution chain from an EvolutionItem. bind works out the
 * player's evolution result, draws the pitch card, and sets the connector images and the evolution
 * name by the card's place in the chain. It then wires the click handlers and shows the price
 * through updatePrice, which runs at the end of bind and reads the same item. The view fields are
 * injected in the constructor through ButterKnife.bind, so they are ready before bind runs.
 */
package com.renvevan.mvp.player.evolution_new.horizontal;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import app.core.EvolutionItem;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;
import app.core.BaseViewHolder;
import app.core.ItemClickListener;
import app.core.EvolutionRowsClickListener;
import com.renvevan.utils.EvolutionUtils;
import com.renvevan.utils.PlayerCardUtils;

public class PlayerEvolutionsViewHolderHorizontal extends BaseViewHolder<EvolutionItem> {

    @Bind(R.id.card)
    GenerationsPitchCardView card;
    @Bind(R.id.text_name)
    TextView textName;
    @Bind(R.id.layout_name)
    ViewGroup layoutName;
    @Bind(R.id.image_dna_left)
    AppCompatImageView imageDnaLeft;
    @Bind(R.id.image_dna_right)
    AppCompatImageView imageDnaRight;
    @Bind(R.id.layout_price)
    ViewGroup layoutPrice;
    @Bind(R.id.view_price_space)
    View viewPriceSpace;
    @Bind(R.id.text_price)
    TextView textPrice;
    @Bind(R.id.text_points)
    TextView textPoints;

    public PlayerEvolutionsViewHolderHorizontal(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(final EvolutionItem item, int position, ItemClickListener callback) {
        // Returning early resets nothing, so a recycled holder keeps whatever the previous item
        // showed.
        if (item == null || item.getPlayer() == null) {
            return;
        }
        // The result is stored on the same player object that bindPitchCard receives on the next
        // line.
        if (item.getEvolutionData() != null)
            item.getPlayer().setEvolutionResult(EvolutionUtils.getEvolutionResult(item.getEvolutionData(), item.getPlayer()));

        PlayerCardUtils.bindPitchCard(card, item.getPlayer(), true, false);
        // Connector bitmaps are loaded by name only while the image view is empty, so a recycled
        // holder keeps its image instead of loading it again.
        if (imageDnaLeft.getDrawable() == null) {
            imageDnaLeft.setImageBitmap(FbApplication.getInstance().getBitmapByName("dna_left"));
        }
        if (imageDnaRight.getDrawable() == null) {
            imageDnaRight.setImageBitmap(FbApplication.getInstance().getBitmapByName("dna_right"));
        }

        // The first card of the chain has no name and no left connector; the last one has no right connector
        if (position == 0) {
            layoutName.setVisibility(View.GONE);
            // INVISIBLE keeps the left connector's space on the first card, while the last card
            // uses GONE for its right connector and gives that space up.
            imageDnaLeft.setVisibility(View.INVISIBLE);
            imageDnaRight.setVisibility(View.VISIBLE);
        } else {
            // Example for three cards: position 1 is not last and shows both connectors, and
            // position 2 is last and shows only the left one. On both, the name shows only when
            // the evolution name is non-null.
            if (!item.isLast()) {
                layoutName.setVisibility(View.VISIBLE);
                imageDnaLeft.setVisibility(View.VISIBLE);
                imageDnaRight.setVisibility(View.VISIBLE);
                // This check overrides the VISIBLE set just above, so the name row is hidden
                // whenever the name is null.
                if (item.getPlayer().getEvolutionName() != null) {
                    textName.setText(item.getPlayer().getEvolutionName());
                    layoutName.setVisibility(View.VISIBLE);
                } else {
                    layoutName.setVisibility(View.GONE);
                }
            } else {
                layoutName.setVisibility(View.VISIBLE);
                imageDnaLeft.setVisibility(View.VISIBLE);
                imageDnaRight.setVisibility(View.GONE);
                if (item.getPlayer().getEvolutionName() != null) {
                    textName.setText(item.getPlayer().getEvolutionName());
                    layoutName.setVisibility(View.VISIBLE);
                } else {
                    layoutName.setVisibility(View.GONE);
                }
            }
        }

        // Listeners are replaced on every bind so they use the current item. Clicks do nothing
        // unless the callback is a EvolutionRowsClickListener.
        layoutName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the name and the id must be non-null for the click to be forwarded; the
                // fourth argument is always passed as null.
                if (callback instanceof EvolutionRowsClickListener && item.getPlayer().getEvolutionName() != null && item.getPlayer().getEvolutionId() != null) {
                    ((EvolutionRowsClickListener) callback).onEvolutionClicked(item.getPlayer().getEvolutionId(), item.getPlayer().getYear(), item.getPlayer().getEvolutionName(), null);
                }
            }
        });

        // A card click forwards the whole player, with no null checks on its fields.
        card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback instanceof EvolutionRowsClickListener) {
                    ((EvolutionRowsClickListener) callback).onPlayerClicked(item.getPlayer());
                }
            }
        });

        updatePrice(item);
    }

    /**
     * The price row shows only when the item allows a price and the player has an evolution cost.
     * If coins and points are both null, only textPoints shows the free string. If only coins is
     * null, textPrice shows the free string and textPoints shows the points value, with the spacer
     * between them.
     */
    private void updatePrice(EvolutionItem item) {
        if (item.isPriceVisible() && item.getPlayer() != null && item.getPlayer().hasEvolutionCost()) {
            layoutPrice.setVisibility(View.VISIBLE);
            if (item.getPlayer().getEvolutionCoins() == null && item.getPlayer().getEvolutionPoints() == null) {
                textPrice.setVisibility(View.GONE);
                viewPriceSpace.setVisibility(View.GONE);
                textPoints.setText(FbApplication.getInstance().getResourceString(R.string.evolutions_price_free));
            } else {
                textPrice.setVisibility(View.VISIBLE);
                viewPriceSpace.setVisibility(View.VISIBLE);
                if (item.getPlayer().getEvolutionCoins() == null) {
                    textPrice.setText(FbApplication.getInstance().getResourceString(R.string.evolutions_price_free));
                } else {
                    textPrice.setText(item.getPlayer().getEvolutionCoins());
                }
                if (item.getPlayer().getEvolutionPoints() == null) {
                    textPoints.setText(FbApplication.getInstance().getResourceString(R.string.evolutions_price_free));
                } else {
                    textPoints.setText(item.getPlayer().getEvolutionPoints());
                }
            }
        } else {
            // Hiding the row leaves its inner views with whatever visibility the last bind gave
            // them.
            layoutPrice.setVisibility(View.GONE);
        }
    }
}
