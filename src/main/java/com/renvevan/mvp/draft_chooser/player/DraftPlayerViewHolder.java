/*
 * Shows a player's generations card in a draft chooser row, with chemistry diamonds laid over it.
 * bind fills the card and the diamond data and registers a listener on the card. Once the card
 * reports it is fully formed, the diamonds are shown, then sized and placed from the card's width.
 * On position 0 it first plays the same reveal as the manager row: a foreground fades out, then
 * the card fades in.
 */
package com.renvevan.mvp.draft_chooser.player;

import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.common.ui.ChemistryDiamondsView;
import com.renvevan.mvp.generations_builder.GenerationsPitchCardView;
import com.renvevan.utils.Utils;

import app.core.BaseViewHolder;
import app.core.ItemClickListener;
import x.ChemistryTracker;
import x.ChemistryTrackers;
import x.DraftPlayerItem;
import x.RtlUtils;

public class DraftPlayerViewHolder extends BaseViewHolder<DraftPlayerItem> {

    @Bind(R.id.player_card_view) GenerationsPitchCardView cardView;
    @Bind(R.id.player_card_foreground_view) public ImageView foregroundView;
    @Bind(R.id.empty_background) public ImageView backgroundView;
    @Bind(R.id.view_chemistry_diamonds) ChemistryDiamondsView chemistryDiamondsView;

    private ChemistryTracker tracker;

    public DraftPlayerViewHolder(View view) {
        super(view);
        tracker = ChemistryTrackers.attach(view);
        ButterKnife.bind(this, view);
    }

    static void refreshDiamonds(DraftPlayerViewHolder holder) {
        holder.layoutDiamonds();
    }

    private void layoutDiamonds() {
        // Sizes scale with the card's width: a 300 px card gives a 66 px start offset, a 33 px
        // bottom offset and a 36 px square for the diamonds.
        int offsetFromStart = Math.round(cardView.getWidth() * 0.22f);
        int offsetFromBottom = Math.round(cardView.getWidth() * 0.11f);
        int diamondSize = Math.round(cardView.getWidth() * 0.12f);
        // A zero size, as for a card not yet laid out, leaves the view's width and height
        // unchanged, while the margins below are still set.
        if (diamondSize != 0) {
            Utils.setViewWidth(chemistryDiamondsView, diamondSize);
            Utils.setViewHeight(chemistryDiamondsView, diamondSize);
        }
        // In RTL layouts the start offset goes on the right side.
        if (!RtlUtils.isRtl()) {
            Utils.setViewMargins(chemistryDiamondsView, offsetFromStart, null, null, offsetFromBottom);
        } else {
            Utils.setViewMargins(chemistryDiamondsView, null, null, offsetFromStart, offsetFromBottom);
        }
    }

    @Override
    public void bind(DraftPlayerItem item, int position, ItemClickListener context) {
        if (position == 0) {
            playEntryAnimation();
        }

        Utils.bindGenerationsCard(cardView, item.getCard());
        // The Handler is created on the thread running bind and posts to that thread's looper. A
        // new one is made on every bind.
        Handler mUiHandler = new Handler();
        cardView.setOnCardFullyFormedListener(new GenerationsPitchCardView.CardFormedListener() {
            private void showDiamondsDelayed() {
                // From the handler, the show step is posted again to the diamonds view, so it runs
                // on a later turn of that view's message loop rather than straight from the
                // handler.
                chemistryDiamondsView.post(this::showDiamonds);
            }

            private void showDiamonds() {
                chemistryDiamondsView.setVisibility(View.VISIBLE);
                DraftPlayerViewHolder.refreshDiamonds(DraftPlayerViewHolder.this);
            }

            @Override
            public void onFormed(Bitmap bitmap) {
                // The diamonds show 300 ms after the card reports it is fully formed, never
                // directly from bind.
                mUiHandler.postDelayed(this::showDiamondsDelayed, 300);
            }
        });

        backgroundView.setVisibility(View.GONE);
        // The diamond data comes from the app's chemistry config and the item's player and card,
        // with white passed for both color arguments.
        Utils.setChemistryDiamonds(FbApplication.getInstance().getChemistryConfig(), chemistryDiamondsView, item.getPlayer(), item.getCard(), null, R.color.white, R.color.white);
    }

    public void playEntryAnimation() {
        animateCardReveal();
    }

    public void animateCardReveal() {
        cardView.setVisibility(View.GONE);
        Animation animFadeOut = AnimationUtils.loadAnimation(FbApplication.getInstance(), R.anim.fade_out_panel_draft);
        animFadeOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Animation animFadeIn = AnimationUtils.loadAnimation(FbApplication.getInstance(), R.anim.fade_in_panel_draft);
                cardView.startAnimation(animFadeIn);
                cardView.setVisibility(View.VISIBLE);
                foregroundView.setVisibility(View.GONE);
            }
        });
        foregroundView.setVisibility(View.VISIBLE);
        foregroundView.startAnimation(animFadeOut);
    }

}
