/*
 * Fills the view fields of a PromoSquadFeedViewHolder from a layout and clears them. bind looks up
 * eleven required ids, casts each found view to its field's type and stores it. unbind nulls the
 * same eleven fields, so both lists change together.
 */
package com.renvevan.mvp.feed.viewholders;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class PromoSquadFeedViewHolder$$ViewBinder<T extends PromoSquadFeedViewHolder> implements ButterKnife.ViewBinder<T>
{
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source)
	{
		target.layoutMain = finder.castView((View) finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'"), R.id.layout_main, "field 'layoutMain'");
		target.imageBg = finder.castView((View) finder.findRequiredView(source, R.id.image_bg, "field 'imageBg'"), R.id.image_bg, "field 'imageBg'");
		// textName is read from text_squad_name, not text_name, so the promo layout must define
		// that id.
		target.textName = finder.castView((View) finder.findRequiredView(source, R.id.text_squad_name, "field 'textName'"), R.id.text_squad_name, "field 'textName'");
		target.textDate = finder.castView((View) finder.findRequiredView(source, R.id.text_date, "field 'textDate'"), R.id.text_date, "field 'textDate'");
		target.imageCategory = finder.castView((View) finder.findRequiredView(source, R.id.image_category, "field 'imageCategory'"), R.id.image_category, "field 'imageCategory'");
		target.textCategory = finder.castView((View) finder.findRequiredView(source, R.id.text_category, "field 'textCategory'"), R.id.text_category, "field 'textCategory'");
		target.imageComments = finder.castView((View) finder.findRequiredView(source, R.id.image_comments, "field 'imageComments'"), R.id.image_comments, "field 'imageComments'");
		target.imageLike = finder.castView((View) finder.findRequiredView(source, R.id.image_like, "field 'imageLike'"), R.id.image_like, "field 'imageLike'");
		target.imageDislike = finder.castView((View) finder.findRequiredView(source, R.id.image_dislike, "field 'imageDislike'"), R.id.image_dislike, "field 'imageDislike'");
		// view_squad must hold a CommonSquadView, since castView converts to the field's declared
		// type; any of these ids missing makes the bind fail with the quoted field name.
		target.viewSquad = finder.castView((View) finder.findRequiredView(source, R.id.view_squad, "field 'viewSquad'"), R.id.view_squad, "field 'viewSquad'");
		target.imageBackup = finder.castView((View) finder.findRequiredView(source, R.id.image_backup, "field 'imageBackup'"), R.id.image_backup, "field 'imageBackup'");
	}

	/**
	 * Afterwards the holder's methods that touch these views must wait for another bind.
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
		target.viewSquad = null;
		target.imageBackup = null;
	}
}
