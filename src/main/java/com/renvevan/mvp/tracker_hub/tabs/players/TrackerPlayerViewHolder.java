/*
 * Row holder for one tracked player. It shows a base card, an optional upgraded card with an
 * arrow, a background, a caption and a requirement list, plus an achievement token that can be
 * tapped to claim. bind records the current item, draws the token, then draws the rest from the
 * item's TrackerPlayer. Claiming goes through the item's claim service. Its callback clears the
 * token and redraws it only if this holder still shows that item.
 */
package com.renvevan.mvp.tracker_hub.tabs.players;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.R;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

import java.util.Locale;

import app.core.AchievementToken;
import app.core.AchievementTokenUtils;
import app.core.BaseViewHolder;
import app.core.RenvevanUrls;
import app.core.ItemClickListener;
import app.core.Logger;
import app.core.TrackerPlayer;
import app.core.PlayerStatsUtil;
import app.core.CardViewUtils;
import app.core.TrackerPlayerItem;
import app.core.ViewUtils3;

public class TrackerPlayerViewHolder extends BaseViewHolder<TrackerPlayerItem> {
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.image_bg)
    ImageView imageBg;
    @Bind(R.id.card_base)
    GenerationsPitchCardView cardBase;
    @Bind(R.id.card_upgrade)
    GenerationsPitchCardView cardUpgrade;
    @Bind(R.id.image_achievement_token)
    ImageView imageAchievementToken;
    @Bind(R.id.text_revision_name)
    TextView textRevisionName;
    @Bind(R.id.layout_requirements)
    LinearLayout layoutRequirements;
    @Bind(R.id.image_arrow)
    ImageView imageArrow;

    private TrackerPlayerItem item;

    /** Padding of layoutMain as inflated, restored on rows that are not highlighted. */
    private final int normalPaddingLeft, normalPaddingTop, normalPaddingRight, normalPaddingBottom;

    public TrackerPlayerViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
        // These are read right after ButterKnife.bind, when layoutMain exists and before bind has
        // changed its padding. They therefore hold the layout's own values.
        normalPaddingLeft = layoutMain.getPaddingLeft();
        normalPaddingTop = layoutMain.getPaddingTop();
        normalPaddingRight = layoutMain.getPaddingRight();
        normalPaddingBottom = layoutMain.getPaddingBottom();
    }

    private void bindAchievementToken(final TrackerPlayerItem item) {
        final AchievementToken token = item.getToken();
        // The token shows only when the item has a claim service and canShowToken accepts the
        // token. Otherwise the view is hidden, so a recycled row drops an earlier token.
        if (item.getClaimService() != null && AchievementTokenUtils.canShowToken(token)) {
            // firstShow is true only on an item's first binding, because claimed is set right
            // after it is read. Binding the same item again, for example after scrolling back,
            // passes false.
            boolean firstShow = !item.isClaimed();
            item.setClaimed(true);
            AchievementTokenUtils.showToken(imageAchievementToken, token, firstShow, view -> claimAchievement(item, token, view));
        } else {
            AchievementTokenUtils.hideToken(imageAchievementToken);
        }
    }

    private void hideClaimedToken(TrackerPlayerItem item) {
        Logger.log("Achievement tokens: -> TrackerPlayerViewHolder: hide claimed token");
        item.setToken(null);
        // The claim callback may arrive after this holder was rebound to another item. This
        // identity check stops it from redrawing that other row's token, though the item itself
        // still loses its token.
        if (this.item == item) {
            bindAchievementToken(item);
        }
    }

    private void claimAchievement(TrackerPlayerItem item, AchievementToken token, View view) {
        item.getClaimService().claimToken(token, () -> hideClaimedToken(item));
    }

    @Override
    public void bind(TrackerPlayerItem item, int position, ItemClickListener listener) {
        Integer zero = 0;
        // Stored first so that hideClaimedToken compares against the item shown now.
        this.item = item;

        bindAchievementToken(item);

        final TrackerPlayer dto = item.getPlayerDto();
        if (dto == null) {
            return;
        }

        if (item.isHighlighted()) {
            // Highlighted rows get zero left and right padding and 7 dp top and bottom. Other rows
            // get the inflated padding back, which a recycled row that was highlighted needs.
            ViewUtils3.clearPadding(layoutMain);
            ViewUtils3.setPadding(layoutMain, zero, ViewUtils3.dpToPx(7.0F), zero, ViewUtils3.dpToPx(7.0F));
        } else {
            layoutMain.setPadding(normalPaddingLeft, normalPaddingTop, normalPaddingRight, normalPaddingBottom);
        }

        // Both cards use SearchPlayer objects converted for the current platform. Each is given
        // the TrackerPlayer's id, or an empty id when it has none.
        SearchPlayer player = dto.getBaseSource() != null ? dto.getBaseSource().toSearchPlayer(RenvevanUrls.getCurrentPlatform()) : null;
        if (player != null) {
            cardBase.setVisibility(View.VISIBLE);
            if (dto.getPlayerId() != null) {
                player.setId(dto.getPlayerId());
            } else {
                player.setId("");
            }
            cardBase.setShowAdditionalInfo(true);
            ViewUtils3.bindCardPlayer(cardBase, player);
            ViewUtils3.bindCardStats(cardBase, player);
        } else {
            // INVISIBLE keeps the base card's space, whereas a missing upgrade uses GONE to
            // collapse both the upgrade card and the arrow.
            cardBase.setVisibility(View.INVISIBLE);
        }

        SearchPlayer playerUpg = dto.getUpgradeSource() != null ? dto.getUpgradeSource().toSearchPlayer(RenvevanUrls.getCurrentPlatform()) : null;
        if (playerUpg != null) {
            cardUpgrade.setVisibility(View.VISIBLE);
            imageArrow.setVisibility(View.VISIBLE);
            if (dto.getPlayerId() != null) {
                playerUpg.setId(dto.getPlayerId());
            } else {
                playerUpg.setId("");
            }
            cardUpgrade.setShowAdditionalInfo(true);
            ViewUtils3.bindCardPlayer(cardUpgrade, playerUpg);
            ViewUtils3.bindCardStats(cardUpgrade, playerUpg);
            // The background comes from the upgraded card if there is one, otherwise from the base
            // card; with neither, the image is cleared.
            CardViewUtils.setBackgroundArt(imageBg, PlayerStatsUtil.buildPlayerRecord(playerUpg));
        } else {
            cardUpgrade.setVisibility(View.GONE);
            imageArrow.setVisibility(View.GONE);
            if (player != null) {
                CardViewUtils.setBackgroundArt(imageBg, PlayerStatsUtil.buildPlayerRecord(player));
            } else {
                imageBg.setImageBitmap(null);
            }
        }

        // For name "X" and version "Y" the caption is "X, Y"; a null part prints as "null".
        textRevisionName.setText(String.format(Locale.ENGLISH, "%s, %s", dto.getName(), dto.getVersionName()));

        // item.getPlayerDto() is the same dto checked above, so it is non-null here.
        CardViewUtils.setRequirementList(layoutRequirements, item.getPlayerDto().getRequirements());

        layoutMain.setOnClickListener(view -> {
            if (listener != null) {
                // Passes the TrackerPlayer, which the fragment's upgrade and player rows open by id.
                listener.onItemClick(dto);
            }
        });
    }
}
