/*
 * Renders one row of the upgrade tracker: a base card and, when present, its upgraded card, with a
 * background, a revision label and achievements. The constructor binds the views and takes a
 * snapshot of the inflated margins. bind reads a PlayerListItem, converts its base and upgraded
 * players to SearchPlayer for the current version, and shows or hides each card. Because holders
 * are recycled, the code past the null-player check sets margins, visibility and background on
 * every path, so none of these carry over from a previous row.
 */
package com.renvevan.mvp.tracker_hub.tabs.upgrades;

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

import app.core.BaseViewHolder;
import app.core.CardViewUtils;
import app.core.VersionProvider;
import app.core.ItemClickListener;
import app.core.TrackerPlayer;
import core.PlayerListItem;
import app.core.PlayerStatsUtil;
import app.core.ViewUtils3;

public class TrackerUpgradeViewHolder extends BaseViewHolder<PlayerListItem> {
    @Bind(R.id.layout_main)
    ViewGroup layoutMain;
    @Bind(R.id.image_bg)
    ImageView imageBg;

    @Bind(R.id.card_base)
    GenerationsPitchCardView cardBase;

    @Bind(R.id.card_upgrade)
    GenerationsPitchCardView cardUpgrade;

    @Bind(R.id.text_revision_name)
    TextView textRevisionName;

    @Bind(R.id.layout_achievements_1)
    LinearLayout layoutAchievements1;
    @Bind(R.id.layout_achievements_2)
    LinearLayout layoutAchievements2;

    @Bind(R.id.image_arrow)
    ImageView imageArrow;

    /** Margins of layoutMain as inflated, restored on rows without extra spacing. */
    private final ViewGroup.MarginLayoutParams normalMargins;

    public TrackerUpgradeViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // Copies the layout params at construction, before any bind changes them, so later rows
        // can return to the original margins.
        normalMargins = new ViewGroup.MarginLayoutParams((ViewGroup.MarginLayoutParams) layoutMain.getLayoutParams());
    }

    @Override
    public void bind(final PlayerListItem itemDto, int position, final ItemClickListener listener) {
        final TrackerPlayer item = itemDto.getPlayer();
        if (item == null) {
            return;
        }

        // Rows flagged for extra spacing get 7dp at top and bottom and no side margins, while
        // other rows get the saved margins back; the restore is needed because a recycled holder
        // may still carry the 7dp from an earlier row.
        if (itemDto.needsExtraSpacing()) {
            ViewUtils3.prepareMargins(layoutMain);
            ViewUtils3.setMargins(layoutMain, 0, ViewUtils3.dpToPx(7.0F), 0, ViewUtils3.dpToPx(7.0F));
        } else {
            ViewUtils3.prepareMargins(layoutMain);
            ViewUtils3.setMargins(layoutMain, normalMargins.leftMargin, normalMargins.topMargin, normalMargins.rightMargin, normalMargins.bottomMargin);
        }

        SearchPlayer player1 = null;
        SearchPlayer player2 = null;

        if (item.getBasePlayer() != null) {
            player1 = item.getBasePlayer().toSearchPlayer(VersionProvider.getVersion());
        }

        if (player1 != null) {
            cardBase.setVisibility(View.VISIBLE);
            // The converted SearchPlayer takes the tracker item's id, or an empty string when that
            // id is null; the upgrade card below follows the same rule.
            if (item.getId() != null) {
                player1.setId(item.getId());
            } else {
                player1.setId("");
            }
            cardBase.setShowAdditionalInfo(true);
            ViewUtils3.showPlayerCard(cardBase, player1);
            ViewUtils3.showPlayerCardDetails(cardBase, player1);
        } else {
            // INVISIBLE keeps the base card's space in the layout, while the upgrade card and
            // arrow below use GONE and give up theirs.
            cardBase.setVisibility(View.INVISIBLE);
        }

        if (item.getUpgradedPlayer() != null) {
            player2 = item.getUpgradedPlayer().toSearchPlayer(VersionProvider.getVersion());
        }

        if (player2 != null) {
            cardUpgrade.setVisibility(View.VISIBLE);
            imageArrow.setVisibility(View.VISIBLE);
            if (item.getId() != null) {
                player2.setId(item.getId());
            } else {
                player2.setId("");
            }
            cardUpgrade.setShowAdditionalInfo(true);
            ViewUtils3.showPlayerCard(cardUpgrade, player2);
            ViewUtils3.showPlayerCardDetails(cardUpgrade, player2);
            // The background comes from the upgraded card when there is one, otherwise from the
            // base card, and is cleared when neither exists.
            CardViewUtils.loadBackground(imageBg, PlayerStatsUtil.buildPlayerRecord(player2));
        } else {
            cardUpgrade.setVisibility(View.GONE);
            imageArrow.setVisibility(View.GONE);
            if (player1 != null) {
                CardViewUtils.loadBackground(imageBg, PlayerStatsUtil.buildPlayerRecord(player1));
            } else {
                imageBg.setImageBitmap(null);
            }
        }

        // Formats the revision name and revision info joined by a comma under an English locale; a
        // null part appears as the text null.
        textRevisionName.setText(String.format(Locale.ENGLISH, "%s, %s", item.getRevisionName(), item.getRevisionInfo()));

        // Achievements are spread over the two layouts, with 2 and false passed through unchanged.
        CardViewUtils.showAchievements(layoutAchievements1, layoutAchievements2, item.getAchievements(), 2, false);

        layoutMain.setOnClickListener(v -> {
            // With no listener the row still takes clicks but does nothing. The listener receives
            // the TrackerPlayer, not the list item.
            if (listener != null) {
                listener.onItemClick(item);
            }
        });
    }
}
