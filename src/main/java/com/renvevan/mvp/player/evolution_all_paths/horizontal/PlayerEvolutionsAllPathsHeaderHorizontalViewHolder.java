/*
 * Draws a player card for the header variant of the horizontal evolution row and wires its taps,
 * following the same steps as the path holder. bind computes stat changes against a previous
 * player when one is present, draws the card and loads the connector and options images once per
 * view. It then styles the label and connectors by position: base card at position 0, last item,
 * or middle. This holder never changes the left connector's margin. Name and card taps need an
 * EvolutionRowsClickListener, the options icon posts an event, and showPrice sets the price area
 * last.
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
import app.core.EvolutionsAllPathsHeaderItem;
import app.core.ItemActionEvent;
import app.core.ItemClickListener;
import app.core.EvolutionRowsClickListener;
import core.ViewUtils;

/**
 * bind sets label, connector and options visibility in every branch, so a holder reused for
 * another item shows no leftover state from those views.
 */
public class PlayerEvolutionsAllPathsHeaderHorizontalViewHolder extends BaseViewHolder<EvolutionsAllPathsHeaderItem> {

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
    @Bind(R.id.image_options)
    ImageView imageOptions;

    /**
     * The fields must be bound here because bind uses them with no null checks.
     */
    public PlayerEvolutionsAllPathsHeaderHorizontalViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(EvolutionsAllPathsHeaderItem item, int position, ItemClickListener listener) {
        // A missing item or player leaves the views exactly as the last bind left them.
        if (item == null || item.getPlayer() == null) return;
        if (item.getPreviousPlayer() != null) {
            // The result is written onto the player, so the card bound on the next line shows
            // changes relative to the previous step.
            item.getPlayer().setEvolutionStats(EvolutionViewHelper.buildStatChanges(item.getPreviousPlayer(), item.getPlayer()));
        }
        ViewUtils.bindPlayerCard(card, item.getPlayer(), true, false);
        // The getDrawable check limits each bitmap lookup to the first bind of this view.
        if (imageDnaLeft.getDrawable() == null) {
            imageDnaLeft.setImageBitmap(FbApplication.getInstance().getBitmapByName("dna_right_new"));
        }
        if (imageDnaRight.getDrawable() == null) {
            imageDnaRight.setImageBitmap(FbApplication.getInstance().getBitmapByName("dna_left_new"));
        }
        if (imageOptions.getDrawable() == null) {
            imageOptions.setImageBitmap(FbApplication.getInstance().getIconBitmapByName("options_icon"));
        }

        // At position 0 the label is a bold fixed base-card text with no background. The left
        // connector is invisible but still takes its space.
        if (position == 0) {
            layoutName.setVisibility(View.VISIBLE);
            textName.setBackground(null);
            textName.setText(FbApplication.getInstance().getStringById(R.string.evolution_base_card));
            ViewUtils.setBold(textName, true);
            imageDnaLeft.setVisibility(View.INVISIBLE);
            imageDnaRight.setVisibility(View.VISIBLE);
            // The options icon needs a screen type other than 928 and a non-empty evolution path
            // id; if either check fails it stays invisible.
            if (item.getScreenType() != 928 && ViewUtils.isNotEmpty(item.getPlayer().getEvoPathId())) {
                imageOptions.setVisibility(View.VISIBLE);
            } else {
                imageOptions.setVisibility(View.INVISIBLE);
            }
        } else if (item.isLastItem()) {
            ViewUtils.setBold(textName, false);
            textName.setBackground(FbApplication.getInstance().getDrawableById(R.drawable.evolution_horizontal_rounded_bg));
            layoutName.setVisibility(View.VISIBLE);
            imageDnaLeft.setVisibility(View.VISIBLE);
            imageDnaRight.setVisibility(View.INVISIBLE);
            if (ViewUtils.isNotEmpty(item.getPlayer().getEvoPathId())) {
                imageOptions.setVisibility(View.VISIBLE);
            } else {
                imageOptions.setVisibility(View.INVISIBLE);
            }
            if (item.getPlayer().getName() != null) {
                textName.setText(item.getPlayer().getName());
                layoutName.setVisibility(View.VISIBLE);
            } else {
                // With no name the label collapses with GONE, unlike the middle branch, which
                // keeps its space.
                layoutName.setVisibility(View.GONE);
            }
        } else {
            ViewUtils.setBold(textName, false);
            textName.setBackground(FbApplication.getInstance().getDrawableById(R.drawable.evolution_horizontal_rounded_bg));
            layoutName.setVisibility(View.VISIBLE);
            imageDnaLeft.setVisibility(View.VISIBLE);
            imageDnaRight.setVisibility(View.VISIBLE);
            if (ViewUtils.isNotEmpty(item.getPlayer().getEvoPathId())) {
                imageOptions.setVisibility(View.VISIBLE);
            } else {
                imageOptions.setVisibility(View.INVISIBLE);
            }
            if (item.getPlayer().getName() != null) {
                textName.setText(item.getPlayer().getName());
                layoutName.setVisibility(View.VISIBLE);
            } else {
                layoutName.setVisibility(View.INVISIBLE);
            }
        }

        // The lambda captures this bind's item and listener. The name tap is ignored unless both
        // the name and the player id are present.
        layoutName.setOnClickListener(v -> {
            if (listener instanceof EvolutionRowsClickListener) {
                if (item.getPlayer().getName() != null && item.getPlayer().getPlayerId() != null) {
                    ((EvolutionRowsClickListener) listener).onNameClick(item.getPlayer().getPlayerId(), item.getPlayer().getEvoPathId(), item.getPlayer().getName(), null);
                }
            }
        });
        // Other listener types get no card callback.
        card.setOnClickListener(v -> {
            if (listener instanceof EvolutionRowsClickListener) {
                ((EvolutionRowsClickListener) listener).onCardClick(item.getPlayer());
            }
        });
        // The options icon registers an ItemActionEvent with code 218 and the item's own action
        // listener instead of going through listener.
        imageOptions.setOnClickListener(v -> AppServices.register(new ItemActionEvent(item.getPlayer().toSearchPlayer(), 218, item.getOnActionListener())));
        showPrice(item);
    }

    /**
     * The price area shows only when the item wants prices and the player has one. If coins and
     * points are both null, only textPoints shows the free label; otherwise each null value is
     * replaced by the free label on its own side.
     */
    private void showPrice(EvolutionsAllPathsHeaderItem item) {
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
            // The price area stays collapsed whenever prices are off or the player has no price.
            layoutPrice.setVisibility(View.GONE);
        }
    }
}
