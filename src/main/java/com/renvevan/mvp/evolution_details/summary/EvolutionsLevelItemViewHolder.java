/*
 * Fills one list row for an evolution level: a title with the level number, before and after
 * player cards with DNA images, the level's challenges, an upgrades grid and, when there is a real
 * choice, path option buttons. bind calls the private helpers in a fixed order. The option buttons
 * write the chosen path back into the level info and then tell the item's path listener.
 * getContentHeight and setContentHeight read and set the content area's height from outside.
 */
package com.renvevan.mvp.evolution_details.summary;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.common.ui.EvoPathOptionView;
import com.renvevan.common.ui.EvolutionRequirementViewNew;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

import app.core.BaseViewHolder;
import core.EvolutionLevelInfo;
import core.EvolutionLevelItem;
import app.core.EvolutionRequirement;
import core.EvolutionSelectionListener;
import app.core.EvolutionViewHelper;
import app.core.RenvevanUrls;
import app.core.ItemClickListener;
import app.core.PlayerInformationData;
import core.ViewUtils;

public class EvolutionsLevelItemViewHolder extends BaseViewHolder<EvolutionLevelItem> {
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.card_left)
    GenerationsPitchCardView playerCardLeft;
    @Bind(R.id.card_right)
    GenerationsPitchCardView playerCardRight;
    @Bind(R.id.layout_challenges)
    ViewGroup layoutChallenges;
    @Bind(R.id.image_dna_left)
    ImageView imageDnaLeft;
    @Bind(R.id.image_dna_right)
    ImageView imageDnaRight;
    @Bind(R.id.image_level_header)
    ImageView imageLevelHeader;
    @Bind(R.id.grid_upgrades)
    GridLayout gridUpgrades;
    @Bind(R.id.layout_content)
    ViewGroup layoutContent;
    @Bind(R.id.player_left_card_container)
    ViewGroup playerLeftCardContainer;
    @Bind(R.id.player_right_card_container)
    ViewGroup playerRightCardContainer;
    @Bind(R.id.layout_main)
    RelativeLayout layoutMain;
    @Bind(R.id.layout_path_options)
    ViewGroup layoutPathOptions;

    public EvolutionsLevelItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Both containers are shown if either player exists. A missing player's card is INVISIBLE
     * rather than GONE, so the other card keeps its place in the layout.
     */
    private void showPlayerCards(EvolutionLevelItem item) {
        playerLeftCardContainer.setVisibility(View.VISIBLE);
        playerRightCardContainer.setVisibility(View.VISIBLE);

        // Bind left player
        if (item.getLeftPlayer() != null) {
            playerCardLeft.setVisibility(View.VISIBLE);
            ViewUtils.bindPlayerCard(playerCardLeft, item.getLeftPlayer(), true, false);
        } else {
            playerCardLeft.setVisibility(View.INVISIBLE);
        }

        // Bind right player, with stat changes relative to the left player
        if (item.getRightPlayer() != null) {
            playerCardRight.setVisibility(View.VISIBLE);
            // The stat changes are set on the object returned by copy(), not on the item's right
            // player. They are only built when there is a left player to compare against.
            PlayerInformationData playerProgress = item.getRightPlayer().copy();
            if (playerProgress != null && item.getLeftPlayer() != null) {
                playerProgress.setEvolutionStats(EvolutionViewHelper.buildStatChanges(item.getLeftPlayer(), playerProgress));
            }
            ViewUtils.bindPlayerCard(playerCardRight, playerProgress, true, false);
        } else {
            playerCardRight.setVisibility(View.INVISIBLE);
        }

        imageDnaLeft.setVisibility(View.VISIBLE);
        imageDnaRight.setVisibility(View.VISIBLE);
        // A bitmap is loaded only while its ImageView is empty, so a reused holder keeps the
        // bitmap from an earlier bind instead of loading it again.
        if (imageDnaLeft.getDrawable() == null) {
            imageDnaLeft.setImageBitmap(FbApplication.getInstance().loadBitmap("dna_left_new"));
        }
        if (imageDnaRight.getDrawable() == null) {
            imageDnaRight.setImageBitmap(FbApplication.getInstance().loadBitmap("dna_right_new"));
        }
    }

    /**
     * Unlike INVISIBLE in showPlayerCards, GONE removes the containers and DNA images from the
     * layout when the level has no players.
     */
    private void hidePlayerCards() {
        playerLeftCardContainer.setVisibility(View.GONE);
        playerRightCardContainer.setVisibility(View.GONE);
        imageDnaLeft.setVisibility(View.GONE);
        imageDnaRight.setVisibility(View.GONE);
    }

    private void populateChallenges(EvolutionLevelInfo levelInfo) {
        // Views from the previous level are cleared first, so a null or empty challenge list
        // leaves the section empty.
        layoutChallenges.removeAllViews();
        if (levelInfo.getChallenges() == null || levelInfo.getChallenges().size() == 0) {
            return;
        }

        for (EvolutionRequirement challenge : levelInfo.getChallenges()) {
            EvolutionRequirementViewNew challengeView = new EvolutionRequirementViewNew(layoutChallenges.getContext());
            layoutChallenges.addView(challengeView);
            challengeView.setRequirement(challenge);
        }
    }

    private void populatePathOptions(EvolutionLevelInfo levelInfo, EvolutionSelectionListener pathListener) {
        // With fewer than two options there is nothing to choose, so the section is hidden; its
        // old buttons are hidden but not removed.
        if (levelInfo == null
                || levelInfo.getPathOptions() == null
                || levelInfo.getPathOptions().isEmpty()
                || levelInfo.getPathOptions().size() == 1) {
            layoutPathOptions.setVisibility(View.GONE);
            return;
        }

        layoutPathOptions.removeAllViews();
        layoutPathOptions.setVisibility(View.VISIBLE);
        for (String option : levelInfo.getPathOptions()) {
            if (option == null) {
                continue;
            }

            EvoPathOptionView optionView = new EvoPathOptionView(layoutPathOptions.getContext(), 244);
            boolean selected = option.equals(levelInfo.getSelectedPath());
            // Null entries are skipped. Options ["A", null, "B"] with selected path "B" give two
            // buttons with B marked. Tapping A calls selectPath("A"), clears every
            // EvoPathOptionView child, marks A and then notifies the listener if there is one.
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    levelInfo.selectPath(option);

                    // The children are read at click time, so buttons added after this listener
                    // was built are cleared too.
                    for (int i = 0; i < layoutPathOptions.getChildCount(); i++) {
                        View child = layoutPathOptions.getChildAt(i);
                        if (child instanceof EvoPathOptionView) {
                            ((EvoPathOptionView) child).setSelected(false);
                        }
                    }
                    optionView.setSelected(true);
                    if (pathListener != null) {
                        pathListener.onPathSelected();
                    }
                }
            };

            optionView.setOptionData(option, selected, false, null, false, listener);
            layoutPathOptions.addView(optionView);
            ViewUtils.applyMargins(optionView, null, null, ViewUtils.dpToPx(12.0F), null);
        }
    }

    public int getContentHeight() {
        // getHeight returns 0 until the view has been laid out, so the value is only useful after
        // layout.
        return layoutContent.getHeight();
    }

    @Override
    public void bind(EvolutionLevelItem data, int position, ItemClickListener itemClickListener) {
        // A row with no level info keeps whatever it showed from its previous bind.
        if (data.getLevel() == null) {
            return;
        }
        imageLevelHeader.setImageBitmap(FbApplication.getInstance().loadCachedBitmap("evo_level_header"));

        // The margin is set in both branches because a reused row may still carry the spacing from
        // an earlier item.
        if (data.hasTopSpacing()) {
            ViewUtils.applyMargins(layoutMain, null, null, FbApplication.getInstance().getDimensionPixels(R.dimen.mobile_spacing_m), null);
        } else {
            ViewUtils.applyMargins(layoutMain, null, null, 0, null);
        }

        if (data.getLevel() == null) {
            return;
        }

        // The format string receives the level's number, so for level 3 the title shows 3 where
        // the resource's format specifier sits.
        textTitle.setText(String.format(FbApplication.getInstance().getStringResource(R.string.evolution_level_rewards), data.getLevel().getLevelNumber()));

        if (data.getLeftPlayer() == null && data.getRightPlayer() == null) {
            hidePlayerCards();
        } else {
            showPlayerCards(data);
        }

        populateChallenges(data.getLevel());

        // Upgrades use the right player's year when there is one, otherwise
        // RenvevanUrls.getVersion().
        String pitchViewVersion = RenvevanUrls.getVersion();
        if (data.getRightPlayer() != null) {
            pitchViewVersion = data.getRightPlayer().getYear();
        }
        EvolutionViewHelper.populateUpgrades(gridUpgrades, data.getLevel().getUpgrades(), pitchViewVersion);

        ViewUtils.refreshLayout(layoutMain);

        populatePathOptions(data.getLevel(), data.getPathListener());
    }

    /**
     * Counterpart to getContentHeight: the given height is applied to layoutContent through
     * ViewUtils.setHeight.
     */
    public void setContentHeight(int height) {
        ViewUtils.setHeight(layoutContent, height);
    }
}
