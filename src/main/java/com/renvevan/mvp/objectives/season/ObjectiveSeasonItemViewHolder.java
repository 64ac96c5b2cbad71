/*
 * Fills one row of the season objectives list from a SeasonLevelItem: a standard level and an
 * optional premium level beside it, each showing a title, the XP needed, a reward preview and an
 * optional loan label. bind stores the listener when it is a SeasonLevelListener, fills the
 * standard half, then the premium half, then applies completed or not-completed styling, and
 * finally wires the row click. Both halves go through the same helpers, which receive that half's
 * own views, so each side chooses the same way between a bundle carousel, a player-reward carousel
 * and a single reward. The carousels keep the index of the reward on screen in the SbcChallenge's
 * completed count, which the loan label reads afterwards.
 */
package com.renvevan.mvp.objectives.season;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.common.ui.DotsView;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

import app.core.BaseViewHolder;
import app.core.ItemClickListener;
import app.core.ObjectiveUtils;
import app.core.SbcChallenge;
import app.core.SeasonLevelItem;
import app.core.SeasonLevelListener;

public class ObjectiveSeasonItemViewHolder extends BaseViewHolder<SeasonLevelItem> {

    @Bind(R.id.layout_main) ViewGroup layoutMain;
    @Bind(R.id.text_title) TextView textTitle;
    @Bind(R.id.text_description) TextView textDescription;
    @Bind(R.id.text_number) TextView textNumber;
    @Bind(R.id.image_view) ImageView imageView;
    @Bind(R.id.card_player) GenerationsPitchCardView cardPlayer;
    @Bind(R.id.text_loan) TextView textLoan;
    @Bind(R.id.text_needed) TextView textNeeded;
    @Bind(R.id.dots) DotsView dotsView;
    @Bind(R.id.image_xp) ImageView imageXp;
    @Bind(R.id.image_checked) ImageView imageChecked;
    @Bind(R.id.layout_content) ViewGroup layoutContent;
    @Bind(R.id.vertical_line) View verticalLine;
    @Bind(R.id.layout_content_premium) ViewGroup layoutContentPremium;
    @Bind(R.id.image_checked_premium) ImageView imageCheckedPremium;
    @Bind(R.id.text_title_premium) TextView textTitlePremium;
    @Bind(R.id.text_needed_premium) TextView textNeededPremium;
    @Bind(R.id.image_xp_premium) ImageView imageXpPremium;
    @Bind(R.id.card_player_premium) GenerationsPitchCardView cardPlayerPremium;
    @Bind(R.id.text_loan_premium) TextView textLoanPremium;
    @Bind(R.id.image_view_premium) ImageView imageViewPremium;
    @Bind(R.id.text_description_premium) TextView textDescriptionPremium;
    @Bind(R.id.dots_premium) DotsView dotsViewPremium;

    /**
     * Replaced only when bind receives a SeasonLevelListener. Otherwise the value from an earlier
     * bind on this recycled holder stays, and it is null until the first such call.
     */
    private SeasonLevelListener levelListener;

    public ObjectiveSeasonItemViewHolder(View itemView) {
        super(itemView);
        // Binding the fields at construction means every view field is set before the first bind
        // call.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(SeasonLevelItem item, int position, ItemClickListener listener) {
        if (listener instanceof SeasonLevelListener) {
            this.levelListener = (SeasonLevelListener) listener;
        }

        // Level numbers are 1-based: position 0 displays "1", position 4 displays "5".
        textNumber.setText(String.valueOf(position + 1));

        bindStandardLevel(item.getLevel(), position, levelListener);
        bindPremiumLevel(item.isPremiumEnabled(), item.getPremiumLevel(), position, levelListener);
        // Runs after both halves are filled. It sets backgrounds and check icons on the standard
        // views and the premium views alike, including a premium half that bindPremiumLevel has
        // just hidden.
        applyCompletedStyle(item.isCompleted(), item.hasPremium());

        // The lambda captures this call's position. A recycled holder gets a new click listener on
        // every bind, so a click reports the level currently shown.
        layoutMain.setOnClickListener(view -> notifyLevelClicked(position, view));
    }

