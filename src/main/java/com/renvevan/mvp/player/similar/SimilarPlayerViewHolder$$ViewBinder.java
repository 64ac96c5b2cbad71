/*
 * Finds the card, its container and the cover view inside one similar-player grid cell and stores
 * them on the holder, then clears all three on unbind. The cover is kept as a plain View, so no
 * cast is made for it.
 */
package com.renvevan.mvp.player.similar;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class SimilarPlayerViewHolder$$ViewBinder<T extends SimilarPlayerViewHolder> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.main_layout, "field 'layoutMain'");
		target.layoutMain = finder.castView(view, R.id.main_layout, "field 'layoutMain'");
		view = finder.findRequiredView(source, R.id.view_player, "field 'playerCard'");
		target.playerCard = finder.castView(view, R.id.view_player, "field 'playerCard'");
		view = finder.findRequiredView(source, R.id.view_cover, "field 'viewCover'");
		target.viewCover = view;
	}

	@Override public void unbind(T target) {
		target.layoutMain = null;
		target.playerCard = null;
		target.viewCover = null;
	}
}
