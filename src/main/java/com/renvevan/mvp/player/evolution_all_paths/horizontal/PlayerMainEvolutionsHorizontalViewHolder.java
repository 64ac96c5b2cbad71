/*
 * Renders one stage of a player's main evolution row. It adds glow highlighting, repeat limits and
 * pathway icons to the plain evolution stage. bind applies upgrade stats and sets up the card,
 * then loads the DNA and options images only once. Glow state is applied before the position-based
 * layout, so the position step can override the glow choices for the first and last stages. After
 * the click handlers, it binds the price, then the pathways. bindRepeatable and bindPathways each
 * hide their section when there is nothing to show, so a recycled holder never shows the previous
 * item's data.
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
import app.core.ItemActionEvent;
import app.core.ItemClickListener;
import app.core.EvolutionRowsClickListener;
import app.core.PlayerMainEvolutionItem;
import app.core.RepeatLimit;
import app.core.ViewUtils3;

public class PlayerMainEvolutionsHorizontalViewHolder extends BaseViewHolder<PlayerMainEvolutionItem> {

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

    @Bind(R.id.image_glow)
    ImageView imageGlow;

    @Bind(R.id.image_dna_glowed_left)
    AppCompatImageView imageDnaGlowedLeft;

    @Bind(R.id.image_dna_glowed_right)
    AppCompatImageView imageDnaGlowedRight;

    @Bind(R.id.image_repeatable)
    AppCompatImageView imageRepeatable;

    @Bind(R.id.text_repeatable)
    TextView textRepeatable;

    @Bind(R.id.layout_repeatable)
    ViewGroup layoutRepeatable;

    @Bind(R.id.layout_pathways)
    ViewGroup layoutPathways;

    @Bind(R.id.layout_pathway_icons)
    ViewGroup layoutPathwayIcons;

    @Bind(R.id.image_pathways)
    ImageView imagePathways;



    public PlayerMainEvolutionsHorizontalViewHolder(View view) {
        super(view);
        // Fills every @Bind field. Until then, all the fields are null, so bind must not run
        // before the constructor finishes.
        ButterKnife.bind(this, view);
    }

    @Override
    public void bind(final PlayerMainEvolutionItem item, int position, final ItemClickListener listener) {
        // An early return resets nothing, so the views keep the previous item's state.
        if (item == null || item.getPlayer() == null) {
            return;
        }

        // Stat changes are built from upgradeStats and stored on the player before any card
        // binding reads the player. Without upgrade stats, the existing changes are left
        // untouched.
        if (item.getUpgradeStats() != null) {
            item.getPlayer().setStatChanges(EvolutionViewHelper.buildStatChanges(item.getUpgradeStats(), item.getPlayer()));
        }

        // Additional info is switched on for the card on every bind, and the pitch-card extras are
        // applied before bindPlayerCard.
        card.setShowAdditionalInfo(true);
        ViewUtils3.bindPitchCardExtras(card, item.getPlayer());
        ViewUtils3.bindPlayerCard(card, item.getPlayer(), true, false);

        // Bitmaps are loaded only while an image is empty, so a reused holder keeps the bitmaps it
        // already has.
        if (imageDnaLeft.getDrawable() == null) {
            imageDnaLeft.setImageBitmap(FbApplication.getDataController().getImageBitmap("dna_right_new"));
        }
        if (imageDnaRight.getDrawable() == null) {
            imageDnaRight.setImageBitmap(FbApplication.getDataController().getImageBitmap("dna_left_new"));
        }

        // ViewUtils3 decides from the player's year whether options are offered. A GONE button
        // cannot receive the tap handler set below.
        if (ViewUtils3.isOptionsEnabled(item.getPlayer().getYear())) {
            imageOptions.setVisibility(View.VISIBLE);
            if (imageOptions.getDrawable() == null) {
                imageOptions.setImageBitmap(FbApplication.getDataController().getIconBitmap("options_icon"));
            }
        } else {
            imageOptions.setVisibility(View.GONE);
        }

        // handle glow
        if (item.isGlowed()) {
            if (item.isLastGlowed()) {
                imageGlow.setVisibility(View.GONE);
                imageDnaGlowedLeft.setVisibility(View.GONE);
                if (imageDnaGlowedRight.getDrawable() == null) {
                    imageDnaGlowedRight.setImageBitmap(FbApplication.getDataController().getIconBitmap("dna_glowed_left"));
                }
                imageDnaGlowedRight.setVisibility(View.VISIBLE);
                imageDnaRight.setVisibility(View.GONE);
            } else {
                imageDnaGlowedRight.setVisibility(View.GONE);
                if (imageGlow.getDrawable() == null) {
                    imageGlow.setImageBitmap(FbApplication.getDataController().getImageBitmap("bg_glow"));
                }
                imageGlow.setVisibility(View.VISIBLE);
                if (imageDnaGlowedLeft.getDrawable() == null) {
                    imageDnaGlowedLeft.setImageBitmap(FbApplication.getDataController().getIconBitmap("dna_glowed_right"));
                }
                imageDnaGlowedLeft.setVisibility(View.VISIBLE);
                imageDnaLeft.setVisibility(View.GONE);
            }
        } else {
            imageGlow.setVisibility(View.GONE);
            imageDnaGlowedLeft.setVisibility(View.GONE);
            imageDnaGlowedRight.setVisibility(View.GONE);
            imageDnaLeft.setVisibility(View.VISIBLE);
            imageDnaRight.setVisibility(View.VISIBLE);
        }

        // first item
        if (position == 0) {
            layoutName.setVisibility(View.INVISIBLE);
            imageDnaLeft.setVisibility(View.INVISIBLE);
            if (!item.isLast()) {
                imageDnaRight.setVisibility(View.VISIBLE);
            } else {
                imageDnaRight.setVisibility(View.INVISIBLE);
            }

            bindRepeatable(null);
        } else {
            if (!item.isLast()) {
                layoutName.setVisibility(View.VISIBLE);
                // A middle stage recomputes the plain connectors from the glow flags, so a glowed
                // connector is not doubled by a plain one. Glowed and not lastGlowed hides the
                // left connector; glowed and lastGlowed hides the right one.
                imageDnaLeft.setVisibility(item.isGlowed() && !item.isLastGlowed() ? View.GONE : View.VISIBLE);
                imageDnaRight.setVisibility(item.isGlowed() && item.isLastGlowed() ? View.GONE : View.VISIBLE);
                if (item.getPlayer().getEvolutionName() != null) {
                    textName.setText(item.getPlayer().getEvolutionName());
                    layoutName.setVisibility(View.VISIBLE);
                } else {
                    layoutName.setVisibility(View.INVISIBLE);
                }

                bindRepeatable(item.getRepeatLimit());
            } else {
                // last item
                layoutName.setVisibility(View.VISIBLE);
                imageDnaLeft.setVisibility(View.VISIBLE);
                imageDnaRight.setVisibility(View.INVISIBLE);

                if (item.getPlayer().getEvolutionName() != null) {
                    textName.setText(item.getPlayer().getEvolutionName());
                    layoutName.setVisibility(View.VISIBLE);
                } else {
                    layoutName.setVisibility(View.GONE);
                }

                bindRepeatable(item.getRepeatLimit());
            }
        }

        layoutName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The evolution tap fires only for an EvolutionRowsClickListener, and only when
                // the player has both an evolution name and an id.
                if (listener instanceof EvolutionRowsClickListener && item.getPlayer().getEvolutionName() != null && item.getPlayer().getEvolutionId() != null) {
                    ((EvolutionRowsClickListener) listener).onEvolutionClicked(item.getPlayer().getEvolutionId(), item.getPlayer().getYear(), item.getPlayer().getEvolutionName(), null);
                }
            }
        });

        card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A card tap reaches the listener only when it is an EvolutionRowsClickListener;
                // any other listener type ignores the tap.
                if (listener instanceof EvolutionRowsClickListener) {
                    ((EvolutionRowsClickListener) listener).onPlayerClicked(item.getPlayer());
                }
            }
        });

        bindPrice(item);
        // The options tap posts an ItemActionEvent with the player's search form and the item's
        // source. Its action code is 631 for the first evolution and 218 for the others.
        imageOptions.setOnClickListener(view -> {
            if (item.isFirstEvolution()) {
                AppServices.register(new ItemActionEvent(item.getPlayer().toSearchPlayer(),
                        631, item.getSource()));
            } else {
                AppServices.register(new ItemActionEvent(item.getPlayer().toSearchPlayer(),
                        218, item.getSource()));
            }
        });

        bindPathways(item);
    }

    /**
     * Applies the same price rules as the plain evolution holder. When pricing is off or there is
     * no price, the block is hidden. When both values are null, only the points text shows the
     * free string. Otherwise each null value falls back to the free string on its own.
     */
    private void bindPrice(final PlayerMainEvolutionItem item) {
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

    /**
     * A null limit hides the whole section. When the limit is not limited, or is limited but has
     * neither count, the ic_sbs_not_repeatable drawable shows without text. Otherwise the
     * repeatable drawable shows with repeatsLeft, or with maxRepeats when repeatsLeft is null. For
     * example, a limited item with null repeatsLeft and maxRepeats 3 shows "3".
     */
    private void bindRepeatable(RepeatLimit repeatLimit) {
        if (repeatLimit == null) {
            layoutRepeatable.setVisibility(View.GONE);
            return;
        }

        layoutRepeatable.setVisibility(View.VISIBLE);
        if (!repeatLimit.isLimited() || (repeatLimit.getRepeatsLeft() == null && repeatLimit.getMaxRepeats() == null)) {
            imageRepeatable.setImageDrawable(FbApplication.getDataController().getDrawableRes(R.drawable.ic_sbs_not_repeatable));
            textRepeatable.setVisibility(View.GONE);
        } else {
            imageRepeatable.setImageDrawable(FbApplication.getDataController().getDrawableRes(R.drawable.ic_sbc_repeatable));
            textRepeatable.setVisibility(View.VISIBLE);
            if (repeatLimit.getRepeatsLeft() != null) {
                textRepeatable.setText(String.valueOf(repeatLimit.getRepeatsLeft()));
            } else {
                textRepeatable.setText(String.valueOf(repeatLimit.getMaxRepeats()));
            }
        }
    }

    /**
     * getShowPathways returns a nullable Boolean, and both null and false hide the section. When
     * it is true, EvolutionViewHelper fills layoutPathwayIcons from the item's pathways.
     */
    private void bindPathways(PlayerMainEvolutionItem item) {
        if (item == null || item.getShowPathways() == null || !item.getShowPathways()) {
            layoutPathways.setVisibility(View.GONE);
            return;
        }

        layoutPathways.setVisibility(View.VISIBLE);
        EvolutionViewHelper.populatePathOptions(layoutPathwayIcons, item.getPathways());
    }
}