    private void bindStandardLevel(SbcChallenge sbc, int position, ItemClickListener listener) {
        // A null challenge leaves this half's views exactly as an earlier bind left them.
        if (sbc == null) return;

        // The level string is a format pattern that receives the 1-based level; for example,
        // position 4 fills in 5.
        textTitle.setText(String.format(FbApplication.getDataController().getString(R.string.objectives_season_level), position + 1));
        textNumber.setText(String.valueOf(position + 1));
        textNeeded.setText(sbc.getXpNeeded());
        imageXp.setImageBitmap(FbApplication.getDataController().getBitmap("xp_icon"));
        // Tests run in order and the first true one wins: hasRewards, then hasOnlyPlayerRewards,
        // otherwise a single card. A challenge that passes both carousel tests therefore goes to
        // the bundle carousel.
        if (sbc.hasRewards()) {
            bindExpandedDots(sbc, dotsView, cardPlayer, imageView, textDescription);
        } else if (sbc.hasOnlyPlayerRewards()) {
            bindSimpleDots(sbc, dotsView, cardPlayer, imageView, textDescription);
        } else {
            bindSingleCard(sbc, dotsView, cardPlayer, imageView, textDescription);
        }
        // Runs after the reward branch because it checks whether that branch left the player card
        // shown. The bundle entry, for one, hides the card.
        bindLoanText(sbc, cardPlayer, textLoan);
    }

    private void bindPremiumLevel(boolean hasPremium, SbcChallenge sbc, int position, ItemClickListener listener) {
        // The premium half is hidden and left unfilled when premium is disabled for the item or
        // there is no premium challenge. Otherwise it is made VISIBLE again, which a recycled row
        // that was hidden before needs.
        if (!hasPremium || sbc == null) {
            layoutContentPremium.setVisibility(View.GONE);
            return;
        }

        layoutContentPremium.setVisibility(View.VISIBLE);
        textTitlePremium.setText(String.format(FbApplication.getDataController().getString(R.string.objectives_season_level), position + 1));
        textNeededPremium.setText(sbc.getXpNeeded());
        imageXpPremium.setImageBitmap(FbApplication.getDataController().getBitmap("xp_icon"));
        if (sbc.hasRewards()) {
            bindExpandedDots(sbc, dotsViewPremium, cardPlayerPremium, imageViewPremium, textDescriptionPremium);
        } else if (sbc.hasOnlyPlayerRewards()) {
            bindSimpleDots(sbc, dotsViewPremium, cardPlayerPremium, imageViewPremium, textDescriptionPremium);
        } else {
            bindSingleCard(sbc, dotsViewPremium, cardPlayerPremium, imageViewPremium, textDescriptionPremium);
        }
        bindLoanText(sbc, cardPlayerPremium, textLoanPremium);
    }

