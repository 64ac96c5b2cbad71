/*
 * Shows one objective challenge as a home-screen row: its title, a shared background bitmap, a
 * click target, a reward card with left and right images, two reward text lines and a new badge.
 * bind reads the SbcChallenge from the item and makes a row click pass that challenge to the
 * listener. It then hands rewards to bindObjective, which strips untradeable markers from the
 * reward texts before ObjectiveUtils receives the texts and items. The constructor binds the
 * views, so they exist before any bind call.
 */
package com.renvevan.mvp.home.objectives;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

import app.core.BaseViewHolder;
import core.HomeObjectiveItem;
import app.core.ItemClickListener;
import app.core.ObjectiveUtils;
import app.core.SbcChallenge;
import app.core.ViewUtils3;

public class HomeObjectivesItemViewHolder extends BaseViewHolder<HomeObjectiveItem> {
    @Bind(R.id.image_bg) ImageView imageBg;
    @Bind(R.id.text_name) TextView textName;
    @Bind(R.id.main_layout) ViewGroup mainView;
    @Bind(R.id.card_player) GenerationsPitchCardView cardPlayer;
    @Bind(R.id.image_left) ImageView imageLeft;
    @Bind(R.id.image_right) ImageView imageRight;
    @Bind(R.id.text_reward_line_1) TextView textRewardLine1;
    @Bind(R.id.text_reward_line_2) TextView textRewardLine2;
    @Bind(R.id.image_new) ImageView imageNew;

    public HomeObjectivesItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Returns early when there are no rewards or no reward items, after clearing every reward view
     * so nothing from an earlier bind stays visible.
     */
    private void bindObjective(SbcChallenge objective) {
        if(objective.getRewards() == null || objective.getRewards().getRewardItems() == null) {
            cardPlayer.setVisibility(View.INVISIBLE);
            imageLeft.setImageDrawable(null);
            imageRight.setImageDrawable(null);
            textRewardLine1.setText("");
            textRewardLine2.setText("");
            return;
        }
        // bind rewards without untradeable indications
        if (objective.getRewards().getRewardTexts() != null) {
            // For each non-null text, only the first marker variant found in the else-if order is
            // removed, and replace drops every occurrence of that variant. For example "Pack
            // (Untradeable)" becomes "Pack " with the trailing space kept, while a text containing
            // both "(Untradeable)" and "untradeable" keeps the lowercase one.
            for (int rewardNum = 0; rewardNum < objective.getRewards().getRewardTexts().size(); rewardNum++) {
                if(objective.getRewards().getRewardTexts().get(rewardNum) != null && objective.getRewards().getRewardTexts().get(rewardNum).contains("(Untradeable)")) {
                    // The cleaned text replaces the entry through set on the list from
                    // getRewardTexts, and the text binding below reads that list through the same
                    // getter.
                    objective.getRewards().getRewardTexts().set(rewardNum, objective.getRewards().getRewardTexts().get(rewardNum).replace("(Untradeable)", ""));
                }
                else if(objective.getRewards().getRewardTexts().get(rewardNum) != null && objective.getRewards().getRewardTexts().get(rewardNum).contains("(untradeable)")) {
                    objective.getRewards().getRewardTexts().set(rewardNum, objective.getRewards().getRewardTexts().get(rewardNum).replace("(untradeable)", ""));
                }
                else if(objective.getRewards().getRewardTexts().get(rewardNum) != null && objective.getRewards().getRewardTexts().get(rewardNum).contains("Untradeable")) {
                    objective.getRewards().getRewardTexts().set(rewardNum, objective.getRewards().getRewardTexts().get(rewardNum).replace("Untradeable", ""));
                }
                else if(objective.getRewards().getRewardTexts().get(rewardNum) != null && objective.getRewards().getRewardTexts().get(rewardNum).contains("untradeable")) {
                    objective.getRewards().getRewardTexts().set(rewardNum, objective.getRewards().getRewardTexts().get(rewardNum).replace("untradeable", ""));
                }
            }
        }
        // The card and side images are bound before the texts. Both text calls receive the same
        // two TextViews, with reward texts handled before reward item texts.
        ObjectiveUtils.bindRewardCard(cardPlayer, imageLeft, imageRight, objective.getRewards().getRewardItems(), false, false);
        ObjectiveUtils.bindRewardTexts(textRewardLine1, textRewardLine2, objective.getRewards().getRewardTexts());
        ObjectiveUtils.bindRewardItemTexts(textRewardLine1, textRewardLine2, objective.getRewards().getRewardItems());
    }

    @Override
    public void bind(HomeObjectiveItem item, int relativePosition, ItemClickListener itemClickListener) {
        SbcChallenge objective = item.getObjective();
        // The lambda captures this bind's objective. setOnClickListener replaces any listener from
        // an earlier bind, so a click reports the row's current challenge.
        mainView.setOnClickListener(v -> itemClickListener.onItemClick(objective));
        imageBg.setImageBitmap(FbApplication.getDataController().getUIBitmap("home_objective_bg"));
        textName.setText(objective.getTitle());
        bindObjective(objective);
        // Only a newFlag equal to "1" shows the badge. Both branches set visibility, so each bind
        // fully decides the badge state instead of inheriting it from the previous item.
        if(ViewUtils3.isEqual(objective.getNewFlag(), "1")) {
            imageNew.setImageBitmap(FbApplication.getDataController().getUIBitmap("new_badge"));
            imageNew.setVisibility(View.VISIBLE);
        }
        else {
            imageNew.setVisibility(View.GONE);
        }
    }
}
