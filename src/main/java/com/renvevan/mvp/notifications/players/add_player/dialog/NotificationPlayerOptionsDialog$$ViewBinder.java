/*
 * Binds the player options dialog's views and click handlers for ButterKnife. bind lets the base
 * binder fill the inherited fields first. It then looks up each layout id in source, casts the
 * view to the field's type and stores it on target, and hooks debounced listeners that call the
 * target's handler methods. unbind clears the same fields after the base binder clears its own, so
 * the dialog must not touch them after unbinding.
 */
package com.renvevan.mvp.notifications.players.add_player.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;
import com.renvevan.common.filter_drawers.FilterDialog$$ViewBinder;

/**
 * Bounded on T so the fields and handlers set here resolve against
 * NotificationPlayerOptionsDialog, while the FilterDialog binder it extends handles the inherited
 * part.
 */
public class NotificationPlayerOptionsDialog$$ViewBinder<T extends NotificationPlayerOptionsDialog>
         extends FilterDialog$$ViewBinder<T> {

	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		// The inherited fields are filled by the base binder before any view of this layout is
		// looked up.
		super.bind(finder, target, source);

		// Reused for the views that need both a field and a click listener, so each is looked up
		// only once.
		View view;
		// findRequiredView fails with this description if the id is missing from the layout. The
		// text names both the field and the method, so the error says which binding needed the
		// view.
		view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain' and method 'onMain'");
		target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
		// ButterKnife's debouncing listener drops repeat clicks that arrive before it re-enables
		// itself, so a double tap on the background calls onMain, and through it the dismiss
		// animation, only once.
		view.setOnClickListener(
				new DebouncingOnClickListener() {
					@Override
					public void doClick(
							View p0) {
						target.onMain();
					}
				});
		// Field-only bindings: the description string is used only in the failure message, and
		// castView checks the view against the field's declared type.
		target.layoutPopup = finder.castView((View) finder.findRequiredView(source, R.id.layout_popup, "field 'layoutPopup'"), R.id.layout_popup, "field 'layoutPopup'");
		target.frameLayout = finder.castView((View) finder.findRequiredView(source, R.id.layout_frame, "field 'frameLayout'"), R.id.layout_frame, "field 'frameLayout'");
		target.textTitle = finder.castView((View) finder.findRequiredView(source, R.id.text_title, "field 'textTitle'"), R.id.text_title, "field 'textTitle'");
		target.playerCard = finder.castView((View) finder.findRequiredView(source, R.id.card_player, "field 'playerCard'"), R.id.card_player, "field 'playerCard'");
		target.textCurrentPrice = finder.castView((View) finder.findRequiredView(source, R.id.text_current_price, "field 'textCurrentPrice'"), R.id.text_current_price, "field 'textCurrentPrice'");
		target.layoutPriceTrend = finder.castView((View) finder.findRequiredView(source, R.id.layout_price_trend, "field 'layoutPriceTrend'"), R.id.layout_price_trend, "field 'layoutPriceTrend'");
		target.imagePriceTrend = finder.castView((View) finder.findRequiredView(source, R.id.image_price_trend, "field 'imagePriceTrend'"), R.id.image_price_trend, "field 'imagePriceTrend'");
		target.textPriceTrend = finder.castView((View) finder.findRequiredView(source, R.id.text_price_trend, "field 'textPriceTrend'"), R.id.text_price_trend, "field 'textPriceTrend'");
		target.layoutLowestPrice2 = finder.castView((View) finder.findRequiredView(source, R.id.layout_lowest_price_2, "field 'layoutLowestPrice2'"), R.id.layout_lowest_price_2, "field 'layoutLowestPrice2'");
		target.layoutLowestPrice3 = finder.castView((View) finder.findRequiredView(source, R.id.layout_lowest_price_3, "field 'layoutLowestPrice3'"), R.id.layout_lowest_price_3, "field 'layoutLowestPrice3'");
		target.textLowestPrice2 = finder.castView((View) finder.findRequiredView(source, R.id.text_lowest_price_2, "field 'textLowestPrice2'"), R.id.text_lowest_price_2, "field 'textLowestPrice2'");
		target.textLowestPrice3 = finder.castView((View) finder.findRequiredView(source, R.id.text_lowest_price_3, "field 'textLowestPrice3'"), R.id.text_lowest_price_3, "field 'textLowestPrice3'");
		target.textMarketSales = finder.castView((View) finder.findRequiredView(source, R.id.text_market_sales_history, "field 'textMarketSales'"), R.id.text_market_sales_history, "field 'textMarketSales'");
		// textHigher and textLower are both fields and click targets. Their handlers flip the
		// dialog's direction toggle and recheck the entered price.
		view = finder.findRequiredView(source, R.id.text_higher, "field 'textHigher' and method 'onTextHigher'");
		target.textHigher = finder.castView(view, R.id.text_higher, "field 'textHigher'");
		view.setOnClickListener(
				new DebouncingOnClickListener() {
					@Override
					public void doClick(
							View p0) {
						target.onTextHigher();
					}
				});
		view = finder.findRequiredView(source, R.id.text_lower, "field 'textLower' and method 'onTextLower'");
		target.textLower = finder.castView(view, R.id.text_lower, "field 'textLower'");
		view.setOnClickListener(
				new DebouncingOnClickListener() {
					@Override
					public void doClick(
							View p0) {
						target.onTextLower();
					}
				});
		target.editPrice = finder.castView((View) finder.findRequiredView(source, R.id.edit_price, "field 'editPrice'"), R.id.edit_price, "field 'editPrice'");
		// The field is typed as plain View, so the found view is stored without castView.
		target.viewKeyboardSpace = (View) finder.findRequiredView(source, R.id.view_keyboard_space, "field 'viewKeyboardSpace'");
		target.textDifference = finder.castView((View) finder.findRequiredView(source, R.id.text_difference, "field 'textDifference'"), R.id.text_difference, "field 'textDifference'");
		target.textDifferencePercent = finder.castView((View) finder.findRequiredView(source, R.id.text_difference_percent, "field 'textDifferencePercent'"), R.id.text_difference_percent, "field 'textDifferencePercent'");
		target.textSetNotification = finder.castView((View) finder.findRequiredView(source, R.id.text_set_notification, "field 'textSetNotification'"), R.id.text_set_notification, "field 'textSetNotification'");
		target.textSave = finder.castView((View) finder.findRequiredView(source, R.id.text_save, "field 'textSave'"), R.id.text_save, "field 'textSave'");
		target.textInfo = finder.castView((View) finder.findRequiredView(source, R.id.text_info, "field 'textInfo'"), R.id.text_info, "field 'textInfo'");
		target.layoutEditButtons = finder.castView((View) finder.findRequiredView(source, R.id.layout_edit_buttons, "field 'layoutEditButtons'"), R.id.layout_edit_buttons, "field 'layoutEditButtons'");
		target.textDelete = finder.castView((View) finder.findRequiredView(source, R.id.text_delete, "field 'textDelete'"), R.id.text_delete, "field 'textDelete'");
		target.imageCompleted = finder.castView((View) finder.findRequiredView(source, R.id.image_completed, "field 'imageCompleted'"), R.id.image_completed, "field 'imageCompleted'");
		// view_close, layout_title and layout_current_price get handlers but no field, so their
		// descriptions mention only the method.
		view = (View) finder.findRequiredView(source, R.id.view_close, "method 'onCancel'");
		view.setOnClickListener(
				new DebouncingOnClickListener() {
					@Override
					public void doClick(
							View p0) {
						target.onCancel();
					}
				});
		view = (View) finder.findRequiredView(source, R.id.layout_title, "method 'onLayoutTitle'");
		view.setOnClickListener(
				new DebouncingOnClickListener() {
					@Override
					public void doClick(
							View p0) {
						target.onLayoutTitle();
					}
				});
		// Tapping the current price row calls onCurrentPrice, which copies the player's price into
		// the price field.
		view = (View) finder.findRequiredView(source, R.id.layout_current_price, "method 'onCurrentPrice'");
		view.setOnClickListener(
				new DebouncingOnClickListener() {
					@Override
					public void doClick(
							View p0) {
						target.onCurrentPrice();
					}
				});
	}

	/**
	 * Clears every field bound above once the base binder has run, so the dialog holds no view
	 * references. The click listeners set on the views are not touched here.
	 */
	@Override public void unbind(T target) {
		super.unbind(target);

		// The market sales, set, save and delete buttons get their listeners from the dialog's own
		// setupButtons, not from this binder.
		target.layoutMain = null;
		target.layoutPopup = null;
		target.frameLayout = null;
		target.textTitle = null;
		target.playerCard = null;
		target.textCurrentPrice = null;
		target.layoutPriceTrend = null;
		target.imagePriceTrend = null;
		target.textPriceTrend = null;
		target.layoutLowestPrice2 = null;
		target.layoutLowestPrice3 = null;
		target.textLowestPrice2 = null;
		target.textLowestPrice3 = null;
		target.textMarketSales = null;
		target.textHigher = null;
		target.textLower = null;
		target.editPrice = null;
		target.viewKeyboardSpace = null;
		target.textDifference = null;
		target.textDifferencePercent = null;
		target.textSetNotification = null;
		target.textSave = null;
		target.textInfo = null;
		target.layoutEditButtons = null;
		target.textDelete = null;
		target.imageCompleted = null;
	}
}