    /**
     * Both branches set the same seven properties, so on a recycled row whichever branch runs
     * overwrites everything the other set. A view styled in one branch needs its counterpart in
     * the other.
     */
    private void applyCompletedStyle(boolean isCompleted, boolean hasPremium) {
        if (isCompleted) {
            layoutContent.setBackgroundDrawable(FbApplication.getDataController().getDrawable(R.drawable.bg_objectives_season_completed));
            imageChecked.setImageDrawable(FbApplication.getDataController().getDrawable(R.drawable.ic_objectives_level_checked));
            layoutContentPremium.setBackgroundDrawable(FbApplication.getDataController().getDrawable(R.drawable.bg_objectives_premium_completed));
            imageCheckedPremium.setImageDrawable(FbApplication.getDataController().getDrawable(R.drawable.ic_objectives_level_checked));
            verticalLine.setBackgroundColor(FbApplication.getDataController().getColor(R.color.success));
            textNumber.setTextColor(FbApplication.getDataController().getColor(R.color.black));
            textNumber.setBackground(FbApplication.getDataController().getDrawable(R.drawable.ic_objectives_level_completed));
        } else {
            imageChecked.setImageDrawable(FbApplication.getDataController().getDrawable(R.drawable.ic_objectives_level_unchecked));
            layoutContent.setBackgroundDrawable(FbApplication.getDataController().getDrawable(R.drawable.bg_objectives_season_not_completed));
            imageCheckedPremium.setImageDrawable(FbApplication.getDataController().getDrawable(R.drawable.ic_objectives_level_unchecked));
            layoutContentPremium.setBackgroundDrawable(FbApplication.getDataController().getDrawable(R.drawable.bg_objectives_premium_not_completed));
            verticalLine.setBackgroundColor(FbApplication.getDataController().getColor(R.color.objectives_season_vertical_line));
            textNumber.setTextColor(FbApplication.getDataController().getColor(R.color.white));
            textNumber.setBackground(FbApplication.getDataController().getDrawable(R.drawable.ic_objectives_level_not_completed));
        }
    }

    /**
     * Reports the same 1-based number that textNumber shows. Nothing is reported until a
     * SeasonLevelListener has been bound.
     */
    private void notifyLevelClicked(int position, View view) {
        if (levelListener != null) {
            levelListener.onLevelSelected(position + 1);
        }
    }

    private void bindExpandedDots(SbcChallenge sbc, DotsView dots, GenerationsPitchCardView cardPlayer, ImageView imageView, TextView textDescription) {
        // The carousel needs more than one reward item, a description list and a bundle flag that
        // is true. The null test on isBundle() comes before its use as a condition so that a
        // missing flag does not throw on unboxing.
        if (sbc.getRewards() != null && sbc.getRewards().getItems() != null && sbc.getRewards().getItems().size() > 1
                && sbc.getRewards().getDescriptions() != null && sbc.getRewards().isBundle() != null
                && sbc.getRewards().isBundle()) {
            dots.setVisibility(View.VISIBLE);
            // One extra dot for the bundle entry shown first
            dots.setupDots(sbc.getRewards().getItems().size() + 1, position -> bindBundleLevel(sbc, position, imageView, cardPlayer, textDescription));
            // Example: with 3 reward items the dots number 4. Dot 0 is the bundle entry and dots 1
            // to 3 are items 0 to 2. The active dot and the content bound next use the same
            // completed count, so they start in step, and tapping a dot rebinds through
            // bindBundleLevel.
            dots.setActive(sbc.getCompletedCount());
            bindBundleLevel(sbc, sbc.getCompletedCount(), imageView, cardPlayer, textDescription);
        } else {
            // When the carousel does not apply, the dots are hidden and the card, image and
            // description are not touched.
            dots.setVisibility(View.GONE);
        }
    }

    private void bindSimpleDots(SbcChallenge sbc, DotsView dots, GenerationsPitchCardView cardPlayer, ImageView imageView, TextView textDescription) {
        if (sbc.getRewards() != null && sbc.getRewards().getItems() != null && sbc.getRewards().getItems().size() > 1) {
            dots.setVisibility(View.VISIBLE);
            // One dot per item with no offset: 3 items give dots 0 to 2, mapped straight to items
            // 0 to 2. With fewer than two items the dots are hidden and nothing is bound.
            dots.setupDots(sbc.getRewards().getItems().size(), position -> bindPlayerLevel(sbc, position, cardPlayer, imageView, textDescription));
            dots.setActive(sbc.getCompletedCount());
            bindPlayerLevel(sbc, sbc.getCompletedCount(), cardPlayer, imageView, textDescription);
        } else {
            dots.setVisibility(View.GONE);
        }
    }

