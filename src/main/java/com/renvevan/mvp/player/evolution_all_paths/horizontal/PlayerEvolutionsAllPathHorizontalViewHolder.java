/*
 * Draws one player card in a horizontal row of evolution steps and wires its taps. The constructor
 * binds the layout's views to the annotated fields. bind then derives stat changes from the
 * previous player when one exists and draws the card. It loads the connector and options images
 * once per view, then styles the name label, connectors and options icon for a first, last or
 * middle item. Name and card taps reach the listener only when it is an
 * EvolutionRowsClickListener, and the options icon posts an event instead. showPrice runs last and
 * sets the price area.
 */
package com.renvevan.mvp.player.evolution_all_paths.horizontal;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

import app.core.AppServices;
import app.core.BaseViewHolder;
import app.core.EvolutionViewHelper;
import common.EvolutionsAllPathItem;
import app.core.ItemActionEvent;
import app.core.ItemClickListener;
import app.core.EvolutionRowsClickListener;
import core.ViewUtils;

/**
 * One holder may be bound to several items in turn, so every branch of bind sets the visibility of
 * the label, both connectors and the options icon rather than relying on earlier state.
 */
public class PlayerEvolutionsAllPathHorizontalViewHolder extends BaseViewHolder<EvolutionsAllPathItem> {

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
    /**
     * Hidden together with textPrice when only the single free label is shown.
     */
    @Bind(R.id.view_price_space)
    View viewPriceSpace;
    @Bind(R.id.text_price)
    TextView textPrice;
    @Bind(R.id.text_points)
    TextView textPoints;
    @Bind(R.id.image_options)
    ImageView imageOptions;


