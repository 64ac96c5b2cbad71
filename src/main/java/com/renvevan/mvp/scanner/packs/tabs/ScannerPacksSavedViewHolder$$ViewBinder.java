/*
 * Assigns all fifteen view fields of the saved pack row from the given source and sets each back
 * to null on unbind. Every lookup is required, so ButterKnife throws with the field name in its
 * message when the layout lacks a view, and the holder can use each field without null checks. The
 * placeholder frame is stored without a cast, since its field is declared as View. The four card
 * views are cast to GenerationsPitchCardView.
 */
package com.renvevan.mvp.scanner.packs.tabs;

import android.view.View;

import butterknife.ButterKnife;

import com.renvevan.R;

public class ScannerPacksSavedViewHolder$$ViewBinder<T extends com.renvevan.mvp.scanner.packs.tabs.ScannerPacksSavedViewHolder> implements ButterKnife.ViewBinder<T> {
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
		view = finder.findRequiredView(source, R.id.text_name, "field 'textName'");
		target.textName = finder.castView(view, R.id.text_name, "field 'textName'");
		view = finder.findRequiredView(source, R.id.image_bg, "field 'imageBg'");
		target.imageBg = finder.castView(view, R.id.image_bg, "field 'imageBg'");
		view = finder.findRequiredView(source, R.id.layout_placeholder, "field 'layoutPlaceholder'");
		target.layoutPlaceholder = finder.castView(view, R.id.layout_placeholder, "field 'layoutPlaceholder'");
		view = finder.findRequiredView(source, R.id.view_placeholder_frame, "field 'viewPlaceholderFrame'");
		// No cast is needed here because the field's type is View, which findRequiredView already
		// returns.
		target.viewPlaceholderFrame = view;
		view = finder.findRequiredView(source, R.id.layout_list, "field 'layoutList'");
		target.layoutList = finder.castView(view, R.id.layout_list, "field 'layoutList'");
		view = finder.findRequiredView(source, R.id.layout_cards, "field 'layoutCards'");
		target.layoutCards = finder.castView(view, R.id.layout_cards, "field 'layoutCards'");
		view = finder.findRequiredView(source, R.id.text_add_pack, "field 'textAddPack'");
		target.textAddPack = finder.castView(view, R.id.text_add_pack, "field 'textAddPack'");
		// The cards are bound in order from card_1 to card_4, matching the player slots that
		// bindCards fills in the holder.
		view = finder.findRequiredView(source, R.id.card_1, "field 'card1'");
		target.card1 = finder.castView(view, R.id.card_1, "field 'card1'");
		view = finder.findRequiredView(source, R.id.card_2, "field 'card2'");
		target.card2 = finder.castView(view, R.id.card_2, "field 'card2'");
		view = finder.findRequiredView(source, R.id.card_3, "field 'card3'");
		target.card3 = finder.castView(view, R.id.card_3, "field 'card3'");
		view = finder.findRequiredView(source, R.id.card_4, "field 'card4'");
		target.card4 = finder.castView(view, R.id.card_4, "field 'card4'");
	}

	/**
	 * Clearing every reference releases the row's views once the holder is unbound.
	 */
	@Override public void unbind(T target) {
		target.layoutMain = null;
		target.textPlayers = null;
		target.textPackValue = null;
		target.textPlayersValue = null;
		target.textName = null;
		target.imageBg = null;
		target.layoutPlaceholder = null;
		target.viewPlaceholderFrame = null;
		target.layoutList = null;
		target.layoutCards = null;
		target.textAddPack = null;
		target.card1 = null;
		target.card2 = null;
		target.card3 = null;
		target.card4 = null;
	}
}