    private void bindSingleCard(SbcChallenge sbc, DotsView dots, GenerationsPitchCardView cardPlayer, ImageView imageView, TextView textDescription) {
        // Shows the first reward and the first description with no dots. An empty item list leaves
        // the card and image untouched, while an empty description list hides the text.
        dots.setVisibility(View.GONE);
        if (sbc.getRewards() == null) {
            return;
        }
        if (sbc.getRewards().getItems() != null && sbc.getRewards().getItems().size() > 0) {
            ObjectiveUtils.bindReward(cardPlayer, imageView, sbc.getRewards().getItems().get(0), true);
        }
        if (sbc.getRewards().getDescriptions() != null && sbc.getRewards().getDescriptions().size() > 0) {
            textDescription.setVisibility(View.VISIBLE);
            textDescription.setText(sbc.getRewards().getDescriptions().get(0));
        } else {
            textDescription.setVisibility(View.GONE);
        }
    }

    private void bindLoanText(SbcChallenge sbc, GenerationsPitchCardView cardPlayer, TextView loanTextView) {
        // INVISIBLE still counts as shown here; only GONE suppresses the loan label.
        boolean isCardVisible = cardPlayer.getVisibility() != View.GONE;
        if (isCardVisible && sbc != null && sbc.getRewards() != null && sbc.getRewards().getItems() != null
                && sbc.getRewards().getItems().size() > sbc.getCompletedCount()) {
            String loanText = sbc.getRewards().getItems().get(sbc.getCompletedCount()).getLoan();
            // A null loan and the string "0" both hide the label.
            if (loanText != null && !loanText.equals("0")) {
                loanTextView.setVisibility(View.VISIBLE);
                loanTextView.setText(loanText);
            } else {
                loanTextView.setVisibility(View.GONE);
            }
        } else {
            loanTextView.setVisibility(View.GONE);
        }
    }

    private void bindBundleLevel(SbcChallenge sbc, int position, ImageView imageView, GenerationsPitchCardView cardPlayer, TextView textDescription) {
        // The chosen dot index is written back as the challenge's completed count, so later reads
        // such as bindLoanText on the next bind see the entry last shown.
        sbc.setCompletedCount(position);
        if (position == 0) {
            // Dot 0 shows the bundle image and text in place of a player card.
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageBitmap(FbApplication.getDataController().getBitmap("objectives_bundle"));
            cardPlayer.setVisibility(View.GONE);
            textDescription.setVisibility(View.VISIBLE);
            textDescription.setText(FbApplication.getDataController().getString(R.string.objectives_bundle));
        } else {
            // Position 0 is the bundle, so reward positions are shifted by one
            if (sbc.getRewards() != null && sbc.getRewards().getItems() != null && sbc.getRewards().getItems().size() >= position - 1) {
                // For example, dot 2 shows item 1 and description 1.
                ObjectiveUtils.bindReward(cardPlayer, imageView, sbc.getRewards().getItems().get(position - 1), true);
            }
            if (sbc.getRewards().getDescriptions().size() >= position - 1) {
                textDescription.setVisibility(View.VISIBLE);
                textDescription.setText(sbc.getRewards().getDescriptions().get(position - 1));
            } else {
                textDescription.setVisibility(View.GONE);
            }
        }
    }

    private void bindPlayerLevel(SbcChallenge sbc, int position, GenerationsPitchCardView cardPlayer, ImageView imageView, TextView textDescription) {
        // Works like bindBundleLevel without the bundle entry: the dot index is stored as the
        // completed count and used directly as the item and description index.
        sbc.setCompletedCount(position);
        if (sbc.getRewards() != null && sbc.getRewards().getItems() != null && sbc.getRewards().getItems().size() >= position) {
            ObjectiveUtils.bindReward(cardPlayer, imageView, sbc.getRewards().getItems().get(position), true);
        }
        if (sbc.getRewards().getDescriptions().size() >= position) {
            textDescription.setVisibility(View.VISIBLE);
            textDescription.setText(sbc.getRewards().getDescriptions().get(position));
        } else {
            textDescription.setVisibility(View.GONE);
        }
    }
}
