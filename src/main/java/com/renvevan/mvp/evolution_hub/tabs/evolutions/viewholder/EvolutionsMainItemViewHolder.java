/*
 * Renders one evolution entry as a list card and reports taps on it. bind takes an EvolutionItem
 * and keeps its requirement set in the evolution field. It narrows the card in compact mode, then
 * shows either the back side (requirements grid and upgrade rewards) or the front side (player
 * slots, price, points, vote percentages, repeat info), depending on the item's flipped flag. The
 * category tile and the pathways icon are set after the side on every call. The DNA, empty-slot
 * and objective bitmaps are loaded only while their view has no drawable, so a recycled holder
 * keeps them. The ButterKnife binding in the constructor has to run before any bind.
 */
package com.renvevan.mvp.evolution_hub.tabs.evolutions.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;
import com.renvevan.view.FlowLayout;

import java.util.Locale;

import app.core.BaseViewHolder;
import app.core.EvolutionItem;
import app.core.EvolutionRequirementSet;
import app.core.EvolutionViewHelper;
import app.core.ItemClickListener;
import app.core.PlayerInformationData;
import app.core.ViewUtils3;

/**
 * The view fields are package-private rather than private so that the generated binder in the same
 * package can assign them.
 */
public class EvolutionsMainItemViewHolder extends BaseViewHolder<EvolutionItem> {

    // Main layout
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;

