/*
 * Holds the views of one top-strip tile and runs its reveal, in which the background fades out and
 * then the content container fades in. The constructor binds the fields under the given root at
 * once, so the holder is usable right after construction.
 */
package com.renvevan.mvp.draft_chooser;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvevan.FbApplication;
import com.renvevan.R;
import com.renvevan.common.ui.ChemistryDiamondsView;

public class DraftChooserTopPanelViewHolder {
    @Bind(R.id.item_draft_chooser_main)
    public RelativeLayout mainLayout;
    @Bind(R.id.item_draft_chooser_background)
    public ImageView backgroundView;
    @Bind(R.id.item_draft_chooser_container)
    public FrameLayout containerView;
    @Bind(R.id.item_draft_chooser_selection_overlay)
    public FrameLayout selectionView;
    @Bind(R.id.item_draft_chooser_foreground_view)
    public ImageView foregroundView;
    @Bind(R.id.view_chemistry_diamonds)
    public ChemistryDiamondsView chemistryDiamondsView;

    public DraftChooserTopPanelViewHolder(View root) {
        ButterKnife.bind(this, root);
    }

    public void revealContainer() {
        // Tiles whose container is already visible are skipped, so repeated calls do not replay
        // the fade.
        if (containerView.getVisibility() == View.VISIBLE) return;
        // Animations load from the application context, so no reference to the hosting screen is
        // needed.
        Animation animation = AnimationUtils.loadAnimation(FbApplication.getAppContext(), R.anim.fade_out_panel_draft);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Both visibility changes happen only when the fade-out ends; until then the
                // container still counts as hidden.
                backgroundView.setVisibility(View.GONE);
                Animation animationContainer = AnimationUtils.loadAnimation(FbApplication.getAppContext(), R.anim.fade_in_panel_draft);
                containerView.startAnimation(animationContainer);
                // The fade-in is started first and the container made visible right after, so the
                // container appears through the animation.
                containerView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        backgroundView.startAnimation(animation);
    }
}
