/*
 * Wires NotificationMarketOptionsDialog's view fields and click handlers to its inflated layout,
 * and releases the fields again. bind first lets the FilterDialog binder fill the inherited
 * fields. It then looks up each required id and casts it to the field's type. For the main layout,
 * the rise and fall labels, the close view and the title layout, it also installs debouncing click
 * listeners that call the dialog's handlers. unbind nulls the same fields after the parent's
 * unbind.
 */
package com.renvevan.mvp.notifications.market.add_market.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renvevan.R;
import com.renvevan.common.filter_drawers.FilterDialog$$ViewBinder;

public class NotificationMarketOptionsDialog$$ViewBinder<T extends NotificationMarketOptionsDialog> extends FilterDialog$$ViewBinder<T> {

	/**
	 * Every lookup here is required, so this must run after the dialog's content view is set; the
	 * dialog calls ButterKnife.bind right after setContentView.
	 */
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// The parent binder handles the fields declared in FilterDialog; this binder covers only
		// the subclass's own fields and handlers.
		super.bind(finder, target, source);

		View view;
		// findRequiredView throws IllegalStateException when the id is absent, using the quoted
		// description in its message; castView throws when the view is not of the field's type.
		view = finder.findRequiredView(source, R.id.layout_main, "field 'layoutMain' and method 'onMain'");
		target.layoutMain = finder.castView(view, R.id.layout_main, "field 'layoutMain'");
		// DebouncingOnClickListener drops further clicks on debounced views until the re-enable it
		// posts after a click has run, so a rapid double tap calls onMain once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onMain();
			}
		});
		// Fields without a click handler are looked up, cast and assigned in one step.
		target.layoutPopup = finder.castView(finder.findRequiredView(source, R.id.layout_popup, "field 'layoutPopup'"), R.id.layout_popup, "field 'layoutPopup'");
		target.frameLayout = finder.castView(finder.findRequiredView(source, R.id.layout_frame, "field 'frameLayout'"), R.id.layout_frame, "field 'frameLayout'");
		target.textTitle = finder.castView(finder.findRequiredView(source, R.id.text_title, "field 'textTitle'"), R.id.text_title, "field 'textTitle'");
		target.textSetNotification = finder.castView(finder.findRequiredView(source, R.id.text_set_notification, "field 'textSetNotification'"), R.id.text_set_notification, "field 'textSetNotification'");
		target.textSave = finder.castView(finder.findRequiredView(source, R.id.text_save, "field 'textSave'"), R.id.text_save, "field 'textSave'");
		target.textInfo = finder.castView(finder.findRequiredView(source, R.id.text_info, "field 'textInfo'"), R.id.text_info, "field 'textInfo'");
		target.layoutEditButtons = finder.castView(finder.findRequiredView(source, R.id.layout_edit_buttons, "field 'layoutEditButtons'"), R.id.layout_edit_buttons, "field 'layoutEditButtons'");
		target.textDelete = finder.castView(finder.findRequiredView(source, R.id.text_delete, "field 'textDelete'"), R.id.text_delete, "field 'textDelete'");
		// textRise and textFall get both a field and a handler, so the same looked-up view is
		// stored and given a listener.
		view = finder.findRequiredView(source, R.id.text_rise, "field 'textRise' and method 'onTextRise'");
		target.textRise = finder.castView(view, R.id.text_rise, "field 'textRise'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onTextRise();
			}
		});
		view = finder.findRequiredView(source, R.id.text_fall, "field 'textFall' and method 'onTextFall'");
		target.textFall = finder.castView(view, R.id.text_fall, "field 'textFall'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onTextFall();
			}
		});
		target.imageCard = finder.castView(finder.findRequiredView(source, R.id.image_card, "field 'imageCard'"), R.id.image_card, "field 'imageCard'");
		target.textCurrent = finder.castView(finder.findRequiredView(source, R.id.text_current, "field 'textCurrent'"), R.id.text_current, "field 'textCurrent'");
		target.imagePriceTrend = finder.castView(finder.findRequiredView(source, R.id.image_price_trend, "field 'imagePriceTrend'"), R.id.image_price_trend, "field 'imagePriceTrend'");
		target.textPriceTrend = finder.castView(finder.findRequiredView(source, R.id.text_price_trend, "field 'textPriceTrend'"), R.id.text_price_trend, "field 'textPriceTrend'");
		target.textLowest = finder.castView(finder.findRequiredView(source, R.id.text_lowest, "field 'textLowest'"), R.id.text_lowest, "field 'textLowest'");
		target.textHighest = finder.castView(finder.findRequiredView(source, R.id.text_highest, "field 'textHighest'"), R.id.text_highest, "field 'textHighest'");
		target.textTarget = finder.castView(finder.findRequiredView(source, R.id.text_target, "field 'textTarget'"), R.id.text_target, "field 'textTarget'");
		target.imageCompleted = finder.castView(finder.findRequiredView(source, R.id.image_completed, "field 'imageCompleted'"), R.id.image_completed, "field 'imageCompleted'");
		// These two bindings install only a listener. The view is required but not stored, so
		// unbind has nothing to clear for view_close and layout_title.
		view = finder.findRequiredView(source, R.id.view_close, "method 'onCancel'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onCancel();
			}
		});
		view = finder.findRequiredView(source, R.id.layout_title, "method 'onLayoutTitle'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onLayoutTitle();
			}
		});
	}

	/**
	 * After unbind, every field set in bind is null, so the dialog's methods must not touch these
	 * views once it has run; the listeners installed in bind are not removed here.
	 */
	@Override public void unbind(T target) {
		super.unbind(target);

		target.layoutMain = null;
		target.layoutPopup = null;
		target.frameLayout = null;
		target.textTitle = null;
		target.textSetNotification = null;
		target.textSave = null;
		target.textInfo = null;
		target.layoutEditButtons = null;
		target.textDelete = null;
		target.textRise = null;
		target.textFall = null;
		target.imageCard = null;
		target.textCurrent = null;
		target.imagePriceTrend = null;
		target.textPriceTrend = null;
		target.textLowest = null;
		target.textHighest = null;
		target.textTarget = null;
		target.imageCompleted = null;
	}
}