    // Header
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.image_bg)
    ImageView imageBg;

    // Front side
    @Bind(R.id.text_description)
    TextView textDescription;
    @Bind(R.id.text_price)
    TextView textPrice;
    @Bind(R.id.text_price_free)
    TextView textPriceFree;
    @Bind(R.id.text_expires)
    TextView textExpires;
    @Bind(R.id.text_likes_count)
    TextView textLikesCount;
    @Bind(R.id.text_dislikes_count)
    TextView textDislikesCount;
    @Bind(R.id.text_points)
    TextView textPoints;
    @Bind(R.id.image_price)
    ImageView imagePrice;
    @Bind(R.id.image_points)
    ImageView imagePoints;

    //Player Cards
    @Bind(R.id.card_left)
    GenerationsPitchCardView cardLeft;
    @Bind(R.id.card_right)
    GenerationsPitchCardView cardRight;

    // Upgrades
    @Bind(R.id.float_updates)
    FlowLayout flowUpgrades;

    // Sides
    @Bind(R.id.layout_front_side)
    ViewGroup layoutFrontSide;
    @Bind(R.id.layout_back_side)
    ViewGroup layoutBackSide;

    // Switches
    @Bind(R.id.switch_info)
    SwitchCompat switchInfo;

    //Requirements
    @Bind(R.id.layout_requirements)
    GridLayout layoutRequirements;

    //Back upgrades
    @Bind(R.id.flow_upgrades_back)
    FlowLayout flowUpgradesBack;

    //DNA Images
    @Bind(R.id.image_dna_left)
    ImageView imageDnaLeft;
    @Bind(R.id.image_dna_right)
    ImageView imageDnaRight;

    //Unlock within
    @Bind(R.id.text_unlock_within)
    TextView textUnlockWithin;

    //Empty card slots
    @Bind(R.id.image_empty_left)
    ImageView imageEmptyLeft;
    @Bind(R.id.image_empty_right)
    ImageView imageEmptyRight;

    // Repeatable views
    @Bind(R.id.divider_repeatable)
    View dividerRepeatable;
    @Bind(R.id.layout_repeatable)
    ViewGroup layoutRepeatable;
    @Bind(R.id.image_repeatable)
    AppCompatImageView imageRepeatable;
    @Bind(R.id.text_repeatable)
    TextView textRepeatable;

    // SBC/Objectives tile
    @Bind(R.id.layout_categories)
    ViewGroup layoutCategories;
    @Bind(R.id.image_sbc_icon)
    ImageView imageSbcIcon;
    @Bind(R.id.image_objective_icon)
    ImageView imageObjectiveIcon;
    @Bind(R.id.text_category)
    TextView textCategory;
    @Bind(R.id.image_evo_pathways)
    ImageView imageEvoPathways;

    //Model
    private EvolutionRequirementSet evolution;


    /**
     * ButterKnife.bind runs the generated binder, which throws if any bound id is missing from
     * itemView.
     */
    public EvolutionsMainItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(EvolutionItem item, int position, ItemClickListener listener) {
        // The set is kept in a field, but the helpers below are handed it as a parameter rather
        // than reading it from there.
        evolution = item.getRequirementSet();
        if (item.isCompact()) {
            // Compact items get 80% of the screen width, so a 1080 px screen gives round(864.0) =
            // 864 px, plus 8 dp of horizontal padding.
            ViewUtils3.setViewWidth(layoutMain, Math.round(ViewUtils3.getScreenWidth() * 0.8f));
            ViewUtils3.setPaddingDp(layoutMain, ViewUtils3.dpToPx(8.0f), null, ViewUtils3.dpToPx(8.0f), null);
        }
        imageBg.setImageBitmap(FbApplication.getDataController().getBitmap("evolution_item_bg"));
        // isFlipped picks the back side and false picks the front. The title text is passed on for
        // bindRepeatable, which does not use it.
        bindSide(evolution, item.isFlipped(), item.getTitleText());
        bindCategory(item);
        // Show pathways icon only if evolution has pathways
        if (evolution != null && Boolean.TRUE.equals(evolution.hasPathways())) {
            imageEvoPathways.setVisibility(View.VISIBLE);
        } else {
            imageEvoPathways.setVisibility(View.GONE);
        }
        // A new listener replaces the previous one on each bind, so a recycled holder reports the
        // item it currently shows. A null listener makes taps do nothing.
        layoutMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(item);
                }
            }
        });
    }

    private void bindSide(EvolutionRequirementSet item, boolean isBackSide, String everythingTagsTitle) {
        if (isBackSide) {
            bindBackSide(item);
        } else {
            bindFrontSide(item, everythingTagsTitle);
        }
    }

    private void bindBackSide(EvolutionRequirementSet evolution) {
        // The front side's last laid-out height is read before that side is hidden, so the back
        // side is at least as tall and the card keeps its size when flipped. Before the first
        // layout this height is 0, so no minimum is applied.
        layoutBackSide.setMinimumHeight(layoutFrontSide.getHeight());
        layoutBackSide.setVisibility(View.VISIBLE);
        layoutFrontSide.setVisibility(View.GONE);
        // The sides are switched even when evolution is null; only filling them is skipped.
        if (evolution == null) return;
        EvolutionViewHelper.populateRequirements(layoutRequirements, evolution.getRequirements());
        EvolutionViewHelper.populateRewards(flowUpgradesBack, evolution.getUpgrades());
    }

    private void bindFrontSide(EvolutionRequirementSet evolution, String everythingTagsTitle) {
        layoutBackSide.setVisibility(View.GONE);
        layoutFrontSide.setVisibility(View.VISIBLE);
        if (evolution == null) return;

        textTitle.setText(evolution.getTitle());

        bindCardSlot(cardLeft, evolution.getLeftPlayer(), imageEmptyLeft);

        // Builds stat changes from left to right player
        if (evolution.getRightPlayer() != null) {
            // The stat changes are stored on the right player before its slot is bound below, so
            // populateCard already sees them. Swapping these two steps would show the previous
            // stats.
            evolution.getRightPlayer().setEvolutionStats(EvolutionViewHelper.buildStatChanges(evolution.getLeftPlayer(), evolution.getRightPlayer()));
        }

        bindCardSlot(cardRight, evolution.getRightPlayer(), imageEmptyRight);

        // The DNA bitmaps are fetched only while the view is still empty, so each holder loads
        // them at most once.
        if (imageDnaLeft.getDrawable() == null) {
            imageDnaLeft.setImageBitmap(FbApplication.getDataController().getDnaBitmap("dna_left_new"));
        }
        if (imageDnaRight.getDrawable() == null) {
            imageDnaRight.setImageBitmap(FbApplication.getDataController().getDnaBitmap("dna_right_new"));
        }
        textDescription.setText(evolution.getTitle());
        textExpires.setText(evolution.getExpires());
        if (evolution.getUnlockWithin() != null) {
            textUnlockWithin.setText(evolution.getUnlockWithin());
        } else {
            textUnlockWithin.setText("");
        }
        // The price is compared as text, so only null or exactly "0" counts as free. For example,
        // "0" shows the FREE label and "150" shows the price with its icon.
        if (evolution.getPrice() != null && !evolution.getPrice().equals("0")) {
            textPriceFree.setVisibility(View.GONE);
            textPrice.setVisibility(View.VISIBLE);
            textPrice.setText(evolution.getPrice());
            imagePrice.setVisibility(View.VISIBLE);
        } else {
            // FREE
            textPriceFree.setVisibility(View.VISIBLE);
            textPrice.setVisibility(View.GONE);
            imagePrice.setVisibility(View.GONE);
            // Hiding the points icon here is not final, because the points check below sets it
            // again.
            imagePoints.setVisibility(View.GONE);
        }
        if (evolution.getPoints() != null && !evolution.getPoints().equals("0")) {
            textPoints.setVisibility(View.VISIBLE);
            textPoints.setText(evolution.getPoints());
            imagePoints.setVisibility(View.VISIBLE);
        } else {
            textPoints.setVisibility(View.GONE);
            imagePoints.setVisibility(View.GONE);
        }
        int totalVotes = ViewUtils3.parseCount(evolution.getLikes()) + ViewUtils3.parseCount(evolution.getDislikes());
        // The float cast avoids integer division. For example, likes 30 and dislikes 10 give 30/40
        // × 100 = 75, and likes 1 and dislikes 2 give round(33.33) = 33.
        int likesPercent = totalVotes == 0 ? 0 : Math.round(((float) ViewUtils3.parseCount(evolution.getLikes()) / totalVotes) * 100);
        textLikesCount.setText(String.format(Locale.ENGLISH, "%d%%", likesPercent));
        // Dislikes are worked out from likes so the pair adds up to 100 once there are votes; with
        // no votes both show 0. Locale.ENGLISH keeps the digits ASCII.
        textDislikesCount.setText(String.format(Locale.ENGLISH, "%d%%", totalVotes == 0 ? 0 : 100 - likesPercent));
        bindRepeatable(evolution, everythingTagsTitle);
    }

    /**
     * An empty slot leaves the card INVISIBLE so it still takes up its space, while the
     * placeholder is shown. A filled slot removes the placeholder with GONE instead.
     */
    public void bindCardSlot(GenerationsPitchCardView cardView, PlayerInformationData player, ImageView emptyImage) {
        if (player == null) {
            if (emptyImage.getDrawable() == null) {
                emptyImage.setImageBitmap(FbApplication.getDataController().getBitmap("add_my_evo_card"));
            }
            emptyImage.setVisibility(View.VISIBLE);
            cardView.setVisibility(View.INVISIBLE);
        } else {
            cardView.setVisibility(View.VISIBLE);
            emptyImage.setVisibility(View.GONE);
            ViewUtils3.populateCard(cardView, player);
        }
    }

    private void bindRepeatable(EvolutionRequirementSet evolution, String everythingTagsTitle) {
        // Without repeat data, both the divider and the row are hidden, so no gap is left where
        // they would be.
        if (evolution == null || evolution.getRepeatable() == null) {
            dividerRepeatable.setVisibility(View.GONE);
            layoutRepeatable.setVisibility(View.GONE);
            return;
        }
        dividerRepeatable.setVisibility(View.VISIBLE);
        layoutRepeatable.setVisibility(View.VISIBLE);
        // A repeatable evolution shows "unlimited" text, or else its repeat count, or no text when
        // neither is given. A non-repeatable one shows only the other icon.
        if (evolution.getRepeatable().isRepeatable()) {
            imageRepeatable.setImageDrawable(FbApplication.getDataController().getDrawable(R.drawable.ic_sbc_repeatable));
            textRepeatable.setVisibility(View.VISIBLE);
            if (evolution.getRepeatable().isUnlimited()) {
                textRepeatable.setText(FbApplication.getDataController().getString(R.string.evolution_unlimited));
            } else if (evolution.getRepeatable().getRepeats() != null) {
                textRepeatable.setText(String.valueOf(evolution.getRepeatable().getRepeats()));
            } else {
                textRepeatable.setVisibility(View.GONE);
            }
        } else {
            imageRepeatable.setImageDrawable(FbApplication.getDataController().getDrawable(R.drawable.ic_sbs_not_repeatable));
            textRepeatable.setVisibility(View.GONE);
        }
    }

    /**
     * getPathSpacing is evaluated again for each comparison, so the value is recomputed up to
     * three times on one pass.
     */
    private void bindCategory(EvolutionItem item) {
        EvolutionRequirementSet evolution = item.getRequirementSet();
        // 137 shows the SBC icon, 585 the objective icon
        if (EvolutionViewHelper.getPathSpacing(evolution) != 285) {
            layoutCategories.setVisibility(View.VISIBLE);
            textCategory.setText(FbApplication.getDataController().getString(R.string.evo_conditions_rewards));
            if (EvolutionViewHelper.getPathSpacing(evolution) == 137) {
                imageSbcIcon.setVisibility(View.VISIBLE);
                imageObjectiveIcon.setVisibility(View.GONE);
            } else if (EvolutionViewHelper.getPathSpacing(evolution) == 585) {
                // The objective bitmap is loaded only once per holder, on the first time this
                // branch finds the icon empty.
                if (imageObjectiveIcon.getDrawable() == null) {
                    imageObjectiveIcon.setImageBitmap(FbApplication.getDataController().getBitmap("ic_sp"));
                }
                imageObjectiveIcon.setVisibility(View.VISIBLE);
                imageSbcIcon.setVisibility(View.GONE);
            } else {
                imageSbcIcon.setVisibility(View.GONE);
                imageObjectiveIcon.setVisibility(View.GONE);
            }
        } else {
            // For 285, the item's own category text is used with no icons, and the whole tile is
            // hidden when that text is null.
            if (item.getCategoryText() != null) {
                layoutCategories.setVisibility(View.VISIBLE);
                textCategory.setText(item.getCategoryText());
                imageSbcIcon.setVisibility(View.GONE);
                imageObjectiveIcon.setVisibility(View.GONE);
            } else {
                layoutCategories.setVisibility(View.GONE);
            }
        }
    }
}
