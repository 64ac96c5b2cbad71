package com.renvevan.mvp.community.details.tabs.forums;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides the new-comment marker of the given holder once its fade-out animation ends; start and
 * repeat need no action.
 */
class HideCommentAnimationListener implements Animation.AnimationListener {
    final CommunityDetailsForumsViewHolder viewHolder;

    HideCommentAnimationListener(CommunityDetailsForumsViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // A view animation only changes how the view is drawn, so setting GONE here is what keeps
        // the marker hidden afterwards.
        viewHolder.viewNewComment.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
