/*
 * Fills the view fields of a PlayerTrackerFeedViewHolder from a layout and clears them again. bind
 * looks up each resource id in the source, casts the found view to the type of the matching field
 * and stores it. unbind sets the same fourteen fields back to null, so the two methods must stay
 * in step when a field is added or removed.
 */
package com.renvevan.mvp.feed.viewholders;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class PlayerTrackerFeedViewHolder$$ViewBinder<T extends PlayerTrackerFeedViewHolder> implements ButterKnife.ViewBinder<T>
{
	/**
	 * Each view is required: the quoted field name is the description the finder reports when the
	 * id is absent from the source, so a layout lacking any of these ids fails here rather than
	 * later.
	 */
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source)
	{
		target.layoutMain = finder.castView((View) finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'"), R.id.layout_main, "field 'layoutMain'");
		target.imageBg = finder.castView((View) finder.findRequiredView(source, R.id.image_bg, "field 'imageBg'"), R.id.image_bg, "field 'imageBg'");
		target.textName = finder.castView((View) finder.findRequiredView(source, R.id.text_name, "field 'textName'"), R.id.text_name, "field 'textName'");
		target.textDate = finder.castView((View) finder.findRequiredView(source, R.id.text_date, "field 'textDate'"), R.id.text_date, "field 'textDate'");
		target.imageCategory = finder.castView((View) finder.findRequiredView(source, R.id.image_category, "field 'imageCategory'"), R.id.image_category, "field 'imageCategory'");
		target.textCategory = finder.castView((View) finder.findRequiredView(source, R.id.text_category, "field 'textCategory'"), R.id.text_category, "field 'textCategory'");
		target.imageComments = finder.castView((View) finder.findRequiredView(source, R.id.image_comments, "field 'imageComments'"), R.id.image_comments, "field 'imageComments'");
		target.imageLike = finder.castView((View) finder.findRequiredView(source, R.id.image_like, "field 'imageLike'"), R.id.image_like, "field 'imageLike'");
		target.imageDislike = finder.castView((View) finder.findRequiredView(source, R.id.image_dislike, "field 'imageDislike'"), R.id.image_dislike, "field 'imageDislike'");
		target.imageNotification = finder.castView((View) finder.findRequiredView(source, R.id.image_notification, "field 'imageNotification'"), R.id.image_notification, "field 'imageNotification'");
		// castView converts to the declared field type, so the view under card_player has to be a
		// GenerationsPitchCardView and the text_name view an OutlineTextView.
		target.cardPlayer = finder.castView((View) finder.findRequiredView(source, R.id.card_player, "field 'cardPlayer'"), R.id.card_player, "field 'cardPlayer'");
		target.layoutAchievements1 = finder.castView((View) finder.findRequiredView(source, R.id.layout_achievements_1, "field 'layoutAchievements1'"), R.id.layout_achievements_1, "field 'layoutAchievements1'");
		target.layoutAchievements2 = finder.castView((View) finder.findRequiredView(source, R.id.layout_achievements_2, "field 'layoutAchievements2'"), R.id.layout_achievements_2, "field 'layoutAchievements2'");
		target.textLatestUpgrades = finder.castView((View) finder.findRequiredView(source, R.id.text_latest_upgrades, "field 'textLatestUpgrades'"), R.id.text_latest_upgrades, "field 'textLatestUpgrades'");
	}

	/**
	 * After this runs every bound field is null, so the holder's bind methods must not be called
	 * on the target until bind is run again.
	 */
	@Override
	public void unbind(T target)
	{
		target.layoutMain = null;
		target.imageBg = null;
		target.textName = null;
		target.textDate = null;
		target.imageCategory = null;
		target.textCategory = null;
		target.imageComments = null;
		target.imageLike = null;
		target.imageDislike = null;
		target.imageNotification = null;
		target.cardPlayer = null;
		target.layoutAchievements1 = null;
		target.layoutAchievements2 = null;
		target.textLatestUpgrades = null;
	}
}
