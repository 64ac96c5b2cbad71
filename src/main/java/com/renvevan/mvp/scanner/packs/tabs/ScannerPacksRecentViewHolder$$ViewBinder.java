/*
 * Looks up the row's views in the given source, assigns them to the view holder's fields, and
 * nulls every field on unbind. The main layout and the three text views are required, so
 * ButterKnife throws when one is missing. The two images and the date and time texts are optional
 * and stay null when the layout has no such view.
 */
package com.renvevan.mvp.scanner.packs.tabs;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class ScannerPacksRecentViewHolder$$ViewBinder<T extends com.renvevan.mvp.scanner.packs.tabs.ScannerPacksRecentViewHolder> implements ButterKnife.ViewBinder<T> {
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain'");
		target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
		view = finder.findRequiredView(source, R.id.text_players, "field 'textPlayers'");
		target.textPlayers = finder.castView(view, R.id.text_players, "field 'textPlayers'");
		view = finder.findRequiredView(source, R.id.text_pack_value, "field 'textPackValue'");
		target.textPackValue = finder.castView(view, R.id.text_pack_value, "field 'textPackValue'");
		view = finder.findRequiredView(source, R.id.text_players_value, "field 'textPlayersValue'");
		target.textPlayersValue = finder.castView(view, R.id.text_players_value, "field 'textPlayersValue'");
		// An optional lookup returns null for an absent view, and the holder's null checks rely on
		// that.
		view = finder.findOptionalView(source, R.id.image_latest, null);
		target.imageLatest = finder.castView(view, R.id.image_latest, "field 'imageLatest'");
		view = finder.findOptionalView(source, R.id.image_player, null);
		target.imagePlayer = finder.castView(view, R.id.image_player, "field 'imagePlayer'");
		view = finder.findOptionalView(source, R.id.text_date, null);
		target.textDate = finder.castView(view, R.id.text_date, "field 'textDate'");
		view = finder.findOptionalView(source, R.id.text_time, null);
		target.textTime = finder.castView(view, R.id.text_time, "field 'textTime'");
	}

	@Override public void unbind(T target) {
		target.layoutMain = null;
		target.textPlayers = null;
		target.textPackValue = null;
		target.textPlayersValue = null;
		target.imageLatest = null;
		target.imagePlayer = null;
		target.textDate = null;
		target.textTime = null;
	}
}
