/*
 * Animation listener that sets the holder's viewNewComment to GONE when the animation ends; the
 * start and repeat callbacks do nothing.
 */
package com.renvevan.mvp.player.comments;

import android.view.View;
import android.view.animation.Animation;

class AnimationEndListener implements Animation.AnimationListener {

	final CommentItemViewHolder holder;

	AnimationEndListener(CommentItemViewHolder holder) {
		this.holder = holder;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		holder.viewNewComment.setVisibility(View.GONE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {

	}
}