    public PlayerEvolutionsAllPathHorizontalViewHolder(View itemView) {
        super(itemView);
        // bind reads the annotated fields directly, so binding has to happen here, before any bind
        // call.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(EvolutionsAllPathItem item, int position, ItemClickListener listener) {
        // With no player nothing is changed, and the views keep whatever the previous item left in
        // them.
        if (item == null || item.getPlayer() == null) return;
        if (item.getPreviousPlayer() != null) {
            // The stat changes are stored on the player object itself, so the card drawn next
            // reflects the difference from the previous step.
            item.getPlayer().setEvolutionStats(EvolutionViewHelper.buildStatChanges(item.getPreviousPlayer(), item.getPlayer()));
        }
        ViewUtils.bindPlayerCard(card, item.getPlayer(), true, false);
        // Each bitmap is loaded only while its view has no drawable, so a reused holder keeps the
        // images from its first bind.
        if (imageDnaLeft.getDrawable() == null) {
            imageDnaLeft.setImageBitmap(FbApplication.getInstance().getBitmapByName("dna_right_new"));
        }
        if (imageDnaRight.getDrawable() == null) {
            imageDnaRight.setImageBitmap(FbApplication.getInstance().getBitmapByName("dna_left_new"));
        }
        if (imageOptions.getDrawable() == null) {
            imageOptions.setImageBitmap(FbApplication.getInstance().getIconBitmapByName("options_icon"));
        }

        // Position 0 is the base card: a bold fixed label with no background and no left
        // connector. INVISIBLE keeps the connector's space, and its left margin is set to 4dp.
        if (position == 0) {
            layoutName.setVisibility(View.VISIBLE);
            textName.setBackground(null);
            textName.setText(FbApplication.getInstance().getStringById(R.string.evolution_base_card));
            ViewUtils.setBold(textName, true);
            imageDnaLeft.setVisibility(View.INVISIBLE);
            ViewUtils.setMargins(imageDnaLeft, ViewUtils.dpToPx(4.0F), null, null, null);
            imageDnaRight.setVisibility(View.VISIBLE);
            // Both conditions must hold: with screen type 928 the icon stays invisible even when
            // an evolution path id is present.
            if (item.getScreenType() != 928 && ViewUtils.isNotEmpty(item.getPlayer().getEvoPathId())) {
                imageOptions.setVisibility(View.VISIBLE);
            } else {
                imageOptions.setVisibility(View.INVISIBLE);
            }
        } else if (item.isLastItem()) {
            if (ViewUtils.isNotEmpty(item.getPlayer().getEvoPathId())) {
                imageOptions.setVisibility(View.VISIBLE);
            } else {
                imageOptions.setVisibility(View.INVISIBLE);
            }
            // This VISIBLE can be overridden below, which hides the label when the player has no
            // name.
            layoutName.setVisibility(View.VISIBLE);
            textName.setBackground(FbApplication.getInstance().getDrawableById(R.drawable.evolution_horizontal_rounded_bg));
            ViewUtils.setBold(textName, false);
            imageDnaLeft.setVisibility(View.VISIBLE);
            ViewUtils.setMargins(imageDnaLeft, 0, null, null, null);
            imageDnaRight.setVisibility(View.INVISIBLE);
            if (item.getPlayer().getName() != null) {
                textName.setText(item.getPlayer().getName());
                layoutName.setVisibility(View.VISIBLE);
            } else {
                // GONE collapses the label's space here, while a middle item without a name uses
                // INVISIBLE and keeps the space.
                layoutName.setVisibility(View.GONE);
            }
        } else {
            if (ViewUtils.isNotEmpty(item.getPlayer().getEvoPathId())) {
                imageOptions.setVisibility(View.VISIBLE);
            } else {
                imageOptions.setVisibility(View.INVISIBLE);
            }
            layoutName.setVisibility(View.VISIBLE);
            textName.setBackground(FbApplication.getInstance().getDrawableById(R.drawable.evolution_horizontal_rounded_bg));
            ViewUtils.setBold(textName, false);
            imageDnaLeft.setVisibility(View.VISIBLE);
            ViewUtils.setMargins(imageDnaLeft, 0, null, null, null);
            imageDnaRight.setVisibility(View.VISIBLE);
            if (item.getPlayer().getName() != null) {
                textName.setText(item.getPlayer().getName());
                layoutName.setVisibility(View.VISIBLE);
            } else {
                layoutName.setVisibility(View.INVISIBLE);
            }

        }

        // Listeners are set again on every bind so the lambdas capture the current item. A name
        // tap is forwarded only when both the name and the player id are non-null, with null
        // passed as the last argument.
        layoutName.setOnClickListener(v -> {
            if (listener instanceof EvolutionRowsClickListener) {
                if (item.getPlayer().getName() != null && item.getPlayer().getPlayerId() != null) {
                    ((EvolutionRowsClickListener) listener).onNameClick(item.getPlayer().getPlayerId(), item.getPlayer().getEvoPathId(), item.getPlayer().getName(), null);
                }
            }
        });
        // Card taps are dropped for any other listener type.
        card.setOnClickListener(v -> {
            if (listener instanceof EvolutionRowsClickListener) {
                ((EvolutionRowsClickListener) listener).onCardClick(item.getPlayer());
            }
        });
        // The options tap does not use listener. It registers an ItemActionEvent with code 218,
        // the player converted by toSearchPlayer and the item's own action listener.
        imageOptions.setOnClickListener(v -> AppServices.register(new ItemActionEvent(item.getPlayer().toSearchPlayer(), 218, item.getOnActionListener())));
        showPrice(item);
    }

    /**
     * The price area shows only when the item asks for prices and the player has one. When coins
     * and points are both null, textPrice and the spacer are GONE and textPoints alone shows the
     * free label. Otherwise both texts show, and each null side reads as free; for example, coins
     * set and points null shows the coins beside the free label.
     */
    private void showPrice(EvolutionsAllPathItem item) {
        if (item.isShowPrice() && item.getPlayer() != null && item.getPlayer().hasPrice()) {
            layoutPrice.setVisibility(View.VISIBLE);
            if (item.getPlayer().getCoins() == null && item.getPlayer().getPoints() == null) {
                textPrice.setVisibility(View.GONE);
                viewPriceSpace.setVisibility(View.GONE);
                textPoints.setText(FbApplication.getInstance().getStringById(R.string.evolutions_price_free));
            } else {
                textPrice.setVisibility(View.VISIBLE);
                viewPriceSpace.setVisibility(View.VISIBLE);
                if (item.getPlayer().getCoins() == null) {
                    textPrice.setText(FbApplication.getInstance().getStringById(R.string.evolutions_price_free));
                } else {
                    textPrice.setText(item.getPlayer().getCoins());
                }
                if (item.getPlayer().getPoints() == null) {
                    textPoints.setText(FbApplication.getInstance().getStringById(R.string.evolutions_price_free));
                } else {
                    textPoints.setText(item.getPlayer().getPoints());
                }
            }
        } else {
            // Hiding the whole area covers both a player without a price and an item that does not
            // ask for one.
            layoutPrice.setVisibility(View.GONE);
        }
    }
}
