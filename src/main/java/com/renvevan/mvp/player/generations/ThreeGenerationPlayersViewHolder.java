/*
 * Renders one row of up to three player cards in the generations list. bind first works out card
 * padding from the appearance data for the year of the row's first player. It caches that padding,
 * so the lookup repeats only when the year changes. It then binds each slot's card, click handling
 * and alternative-positions view. Alternative positions are shown through a posted runnable that
 * checks a bind counter, so a runnable left over from an earlier bind of a reused holder does
 * nothing.
 */
package com.renvevan.mvp.player.generations;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.common.ui.AlternativePositionsView;
import com.renvevan.mvp.activity.GlobalActivity;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;
import com.renvevan.utils.Utils;

import app.core.BaseViewHolder;
import app.core.ItemClickListener;
import shared.GenerationPitchRow;
import shared.PlayerItem;
import app.core.ResourceLoader2;
import app.core.ViewUtils3;
import core.YearAppearance;

public class ThreeGenerationPlayersViewHolder extends BaseViewHolder<GenerationPitchRow> {

    @Bind(R.id.layout_main)
    ViewGroup mainLayout;
    @Bind(R.id.card_view_1)
    GenerationsPitchCardView cardView1;
    @Bind(R.id.card_view_2)
    GenerationsPitchCardView cardView2;
    @Bind(R.id.card_view_3)
    GenerationsPitchCardView cardView3;
    @Bind(R.id.layout_card_1)
    ViewGroup layoutCard1;
    @Bind(R.id.layout_card_2)
    ViewGroup layoutCard2;
    @Bind(R.id.layout_card_3)
    ViewGroup layoutCard3;
    @Bind(R.id.view_alt_positions_1)
    AlternativePositionsView alternativePositionsView1;
    @Bind(R.id.view_alt_positions_2)
    AlternativePositionsView alternativePositionsView2;
    @Bind(R.id.view_alt_positions_3)
    AlternativePositionsView alternativePositionsView3;

    /**
     * Holds the year of the first player at the last padding lookup; null until the first bind.
     */
    private String playerId;
    /**
     * Half of the appearance data's padding percent, applied as a percent of one column's width.
     */
    private int cardPadding = 0;
    /**
     * Once true it stays true, so later rows keep getting padding even after the year changes to
     * one without appearance data.
     */
    private boolean paddingSet = false;
    /**
     * Incremented on every bind; posted work compares against it to detect a newer bind.
     */
    private int bindGeneration = 0;

    public ThreeGenerationPlayersViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(final GenerationPitchRow item, int position, ItemClickListener bindContext) {
        bindGeneration++;
        // Each card column is a third of the screen width; at 1080 px wide this is 360.
        int minimumWidth = Utils.getScreenWidth() / 3;
        if (playerId == null || (item.getFirstPlayer() != null && !playerId.equals(item.getFirstPlayer().getYear()))) {
            playerId = item.getFirstPlayer().getYear();
            YearAppearance stats = ResourceLoader2.getInstance(FbApplication.getInstance().getApplicationContext()).getGenerationFullCard(playerId);
            if (stats != null && cardPadding != stats.getPaddingPercent() / 2) {
                cardPadding = stats.getPaddingPercent() / 2;
                paddingSet = true;
            }
        }
        // Slots without a player are skipped, so their containers keep whatever padding earlier
        // binds gave them.
        if (paddingSet) {
            applyCardPadding(layoutCard1, minimumWidth, item.getFirstPlayer());
            applyCardPadding(layoutCard2, minimumWidth, item.getSecondPlayer());
            applyCardPadding(layoutCard3, minimumWidth, item.getThirdPlayer());
        }

        bindCard(cardView1, item.getFirstPlayer(), item.getDialog());
        bindCard(cardView2, item.getSecondPlayer(), item.getDialog());
        bindCard(cardView3, item.getThirdPlayer(), item.getDialog());
        bindAltPositions(cardView1, alternativePositionsView1, item.getFirstPlayer(), layoutCard1);
        bindAltPositions(cardView2, alternativePositionsView2, item.getSecondPlayer(), layoutCard2);
        bindAltPositions(cardView3, alternativePositionsView3, item.getThirdPlayer(), layoutCard3);
    }

    private void bindCard(GenerationsPitchCardView view, final PlayerItem player, final Dialog owner) {
        if (player != null) {
            view.setVisibility(View.VISIBLE);
            ViewUtils3.bindPitchCard(view, player, true, false);
            // Tapping opens the player, then dismisses the owning dialog if there is one, and
            // notifies GlobalActivity when an instance exists.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FbApplication.getInstance().getNavigator().openPlayer(player.getId(), player.getYear());
                    if (owner != null) {
                        owner.dismiss();
                    }
                    if (GlobalActivity.getInstance() != null) {
                        GlobalActivity.getInstance().onPlayerOpened();
                    }
                }
            });
        } else {
            // INVISIBLE rather than GONE keeps an empty slot's width, so the remaining cards stay
            // in their columns.
            view.setVisibility(View.INVISIBLE);
        }
    }

    private void bindAltPositions(final GenerationsPitchCardView cardView, final AlternativePositionsView altPositionsViiew, final PlayerItem playerItem, final ViewGroup layoutCard) {
        // Alternative positions are considered only for players whose year parses to 23 or more.
        if ((playerItem == null) || (Utils.parseIntSafe(playerItem.getYear()) < 23)) {
            altPositionsViiew.setVisibility(View.GONE);
        } else {
            // Captured before posting. If the holder is rebound before the runnable runs,
            // bindGeneration has moved on and the earlier player's positions are not shown.
            final int generation = bindGeneration;
            cardView.post(() -> {
                if (generation == bindGeneration) {
                    showAltPositions(altPositionsViiew, playerItem, layoutCard);
                }
            });
        }
    }

    private static void showAltPositions(final AlternativePositionsView altPositionsViiew, final PlayerItem playerItem, final ViewGroup layoutCard) {
        Utils.bindAlternativePositions(altPositionsViiew, playerItem, layoutCard, true);
        altPositionsViiew.setVisibility(View.VISIBLE);
    }

    private void applyCardPadding(ViewGroup layoutCard, int minimumWidth, PlayerItem player) {
        if (player == null) {
            return;
        }
        if (layoutCard != null) {
            // The same value is used on all four sides. For example, cardPadding 5 with a column
            // width of 360 gives round(1800 / 100.0) = 18 px.
            Utils.setPadding(layoutCard, Math.round(cardPadding * minimumWidth / 100.0f), Math.round(cardPadding * minimumWidth / 100.0f), Math.round(cardPadding * minimumWidth / 100.0f), Math.round(minimumWidth * cardPadding / 100.0f));
        }
    }
}
