/*
 * Fills the header row of the player tracker with either a no-data message or the player's base
 * card beside the upgraded card, along with a background image and achievements. The constructor
 * binds the view fields through ButterKnife before bind can run. Each bind call sets the
 * visibility of all seven views in both branches, so nothing shown for an earlier item survives.
 * Each branch ends by passing a CardAlphaEvent to AppServices.register, with 0.5 when there is no
 * data and 1 otherwise.
 */
package com.renvevan.mvp.player.tracker;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.R;
import com.renvevan.model.not_obfuscated.SearchPlayer;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;

import app.core.AppServices;
import app.core.BaseViewHolder;
import core.CardAlphaEvent;
import app.core.CardViewUtils;
import app.core.ItemClickListener;
import app.core.PlayerTrackerHeaderItem;
import app.core.ViewUtils3;

public class PlayerScreenTrackerHeaderItemViewHolder extends BaseViewHolder<PlayerTrackerHeaderItem> {
    @Bind(R.id.image_bg)
    ImageView imageBg;
    @Bind(R.id.card_base)
    GenerationsPitchCardView cardBase;
    @Bind(R.id.card_upgrade)
    GenerationsPitchCardView cardUpgrade;
    @Bind(R.id.layout_achievements_1)
    LinearLayout layoutAchievements1;
    @Bind(R.id.layout_achievements_2)
    LinearLayout layoutAchievements2;
    @Bind(R.id.text_no_data)
    TextView textNoData;
    @Bind(R.id.image_arrow)
    ImageView imageArrow;

    /**
     * ButterKnife.bind must run here, before any bind call, because bind dereferences every view
     * field without checking for null.
     */
    public PlayerScreenTrackerHeaderItemViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    @Override
    public void bind(PlayerTrackerHeaderItem data, int position, ItemClickListener listener) {
        // The links player info, player, tracker data and base card are checked in that order, so
        // a missing link at any depth shows the no-data state instead of throwing. The else branch
        // depends on all four being non-null.
        if (data.getPlayerInfo() == null || data.getPlayerInfo().getPlayer() == null || data.getPlayerInfo().getPlayer().getTrackerData() == null || data.getPlayerInfo().getPlayer().getTrackerData().getBaseCard() == null) {
            textNoData.setVisibility(View.VISIBLE);
            cardBase.setVisibility(View.GONE);
            cardUpgrade.setVisibility(View.GONE);
            imageArrow.setVisibility(View.GONE);
            layoutAchievements1.setVisibility(View.GONE);
            layoutAchievements2.setVisibility(View.GONE);
            // Clearing the bitmap as well as hiding the view drops any background left from an
            // item this row showed before.
            imageBg.setImageBitmap(null);
            imageBg.setVisibility(View.GONE);
            AppServices.register(new CardAlphaEvent(0.5f));
        } else {
            textNoData.setVisibility(View.GONE);
            cardBase.setVisibility(View.VISIBLE);
            cardUpgrade.setVisibility(View.VISIBLE);
            imageArrow.setVisibility(View.VISIBLE);
            layoutAchievements1.setVisibility(View.VISIBLE);
            layoutAchievements2.setVisibility(View.VISIBLE);
            imageBg.setVisibility(View.VISIBLE);
            // base card before the upgrade, shown on the left
            SearchPlayer searchPlayer = data.getPlayerInfo().getPlayer().getTrackerData().getBaseCard().toSearchPlayer(data.getPlayerInfo().getPlayer().getCardType());
            // The converted base card is given the player's own id, so both cards carry the same
            // id.
            searchPlayer.setId(data.getPlayerInfo().getPlayer().getId());
            cardBase.setShowAdditionalInfo(true);
            ViewUtils3.setPitchCardPlayer(cardBase, searchPlayer);
            ViewUtils3.setPitchCardExtras(cardBase, searchPlayer);
            cardUpgrade.setShowAdditionalInfo(true);
            ViewUtils3.bindPlayerCard(cardUpgrade, data.getPlayerInfo().getPlayer(), false, false);
            ViewUtils3.bindPitchCardExtras(cardUpgrade, data.getPlayerInfo().getPlayer());
            CardViewUtils.loadCardBackground(imageBg, data.getPlayerInfo().getPlayer());
            // The achievement list is taken from tracker data as it is; only the tracker data
            // itself was null-checked above, not the list. The values 1 and true are passed to
            // showAchievements unchanged.
            CardViewUtils.showAchievements(layoutAchievements1, layoutAchievements2, data.getPlayerInfo().getPlayer().getTrackerData().getAchievements(), 1, true);
            AppServices.register(new CardAlphaEvent(1f));
        }

    }
}
