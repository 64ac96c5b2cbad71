/*
 * Renders one player stage of a horizontal evolution row: the player card, the DNA connector
 * images, the evolution name, the price and an options button. bind first writes upgrade stat
 * changes onto the player and binds the card. It then uses the position and the isLast flag to
 * choose which connectors and name label show, installs the click handlers, and finishes with
 * bindPrice. The holder is reused across items, so each position branch sets the visibility of the
 * name and both connectors itself.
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

import app.core.BaseViewHolder;
import app.core.EvolutionViewHelper;
import app.core.AppServices;
import app.core.ItemActionEvent;
import app.core.ItemClickListener;
import app.core.EvolutionRowsClickListener;
import app.core.PlayerEvolutionItem;
import app.core.ViewUtils3;

/**
 * The fields are package-private so the matching ViewBinder can assign and clear them directly.
 */
public class PlayerEvolutionsHorizontalViewHolder extends BaseViewHolder<PlayerEvolutionItem> {

    @Bind(R.id.layout_name)
    ViewGroup layoutName;

    @Bind(R.id.text_name)
    TextView textName;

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

    @Bind(R.id.card)
    GenerationsPitchCardView card;

    public PlayerEvolutionsHorizontalViewHolder(View view) {
        super(view);
        // Fills every @Bind field. Until this runs, the fields are null, so bind must not be
        // called before the constructor finishes.
        ButterKnife.bind(this, view);
    }

    @Override
    public void bind(final PlayerEvolutionItem item, int position, final ItemClickListener listener) {
        // An early return resets nothing, so the views keep whatever the previous item bound.
        if (item == null || item.getPlayer() == null) {
            return;
        }

        // Stat changes are built from upgradeStats and stored on the player before the card is
        // bound, so bindPlayerCard receives them. Without upgrade stats, the player's existing
        // changes are left as they are.
        if (item.getUpgradeStats() != null) {
            item.getPlayer().setStatChanges(EvolutionViewHelper.buildStatChanges(item.getUpgradeStats(), item.getPlayer()));
        }

        ViewUtils3.bindPlayerCard(card, item.getPlayer(), true, false);

        // Bitmaps are fetched only while the image is empty. A recycled holder therefore keeps the
        // bitmap it already has instead of loading it on every bind.
        if (imageDnaLeft.getDrawable() == null) {
            imageDnaLeft.setImageBitmap(FbApplication.getDataController().getImageBitmap("dna_right_new"));
        }
        if (imageDnaRight.getDrawable() == null) {
            imageDnaRight.setImageBitmap(FbApplication.getDataController().getImageBitmap("dna_left_new"));
        }

        // ViewUtils3 decides from the player's year whether options are offered. When it says no,
        // the button is GONE, and the click handler set below cannot be reached.
        if (ViewUtils3.isOptionsEnabled(item.getPlayer().getYear())) {
            imageOptions.setVisibility(View.VISIBLE);
            if (imageOptions.getDrawable() == null) {
                imageOptions.setImageBitmap(FbApplication.getDataController().getIconBitmap("options_icon"));
            }
        } else {
            imageOptions.setVisibility(View.GONE);
        }

        // first item
        if (position == 0) {
            layoutName.setVisibility(View.INVISIBLE);
            imageDnaLeft.setVisibility(View.INVISIBLE);
            imageDnaRight.setVisibility(View.VISIBLE);
        } else {
            if (!item.isLast()) {
                layoutName.setVisibility(View.VISIBLE);
                imageDnaLeft.setVisibility(View.VISIBLE);
                imageDnaRight.setVisibility(View.VISIBLE);
                // For a middle stage, a null evolution name hides the label with INVISIBLE, so it
                // still takes its space.
                if (item.getPlayer().getEvolutionName() != null) {
                    textName.setText(item.getPlayer().getEvolutionName());
                    layoutName.setVisibility(View.VISIBLE);
                } else {
                    layoutName.setVisibility(View.INVISIBLE);
                }
            } else {
                // last item
                layoutName.setVisibility(View.VISIBLE);
                imageDnaLeft.setVisibility(View.VISIBLE);
                imageDnaRight.setVisibility(View.INVISIBLE);

                if (item.getPlayer().getEvolutionName() != null) {
                    textName.setText(item.getPlayer().getEvolutionName());
                    layoutName.setVisibility(View.VISIBLE);
                } else {
                    // Unlike a middle stage, the last stage collapses a missing name with GONE.
                    layoutName.setVisibility(View.GONE);
                }
            }
        }

        // Listeners are set again on every bind so a tap acts on the item currently shown. The tap
        // is ignored unless the listener is a EvolutionRowsClickListener and the player has both an
        // evolution name and an evolution id.
        layoutName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener instanceof EvolutionRowsClickListener && item.getPlayer().getEvolutionName() != null && item.getPlayer().getEvolutionId() != null) {
                    ((EvolutionRowsClickListener) listener).onEvolutionClicked(item.getPlayer().getEvolutionId(), item.getPlayer().getYear(), item.getPlayer().getEvolutionName(), null);
                }
            }
        });

        card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener instanceof EvolutionRowsClickListener) {
                    ((EvolutionRowsClickListener) listener).onPlayerClicked(item.getPlayer());
                }
            }
        });

        // bindPrice sets the visibility of the price block on every path, so prices from a
        // recycled item never linger.
        bindPrice(item);

        // The options tap posts an ItemActionEvent that carries the player's search form, the
        // action code 218 and the item's source.
        imageOptions.setOnClickListener(view -> AppServices.register(new ItemActionEvent(item.getPlayer().toSearchPlayer(),
                218, item.getSource())));
    }

    /**
     * Hides the block when pricing is off, the player is null or hasPrice is false. When both
     * price and points are null, only the points text shows, holding the free string. Otherwise
     * each null value falls back to the free string on its own: price "10" with null points shows
     * "10" and the free text.
     */
    private void bindPrice(final PlayerEvolutionItem item) {
        if (!item.isPriceEnabled() || item.getPlayer() == null || !item.getPlayer().hasPrice()) {
            layoutPrice.setVisibility(View.GONE);
            return;
        }
        layoutPrice.setVisibility(View.VISIBLE);
        if (item.getPlayer().getPrice() == null && item.getPlayer().getPoints() == null) {
            textPrice.setVisibility(View.GONE);
            viewPriceSpace.setVisibility(View.GONE);
            textPoints.setText(FbApplication.getDataController().getStringRes(R.string.evolutions_price_free));
            return;
        }
        textPrice.setVisibility(View.VISIBLE);
        viewPriceSpace.setVisibility(View.VISIBLE);
        if (item.getPlayer().getPrice() == null) {
            textPrice.setText(FbApplication.getDataController().getStringRes(R.string.evolutions_price_free));
        } else {
            textPrice.setText(item.getPlayer().getPrice());
        }
        if (item.getPlayer().getPoints() == null) {
            textPoints.setText(FbApplication.getDataController().getStringRes(R.string.evolutions_price_free));
        } else {
            textPoints.setText(item.getPlayer().getPoints());
        }
    }
}
