/*
 * Shows a manager's pitch card as a row of the draft chooser. bind hides the empty background and
 * fills the card from the item's card data. On position 0 it first plays a reveal: a foreground
 * image fades out, and once that ends the card fades in while the foreground goes away.
 */
package com.renvevan.mvp.draft_chooser.manager;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.mvp.cardview.CommonPitchCardView;
import com.renvevan.utils.Utils;

import app.core.BaseViewHolder;
import app.core.ItemClickListener;
import x.DraftManagerItem;

public class DraftManagerViewHolder extends BaseViewHolder<DraftManagerItem> {

    @Bind(R.id.manager_card_view)
    CommonPitchCardView cardView;
    @Bind(R.id.manager_card_foreground_view)
    public ImageView foregroundView;
    @Bind(R.id.empty_background)
    public ImageView backgroundView;

    public DraftManagerViewHolder(View v) {
        super(v);
        ButterKnife.bind(this, v);
    }

    public void playEntryAnimation() {
        animateCardReveal();
    }

    public void animateCardReveal() {
        // The card stays hidden for the whole fade-out and only becomes visible in onAnimationEnd,
        // at the moment the foreground is removed.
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
        // The foreground is made visible before its fade-out starts, since an animation on a
        // hidden view would not be seen.
        foregroundView.setVisibility(View.VISIBLE);
        foregroundView.startAnimation(animFadeOut);
    }

    @Override
    public void bind(DraftManagerItem item, int position, ItemClickListener context) {
        // Only the row bound at position 0 animates, and it replays each time that position is
        // rebound.
        if (position == 0) {
            playEntryAnimation();
        }

        backgroundView.setVisibility(View.GONE);
        Utils.bindPitchCard(cardView, item.getCardData(), false);
    }

}
