/*
 * Binds the SBC set row's views into a TokenStoreSbcSetViewHolder and releases them again. bind
 * looks up each layout id in the source view and stores the result in the matching holder field,
 * and unbind nulls those same fields, so unbind must follow bind. Fields declared as plain View
 * take the found view directly, while narrower field types go through castView first. The quoted
 * field name in each call only labels error messages and is not tied to the id, so an id such as
 * sbc_set_expired_text_view feeds a field with an unrelated name like textExpires.
 */
package com.renvevan.mvp.token_store;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

/**
 * Generic over T so one binder serves the holder and its subclasses, whose package-visible fields
 * it writes directly.
 */
public class TokenStoreSbcSetViewHolder$$ViewBinder<T extends TokenStoreSbcSetViewHolder>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;

		view = finder.findRequiredView(source, R.id.layout_clickable, "field 'layoutClickable'");
		// castView checks the found view against the field's declared type, here ViewGroup, and
		// fails with the same field label if the layout holds a different widget class.
		target.layoutClickable = finder.castView(view, R.id.layout_clickable, "field 'layoutClickable'");

		view = finder.findRequiredView(source, R.id.image_bg, "field 'imageBg'");
		target.imageBg = finder.castView(view, R.id.image_bg, "field 'imageBg'");

		view = finder.findRequiredView(source, R.id.sbc_set_icon_image_view, "field 'imageSet'");
		target.imageSet = finder.castView(view, R.id.sbc_set_icon_image_view, "field 'imageSet'");

		view = finder.findRequiredView(source, R.id.sbc_set_name_text_view, "field 'textName'");
		target.textName = finder.castView(view, R.id.sbc_set_name_text_view, "field 'textName'");

		view = finder.findRequiredView(source, R.id.image_favorite, "field 'imageFavorite'");
		target.imageFavorite = finder.castView(view, R.id.image_favorite, "field 'imageFavorite'");

		view = finder.findRequiredView(source, R.id.layout_badges, "field 'layoutBadges'");
		target.layoutBadges = finder.castView(view, R.id.layout_badges, "field 'layoutBadges'");

		view = finder.findRequiredView(source, R.id.image_completed, "field 'imageCompleted'");
		// imageCompleted is declared as View, so no cast is needed; the same holds for
		// viewRefreshTimeSpace, layoutLikes, layoutDislikes, frame and viewMarginTop below.
		target.imageCompleted = view;

		view = finder.findRequiredView(source, R.id.text_badge_new, "field 'badgeNew'");
		target.badgeNew = finder.castView(view, R.id.text_badge_new, "field 'badgeNew'");

		view = finder.findRequiredView(source, R.id.text_badge_expiring, "field 'badgeExpiring'");
		target.badgeExpiring = finder.castView(view, R.id.text_badge_expiring, "field 'badgeExpiring'");

		view = finder.findRequiredView(source, R.id.layout_player_card, "field 'cardSlot'");
		// cardSlot is a FrameLayout in the holder, so layout_player_card must be a FrameLayout or
		// a subclass of it.
		target.cardSlot = finder.castView(view, R.id.layout_player_card, "field 'cardSlot'");

		view = finder.findRequiredView(source, R.id.image_reward, "field 'imageReward'");
		target.imageReward = finder.castView(view, R.id.image_reward, "field 'imageReward'");

		view = finder.findRequiredView(source, R.id.text_reward_caption, "field 'textRewardCaption'");
		target.textRewardCaption = finder.castView(view, R.id.text_reward_caption, "field 'textRewardCaption'");

		view = finder.findRequiredView(source, R.id.text_description, "field 'textDescription'");
		target.textDescription = finder.castView(view, R.id.text_description, "field 'textDescription'");

		view = finder.findRequiredView(source, R.id.sbc_set_expired_text_view, "field 'textExpires'");
		target.textExpires = finder.castView(view, R.id.sbc_set_expired_text_view, "field 'textExpires'");

		view = finder.findRequiredView(source, R.id.image_repeatable, "field 'imageRepeatable'");
		target.imageRepeatable = finder.castView(view, R.id.image_repeatable, "field 'imageRepeatable'");

		view = finder.findRequiredView(source, R.id.text_repeatable, "field 'textRepeatable'");
		target.textRepeatable = finder.castView(view, R.id.text_repeatable, "field 'textRepeatable'");

		view = finder.findRequiredView(source, R.id.layout_refresh_time, "field 'layoutRefreshTime'");
		target.layoutRefreshTime = finder.castView(view, R.id.layout_refresh_time, "field 'layoutRefreshTime'");

		view = finder.findRequiredView(source, R.id.view_refresh_time_space, "field 'viewRefreshTimeSpace'");
		target.viewRefreshTimeSpace = view;

		view = finder.findRequiredView(source, R.id.text_completed_title, "field 'textCompletedTitle'");
		target.textCompletedTitle = finder.castView(view, R.id.text_completed_title, "field 'textCompletedTitle'");

		view = finder.findRequiredView(source, R.id.text_completed, "field 'textCompleted'");
		target.textCompleted = finder.castView(view, R.id.text_completed, "field 'textCompleted'");

		view = finder.findRequiredView(source, R.id.sbc_set_price_value, "field 'textPrice'");
		target.textPrice = finder.castView(view, R.id.sbc_set_price_value, "field 'textPrice'");

		view = finder.findRequiredView(source, R.id.text_price_title, "field 'textPriceTitle'");
		target.textPriceTitle = finder.castView(view, R.id.text_price_title, "field 'textPriceTitle'");

		view = finder.findRequiredView(source, R.id.text_likes_count, "field 'textLikes'");
		target.textLikes = finder.castView(view, R.id.text_likes_count, "field 'textLikes'");

		view = finder.findRequiredView(source, R.id.text_dislikes_count, "field 'textDislikes'");
		target.textDislikes = finder.castView(view, R.id.text_dislikes_count, "field 'textDislikes'");

		view = finder.findRequiredView(source, R.id.layout_likes, "field 'layoutLikes'");
		target.layoutLikes = view;

		view = finder.findRequiredView(source, R.id.layout_dislikes, "field 'layoutDislikes'");
		target.layoutDislikes = view;

		view = finder.findRequiredView(source, R.id.image_likes, "field 'imageLikes'");
		target.imageLikes = finder.castView(view, R.id.image_likes, "field 'imageLikes'");

		view = finder.findRequiredView(source, R.id.image_dislikes, "field 'imageDislikes'");
		target.imageDislikes = finder.castView(view, R.id.image_dislikes, "field 'imageDislikes'");

		view = finder.findRequiredView(source, R.id.text_votes, "field 'textVotes'");
		target.textVotes = finder.castView(view, R.id.text_votes, "field 'textVotes'");

		view = finder.findRequiredView(source, R.id.frame, "field 'frame'");
		target.frame = view;

		view = finder.findRequiredView(source, R.id.view_margin_top, "field 'viewMarginTop'");
		target.viewMarginTop = view;
	}

	@Override
	public void unbind(T target) {
		target.layoutClickable = null;
		target.imageBg = null;
		target.imageSet = null;
		target.textName = null;
		target.imageFavorite = null;
		target.layoutBadges = null;
		target.imageCompleted = null;
		target.badgeNew = null;
		target.badgeExpiring = null;
		target.cardSlot = null;
		target.imageReward = null;
		target.textRewardCaption = null;
		target.textDescription = null;
		target.textExpires = null;
		target.imageRepeatable = null;
		target.textRepeatable = null;
		target.layoutRefreshTime = null;
		target.viewRefreshTimeSpace = null;
		target.textCompletedTitle = null;
		target.textCompleted = null;
		target.textPrice = null;
		target.textPriceTitle = null;
		target.textLikes = null;
		target.textDislikes = null;
		target.layoutLikes = null;
		target.layoutDislikes = null;
		target.imageLikes = null;
		target.imageDislikes = null;
		target.textVotes = null;
		target.frame = null;
		target.viewMarginTop = null;
	}
}
